package com.cyteza.globalmls.data.db.model.ui;

/**
 * One line of a property's summary: an icon type and its text.
 */
public class AbstractAmenity {

    private int type;
    private String description;

    /**
     * Neither argument is checked, and both fields can be replaced later through the setters.
     */
    public AbstractAmenity(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
