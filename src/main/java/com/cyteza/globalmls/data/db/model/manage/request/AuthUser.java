/*
 * A mutable data holder for a user's contact, company and office details, with Lombok-generated
 * getters and setters on every field. Its equals compares all fourteen fields, while its hashCode
 * mixes only the four primitive ones.
 */
package com.cyteza.globalmls.data.db.model.manage.request;

import com.cyteza.globalmls.utils.CommonUtils;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

public class AuthUser {

    @Getter
    @Setter
    private long id;

    @Getter
    @Setter
    private long userId;

    @Getter
    @Setter
    private String codePhone;

    @Getter
    @Setter
    private String companyName;

    @Getter
    @Setter
    private int date;

    @Getter
    @Setter
    private String email;

    @Getter
    @Setter
    private String image;

    @Getter
    @Setter
    private String name;

    /**
     * Boxed Long, unlike the other ids, so it can hold null. equals passes it to
     * CommonUtils.equals rather than comparing with ==.
     */
    @Getter
    @Setter
    private Long officeId;

    @Getter
    @Setter
    private String phone;

    @Getter
    @Setter
    private long propertyId;

    @Getter
    @Setter
    private String thumbnailBC;

    @Getter
    @Setter
    private String whatsApp;

    @Getter
    @Setter
    private String whatsCode;


    /**
     * Compares every field, including both ids, through CommonUtils.equals, so a null String or
     * officeId on both sides counts as a match. hashCode uses only the numeric fields, so equal
     * instances land in the same hash bucket.
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof test below also rejects null, so a null argument returns false at either
        // step.
        if (o == null) return false;
        if (!(o instanceof AuthUser)) return false;
        AuthUser user = ((AuthUser) o);
        // The expression is the negation of "any field differs", which means all fields match. The
        // || chain stops at the first mismatching field.
        return !(
                !CommonUtils.equals(codePhone, user.getCodePhone()) ||
                        !CommonUtils.equals(companyName, user.getCompanyName()) ||
                        !CommonUtils.equals(date, user.getDate()) ||
                        !CommonUtils.equals(email, user.getEmail()) ||
                        !CommonUtils.equals(id, user.getId()) ||
                        !CommonUtils.equals(image, user.getImage()) ||
                        !CommonUtils.equals(name, user.getName()) ||
                        !CommonUtils.equals(officeId, user.getOfficeId()) ||
                        !CommonUtils.equals(phone, user.getPhone()) ||
                        !CommonUtils.equals(propertyId, user.getPropertyId()) ||
                        !CommonUtils.equals(thumbnailBC, user.getThumbnailBC()) ||
                        !CommonUtils.equals(userId, user.getUserId()) ||
                        !CommonUtils.equals(whatsApp, user.getWhatsApp()) ||
                        !CommonUtils.equals(whatsCode, user.getWhatsCode())
        );
    }

    @Override
    public int hashCode() {
        // Built from id, userId, date and propertyId only. The strings and officeId never change
        // the hash, so instances that differ only in those fields share a bucket.
        return Objects.hash(id, userId, date, propertyId);
    }
}
