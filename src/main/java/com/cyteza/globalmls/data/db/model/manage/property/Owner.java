/*
 * Keeps an owner's name, last name, email, phone code, phone and address as strings. hasInfo
 * reports whether any of the checked fields is filled in, clone returns a copy, and equals
 * compares all six fields.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import android.text.TextUtils;
import com.cyteza.globalmls.utils.CommonUtils;

/**
 * The owner of a property, as the agent notes them.
 */
public class Owner implements Cloneable {

    private String name;
    private String lastName;
    private String email;
    private String codePhone;
    private String phone;
    private String address;

    /**
     * True when any of the owner's fields is filled in.
     */
    public boolean hasInfo() {
        // codePhone is left out: an owner whose only value is codePhone "+52" gives false, so a
        // phone code alone does not count. TextUtils.isEmpty treats null and "" as empty, but a
        // string of spaces counts as filled.
        return !TextUtils.isEmpty(name) || !TextUtils.isEmpty(lastName) || !TextUtils.isEmpty(email)
                || !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(address);
    }

    @Override
    public Owner clone() {
        try {
            // A shallow copy is complete, because all six fields are immutable Strings.
            return (Owner) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since Owner implements Cloneable.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Owner)) return false;
        Owner o = (Owner) obj;
        // Unlike hasInfo, equals includes codePhone, so two owners that both have no info can
        // still differ by phone code alone.
        return CommonUtils.equals(name, o.name) &&
                CommonUtils.equals(lastName, o.lastName) &&
                CommonUtils.equals(email, o.email) &&
                CommonUtils.equals(codePhone, o.codePhone) &&
                CommonUtils.equals(phone, o.phone) &&
                CommonUtils.equals(address, o.address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCodePhone() {
        return codePhone;
    }

    public void setCodePhone(String codePhone) {
        this.codePhone = codePhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
