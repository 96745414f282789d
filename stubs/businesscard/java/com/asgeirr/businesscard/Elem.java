package com.asgeirr.businesscard;

import java.util.Objects;

/*
 * Stand-in for the business-card library com.asgeirr.businesscard (not served by any registry):
 * one element of a card (a text or an image) placed in percent of the card's size.
 */

public class Elem implements Cloneable {

    private String text;
    private String thumbnail;
    private float height;
    private float width;
    private float xPosition;
    private float yPosition;
    private String font;
    private String color;
    private int iconType;
    private String iconColor;

    @Override
    public Elem clone() {
        try {
            return (Elem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Elem)) return false;
        Elem x = (Elem) o;
        return Objects.equals(text, x.text) && Objects.equals(thumbnail, x.thumbnail) && height == x.height && width == x.width
                && xPosition == x.xPosition && yPosition == x.yPosition && Objects.equals(font, x.font)
                && Objects.equals(color, x.color) && iconType == x.iconType && Objects.equals(iconColor, x.iconColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, thumbnail, xPosition, yPosition);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getxPosition() {
        return xPosition;
    }

    public void setxPosition(float xPosition) {
        this.xPosition = xPosition;
    }

    public float getyPosition() {
        return yPosition;
    }

    public void setyPosition(float yPosition) {
        this.yPosition = yPosition;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
