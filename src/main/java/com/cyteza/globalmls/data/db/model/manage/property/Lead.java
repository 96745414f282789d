/*
 * Holds one lead on a property: its LeadTypeEnum type and int date, a name, a FileCS image and
 * contact data, and a show flag. Every member is a plain accessor, and nothing here checks the
 * fields or ties them to each other.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.FileCS;

/**
 * Someone who showed interest in a property (a favourite, a share, a request...); show is the
 * list's own flag for an opened row.
 */
public class Lead {

    /**
     * id and propertyId are boxed Longs and may be null, while date is a plain int that reads 0
     * until set.
     */
    private Long id;
    private Long propertyId;
    private LeadTypeEnum type;
    private int date;
    /**
     * uName and uImage are used as they stand, and their accessors keep the lowercase u, as in
     * getuName and setuName.
     */
    private String uName;
    private FileCS uImage;
    private String email;
    /**
     * phoneCode pairs with phone and whatsCode with whatsApp; Client names its first code
     * codePhone instead, so the two classes' accessors differ.
     */
    private String phoneCode;
    private String phone;
    private String whatsCode;
    private String whatsApp;
    /**
     * Defaults to false, so a lead starts with its row not opened until setShow(true) is called.
     */
    private boolean show;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public LeadTypeEnum getType() {
        return type;
    }

    public void setType(LeadTypeEnum type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public FileCS getuImage() {
        return uImage;
    }

    public void setuImage(FileCS uImage) {
        this.uImage = uImage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWhatsCode() {
        return whatsCode;
    }

    public void setWhatsCode(String whatsCode) {
        this.whatsCode = whatsCode;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
