/*
 * Plain data holder for one canvas element, filled in when a design is built and read when the
 * card is drawn. The layout setters return this for chaining, while setText and setThumbnail
 * return void and so end a chain. font and italic have only getters in this class, so they keep
 * their field defaults here.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import com.cyteza.globalmls.utils.CommonUtils;

/**
 * One element of a canvas design: its box in percent of the card (x, y, width, height), its text or
 * image (thumbnail, icon resource) and how the text is drawn. The setters of the layout values
 * return the element, so CanvasUtils chains them.
 */
public class SimpleElem {
    /**
     * Position and size are percents of the card, e.g. an x of 10 on a 500-pixel-wide card is 50
     * pixels.
     */
    private float xPosition;
    private float yPosition;
    private float width;
    private float height;
    private String color;
    private String iconColor;
    /**
     * Starts empty rather than null, so the text can be read without a null check.
     */
    private String text = "";
    private String thumbnail;
    /**
     * Kept as a string and starting as "0"; this class has no setter for it.
     */
    private String font = "0";
    private int iconType;
    private boolean bold;
    private boolean italic;
    private boolean center;
    private boolean hide;

    public float getxPosition() {
        return xPosition;
    }

    public SimpleElem setxPosition(float xPosition) {
        this.xPosition = xPosition;
        return this;
    }

    public float getyPosition() {
        return yPosition;
    }

    public SimpleElem setyPosition(float yPosition) {
        this.yPosition = yPosition;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public SimpleElem setWidth(float width) {
        this.width = width;
        return this;
    }

    public float getHeight() {
        return height;
    }

    public SimpleElem setHeight(float height) {
        this.height = height;
        return this;
    }

    public String getColor() {
        return color;
    }

    public SimpleElem setColor(String color) {
        this.color = color;
        return this;
    }

    public SimpleElem setIconColor(String iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    /** The colour as an ARGB int (hex "RRGGBB", black when unset). */
    public int parseStringColor() {
        return CommonUtils.getColorFromString(color);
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

    public String getFont() {
        return font;
    }

    public int getIconType() {
        return iconType;
    }

    public SimpleElem setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public SimpleElem setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isCenter() {
        return center;
    }

    public SimpleElem setCenter(boolean center) {
        this.center = center;
        return this;
    }

    public boolean isHide() {
        return hide;
    }

    public SimpleElem setHide(boolean hide) {
        this.hide = hide;
        return this;
    }
}
