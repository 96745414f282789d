/*
 * Represents one note that an office writes about a client and a property, with its text and an
 * int date. The three-id constructor starts a note before its id, text and date are known, and
 * clone returns an independent copy.
 */
package com.cyteza.globalmls.data.db.model.manage;

/**
 * A note an office keeps on a client, about a property.
 */
public class Notes implements Cloneable {

    private Long id;
    private Long clientId;
    private Long officeId;
    private Long propertyId;
    private String text;
    private int date;

    /**
     * Leaves every field null, and the date 0.
     */
    public Notes() {
    }

    /**
     * A new note of an office on a client, about a property; its text is written later.
     */
    public Notes(Long clientId, Long officeId, Long propertyId) {
        // id and text stay null and date stays 0 until they are set.
        this.clientId = clientId;
        this.officeId = officeId;
        this.propertyId = propertyId;
    }

    @Override
    public Notes clone() {
        try {
            // A shallow copy is complete, because the fields are Long, String and int, which are
            // all immutable, so the copy shares nothing that can change.
            return (Notes) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since Notes implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
