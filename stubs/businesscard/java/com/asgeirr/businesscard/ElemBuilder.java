/*
 * Stand-in for the business-card library com.asgeirr.businesscard (not served by any registry):
 * builds an Elem step by step.
 */
package com.asgeirr.businesscard;

public class ElemBuilder {

    private final Elem elem = new Elem();

    public ElemBuilder setHeight(float height) {
        elem.setHeight(height);
        return this;
    }

    public ElemBuilder setWidth(float width) {
        elem.setWidth(width);
        return this;
    }

    public ElemBuilder setxPosition(float xPosition) {
        elem.setxPosition(xPosition);
        return this;
    }

    public ElemBuilder setyPosition(float yPosition) {
        elem.setyPosition(yPosition);
        return this;
    }

    public ElemBuilder setFont(String font) {
        elem.setFont(font);
        return this;
    }

    public ElemBuilder setColor(String color) {
        elem.setColor(color);
        return this;
    }

    public ElemBuilder setIconType(int iconType) {
        elem.setIconType(iconType);
        return this;
    }

    public ElemBuilder setIconColor(String iconColor) {
        elem.setIconColor(iconColor);
        return this;
    }

    public Elem createElem() {
        return elem.clone();
    }
}
