package com.asgeirr.businesscard;

import java.util.Objects;

/*
 * Stand-in for the business-card library com.asgeirr.businesscard (not served by any registry):
 * a card: its texts and images as Elems over a background image.
 */

public class SimpleBCard implements Cloneable {

    private Long id;
    private Long userId;
    private String about;
    private String backgroundImage;
    private String cardThumbnail;
    private String cardUrl;
    private String companyAddress;
    private Elem companyName;
    private String companyPhone;
    private String countryCode;
    private String dynamicLink;
    private Elem email;
    private String facebook;
    private int industryCode;
    private Elem lastName;
    private String linkedin;
    private GeoPt location;
    private Elem logo;
    private Elem name;
    private int shortId;
    private boolean showAbout;
    private boolean showCompanyAddress;
    private boolean showCompanyPhone;
    private boolean showFacebook;
    private boolean showLinkedin;
    private boolean showTwitter;
    private String twitter;
    private String url;
    private Elem webSite;
    private Elem whatsApp;
    private Elem workPosition;

    /**
     * The card's elements that are set, in drawing order.
     */
    public Elem[] elems() {
        return java.util.Arrays.stream(new Elem[]{companyName, email, lastName, logo, name, webSite, whatsApp, workPosition})
                .filter(Objects::nonNull).toArray(Elem[]::new);
    }

    /**
     * Copies the card and each of its elements.
     */
    @Override
    public SimpleBCard clone() {
        try {
            SimpleBCard copy = (SimpleBCard) super.clone();
            if (companyName != null) copy.companyName = companyName.clone();
            if (email != null) copy.email = email.clone();
            if (lastName != null) copy.lastName = lastName.clone();
            if (logo != null) copy.logo = logo.clone();
            if (name != null) copy.name = name.clone();
            if (webSite != null) copy.webSite = webSite.clone();
            if (whatsApp != null) copy.whatsApp = whatsApp.clone();
            if (workPosition != null) copy.workPosition = workPosition.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SimpleBCard)) return false;
        SimpleBCard x = (SimpleBCard) o;
        return Objects.equals(id, x.id) &&
                Objects.equals(userId, x.userId) &&
                Objects.equals(about, x.about) &&
                Objects.equals(backgroundImage, x.backgroundImage) &&
                Objects.equals(cardThumbnail, x.cardThumbnail) &&
                Objects.equals(cardUrl, x.cardUrl) &&
                Objects.equals(companyAddress, x.companyAddress) &&
                Objects.equals(companyName, x.companyName) &&
                Objects.equals(companyPhone, x.companyPhone) &&
                Objects.equals(countryCode, x.countryCode) &&
                Objects.equals(dynamicLink, x.dynamicLink) &&
                Objects.equals(email, x.email) &&
                Objects.equals(facebook, x.facebook) &&
                industryCode == x.industryCode &&
                Objects.equals(lastName, x.lastName) &&
                Objects.equals(linkedin, x.linkedin) &&
                Objects.equals(location, x.location) &&
                Objects.equals(logo, x.logo) &&
                Objects.equals(name, x.name) &&
                shortId == x.shortId &&
                showAbout == x.showAbout &&
                showCompanyAddress == x.showCompanyAddress &&
                showCompanyPhone == x.showCompanyPhone &&
                showFacebook == x.showFacebook &&
                showLinkedin == x.showLinkedin &&
                showTwitter == x.showTwitter &&
                Objects.equals(twitter, x.twitter) &&
                Objects.equals(url, x.url) &&
                Objects.equals(webSite, x.webSite) &&
                Objects.equals(whatsApp, x.whatsApp) &&
                Objects.equals(workPosition, x.workPosition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, backgroundImage);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getCardThumbnail() {
        return cardThumbnail;
    }

    public void setCardThumbnail(String cardThumbnail) {
        this.cardThumbnail = cardThumbnail;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public Elem getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Elem companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public Elem getEmail() {
        return email;
    }

    public void setEmail(Elem email) {
        this.email = email;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public int getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(int industryCode) {
        this.industryCode = industryCode;
    }

    public Elem getLastName() {
        return lastName;
    }

    public void setLastName(Elem lastName) {
        this.lastName = lastName;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public GeoPt getLocation() {
        return location;
    }

    public void setLocation(GeoPt location) {
        this.location = location;
    }

    public Elem getLogo() {
        return logo;
    }

    public void setLogo(Elem logo) {
        this.logo = logo;
    }

    public Elem getName() {
        return name;
    }

    public void setName(Elem name) {
        this.name = name;
    }

    public int getShortId() {
        return shortId;
    }

    public void setShortId(int shortId) {
        this.shortId = shortId;
    }

    public boolean isShowAbout() {
        return showAbout;
    }

    public void setShowAbout(boolean showAbout) {
        this.showAbout = showAbout;
    }

    public boolean isShowCompanyAddress() {
        return showCompanyAddress;
    }

    public void setShowCompanyAddress(boolean showCompanyAddress) {
        this.showCompanyAddress = showCompanyAddress;
    }

    public boolean isShowCompanyPhone() {
        return showCompanyPhone;
    }

    public void setShowCompanyPhone(boolean showCompanyPhone) {
        this.showCompanyPhone = showCompanyPhone;
    }

    public boolean isShowFacebook() {
        return showFacebook;
    }

    public void setShowFacebook(boolean showFacebook) {
        this.showFacebook = showFacebook;
    }

    public boolean isShowLinkedin() {
        return showLinkedin;
    }

    public void setShowLinkedin(boolean showLinkedin) {
        this.showLinkedin = showLinkedin;
    }

    public boolean isShowTwitter() {
        return showTwitter;
    }

    public void setShowTwitter(boolean showTwitter) {
        this.showTwitter = showTwitter;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Elem getWebSite() {
        return webSite;
    }

    public void setWebSite(Elem webSite) {
        this.webSite = webSite;
    }

    public Elem getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(Elem whatsApp) {
        this.whatsApp = whatsApp;
    }

    public Elem getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(Elem workPosition) {
        this.workPosition = workPosition;
    }
}
