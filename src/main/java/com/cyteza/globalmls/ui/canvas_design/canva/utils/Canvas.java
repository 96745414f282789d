/*
 * Describes one card layout: a scale value, a whole-unit width and height, an orientation flag, a
 * WhatsApp flag, an ordered list of background bands, and one SimpleElem slot for each placed item
 * such as logo, QR, phone or offering. CanvasUtils.getCanvasType fills these from fixed numbers.
 * Slots a layout does not touch keep the empty SimpleElem created by the no-argument constructor,
 * so they are non-null unless the full constructor or a setter passes null.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import java.util.ArrayList;
import java.util.List;

public class Canvas {
    private SimpleElem logoCompany;
    private SimpleElem qr;
    private SimpleElem phone;
    private SimpleElem offering;

    /**
     * Ordered background bands; CanvasUtils appends them one by one, so index 0 is the first band
     * built in each layout case.
     */
    private List<SimpleElem> backgroundList;

    /**
     * In every CanvasUtils layout this equals height divided by width: 0.5 for width 2 and height
     * 1, 2.0 for width 1 and height 2, and 1.0 for 1 by 1 and 2 by 2.
     */
    private float canvas;
    private SimpleElem nameCompany;
    private SimpleElem imagesPhone;
    private SimpleElem imagesRoV;
    private SimpleElem imagesAMPI;
    private SimpleElem phoneAndIcon;
    /**
     * CanvasUtils sets width and height to 1 or 2; both stay 0 when the default constructor is
     * used and no layout case runs.
     */
    private double width;
    private double height;
    /**
     * No CanvasUtils layout sets this, so it stays false unless setWhatsApp is called.
     */
    private boolean isWhatsApp;
    /**
     * CanvasUtils sets true only for its 1 by 2 layouts and false for the others.
     */
    private boolean orientation;

    public Canvas() {
        logoCompany = new SimpleElem();
        qr = new SimpleElem();
        phone = new SimpleElem();
        offering = new SimpleElem();
        backgroundList = new ArrayList<>();
        canvas = 1.0f;
        nameCompany = new SimpleElem();
        imagesPhone = new SimpleElem();
        imagesRoV = new SimpleElem();
        imagesAMPI = new SimpleElem();
        phoneAndIcon = new SimpleElem();
        width = 0;
        height = 0;
        isWhatsApp = false;
        orientation = false;
    }

    /**
     * Stores the given list reference as is, so later appends through
     * setBackgroundList(SimpleElem) also change the caller's ArrayList.
     */
    public Canvas(SimpleElem logoCompany, SimpleElem qr, SimpleElem phone, SimpleElem offering, ArrayList<SimpleElem> backgroundList, float canvas, SimpleElem nameCompany, SimpleElem imagesPhone, SimpleElem imagesRoV, SimpleElem imagesAMPI, SimpleElem phoneAndIcon, double width, double height, boolean isWhatsApp, boolean orientation) {
        this.logoCompany = logoCompany;
        this.qr = qr;
        this.phone = phone;
        this.offering = offering;
        this.backgroundList = backgroundList;
        this.canvas = canvas;
        this.nameCompany = nameCompany;
        this.imagesPhone = imagesPhone;
        this.imagesRoV = imagesRoV;
        this.imagesAMPI = imagesAMPI;
        this.phoneAndIcon = phoneAndIcon;
        this.width = width;
        this.height = height;
        this.isWhatsApp = isWhatsApp;
        this.orientation = orientation;
    }

    public SimpleElem getLogoCompany() {
        return logoCompany;
    }

    public void setLogoCompany(SimpleElem logoCompany) {
        this.logoCompany = logoCompany;
    }

    public SimpleElem getQr() {
        return qr;
    }

    public void setQr(SimpleElem qr) {
        this.qr = qr;
    }

    public SimpleElem getPhone() {
        return phone;
    }

    public void setPhone(SimpleElem phone) {
        this.phone = phone;
    }

    public SimpleElem getOffering() {
        return offering;
    }

    public void setOffering(SimpleElem offering) {
        this.offering = offering;
    }

    public List<SimpleElem> getBackgroundList() {
        return backgroundList;
    }

    /**
     * Replaces the whole list, unlike the single-element overload.
     */
    public void setBackgroundList(List<SimpleElem> backgroundList) {
        this.backgroundList = backgroundList;
    }

    /**
     * Index follows insertion order; List.get throws IndexOutOfBoundsException outside 0 to size
     * minus 1, e.g. position 1 on a one-band layout.
     */
    public SimpleElem getBackground(int position) {
        return this.backgroundList.get(position);
    }

    /**
     * Appends one band despite the setter name; two calls in a CanvasUtils case give a two-band
     * list.
     */
    public void setBackgroundList(SimpleElem backgroundList) {
        this.backgroundList.add(backgroundList);
    }

    public float getCanvas() {
        return canvas;
    }

    public void setCanvas(float canvas) {
        this.canvas = canvas;
    }

    public SimpleElem getNameCompany() {
        return nameCompany;
    }

    public void setNameCompany(SimpleElem nameCompany) {
        this.nameCompany = nameCompany;
    }

    public SimpleElem getImagesPhone() {
        return imagesPhone;
    }

    public void setImagesPhone(SimpleElem imagesPhone) {
        this.imagesPhone = imagesPhone;
    }

    public SimpleElem getImagesRoV() {
        return imagesRoV;
    }

    public void setImagesRoV(SimpleElem imagesRoV) {
        this.imagesRoV = imagesRoV;
    }

    public SimpleElem getImagesAMPI() {
        return imagesAMPI;
    }

    public void setImagesAMPI(SimpleElem imagesAMPI) {
        this.imagesAMPI = imagesAMPI;
    }

    public SimpleElem getPhoneAndIcon() {
        return phoneAndIcon;
    }

    public void setPhoneAndIcon(SimpleElem phoneAndIcon) {
        this.phoneAndIcon = phoneAndIcon;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public boolean isWhatsApp() {
        return isWhatsApp;
    }

    public boolean isOrientation() {
        return orientation;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public void setWhatsApp(boolean whatsApp) {
        isWhatsApp = whatsApp;
    }
}
