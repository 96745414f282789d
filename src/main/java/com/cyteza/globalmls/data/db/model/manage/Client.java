/*
 * Carries one client's contact data for an office: name, email, two phone code and number pairs, a
 * free-text address and a Notes object. All of it is set and read through plain accessors that do
 * no validation.
 */
package com.cyteza.globalmls.data.db.model.manage;

/**
 * A client of an office, with the note last written about them.
 */
public class Client {

    /**
     * id and officeId are boxed Longs and may be null.
     */
    private Long id;
    private Long officeId;
    private String name;
    private String email;
    /**
     * codePhone pairs with phone and whatsCode with whatsApp. Codes and numbers are stored
     * separately and never combined here.
     */
    private String codePhone;
    private String phone;
    private String whatsCode;
    private String whatsApp;
    /**
     * A plain string, not an Address object, so it has no location or parts.
     */
    private String address;
    /**
     * A single Notes object, not a list, so setNote replaces any earlier note.
     */
    private Notes note;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Notes getNote() {
        return note;
    }

    public void setNote(Notes note) {
        this.note = note;
    }
}
