/*
 * Builds layouts for a card drawn by the SimpleBCard library type, adding an app id and a view
 * count. There are two ways to get a layout: getDefaultBCard returns a fixed template with no
 * logo, and createWith turns an AuthUser into either a background-only card or the agent template
 * from getDefaultAgentBCard filled with the user's details. Each element comes from ElemBuilder
 * with a height, x and y position, font and text colour, and the three contact elements also get
 * an icon type and icon colour. equals and clone extend the superclass versions to cover the two
 * added fields.
 */
package com.cyteza.globalmls.data.db.model.manage;

import android.content.Context;
import android.text.TextUtils;

import com.asgeirr.businesscard.ElemBuilder;
import com.asgeirr.businesscard.SimpleBCard;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.request.AuthUser;
import com.cyteza.globalmls.utils.CommonUtils;

public class BCard extends SimpleBCard implements Cloneable {

    /**
     * Stays null until setAppId is called; equals compares it through CommonUtils.equals.
     */
    private Long appId;
    private int views;

    /**
     * The name, company, position and three contact lines share an x near 53.5 and are stacked by
     * y: name at 11.87, position 23.02, company 29.49, then WhatsApp, email and web site about 10
     * apart from 57.19 to 77.33. Name and company use colour "0059C1" and the rest "707070". No
     * text is filled in.
     */
    public static BCard getDefaultBCard() {
        BCard bCard = new BCard();
        bCard.setCompanyName(new ElemBuilder()
                .setHeight(8.63f)
                .setxPosition(53.49f)
                .setyPosition(29.49f)
                .setFont("7")
                .setColor("0059C1")
                .createElem());

        bCard.setName(new ElemBuilder()
                .setHeight(11.51f)
                .setxPosition(53.49f)
                .setyPosition(11.87f)
                .setFont("7")
                .setColor("0059C1")
                .createElem());

        bCard.setWorkPosition(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(53.49f)
                .setyPosition(23.02f)
                .setFont("7")
                .setColor("707070")
                .createElem());


        bCard.setWhatsApp(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(53.89f)
                .setyPosition(57.19f)
                .setFont("7")
                .setColor("707070")
                .setIconType(1)
                .setIconColor("0059C1")
                .createElem());


        bCard.setEmail(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(53.49f)
                .setyPosition(67.26f)
                .setFont("7")
                .setColor("707070")
                .setIconType(2)
                .setIconColor("0059C1")
                .createElem());


        bCard.setWebSite(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(53.29f)
                .setyPosition(77.33f)
                .setFont("7")
                .setColor("707070")
                .setIconType(3)
                .setIconColor("0059C1")
                .createElem());

        return bCard;
    }

    /**
     * Only the background image is set; every other element is left as SimpleBCard's constructor
     * leaves it.
     */
    public static BCard getBCardWithBackground(String url) {
        BCard bCard = new BCard();
        bCard.setBackgroundImage(url);
        return bCard;
    }

    /**
     * Builds the same elements as getDefaultBCard plus a logo at x 11.57, with all text moved to x
     * 41.71. createWith calls setters on the logo, name, company, position, WhatsApp and email
     * elements built here, so dropping any of them would make that call throw
     * NullPointerException.
     */
    private static BCard getDefaultAgentBCard() {
        BCard bCard = new BCard();
        bCard.setLogo(new ElemBuilder()
                .setHeight(35.97f)
                .setWidth(19.96f)
                .setxPosition(11.57f)
                .setyPosition(32.37f)
                .createElem());

        bCard.setCompanyName(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(41.71f)
                .setyPosition(41.73f)
                .setFont("7")
                .setColor("0059C1")
                .createElem());

        bCard.setName(new ElemBuilder()
                .setHeight(11.51f)
                .setxPosition(41.71f)
                .setyPosition(23.02f)
                .setFont("7")
                .setColor("0059C1")
                .createElem());

        bCard.setWorkPosition(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(41.71f)
                .setyPosition(34.53f)
                .setFont("7")
                .setColor("707070")
                .createElem());


        bCard.setWhatsApp(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(41.71f)
                .setyPosition(57.91f)
                .setFont("7")
                .setColor("707070")
                .setIconType(1)
                .setIconColor("0059C1")
                .createElem());


        bCard.setEmail(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(41.71f)
                .setyPosition(68.34f)
                .setFont("7")
                .setColor("707070")
                .setIconType(2)
                .setIconColor("0059C1")
                .createElem());


        bCard.setWebSite(new ElemBuilder()
                .setHeight(7.55f)
                .setxPosition(41.71f)
                .setyPosition(79.5f)
                .setFont("7")
                .setColor("707070")
                .setIconType(3)
                .setIconColor("0059C1")
                .createElem());

        return bCard;
    }

    /**
     * authUser must be non-null. A non-empty getThumbnailBC() short-circuits everything, so name,
     * phone and the other fields are ignored for that user. Otherwise each optional field either
     * fills its element's text or, when TextUtils.isEmpty reports it null or empty, sets that
     * element to null so the card has no such element.
     */
    public static BCard createWith(AuthUser authUser, Context context) {
        //Si existe backgroundUrl se retorna una tarjeta con ese fondo
        if (!TextUtils.isEmpty(authUser.getThumbnailBC())) {
            return getBCardWithBackground(authUser.getThumbnailBC());
        }

        BCard bCard = getDefaultAgentBCard();
        //Siempre se setea el Logo o ImagenURL
        bCard.getLogo().setThumbnail(authUser.getImage());
        if (!TextUtils.isEmpty(authUser.getName())) {
            bCard.getName().setText(authUser.getName());
        } else {
            bCard.setName(null);
        }

        if (!TextUtils.isEmpty(authUser.getCompanyName())) {
            bCard.getCompanyName().setText(authUser.getCompanyName());
        } else {
            bCard.setCompanyName(null);
        }

        // Always the localized R.string.real_state_agent text, whatever the user data holds.
        bCard.getWorkPosition().setText(context.getString(R.string.real_state_agent));

        if (!TextUtils.isEmpty(authUser.getPhone())) {
            bCard.getWhatsApp().setText(authUser.getPhone());
        } else {
            bCard.setWhatsApp(null);
        }

        if (!TextUtils.isEmpty(authUser.getEmail())) {
            bCard.getEmail().setText(authUser.getEmail());
        } else {
            bCard.setEmail(null);
        }

        // On this path the web site element is always removed, regardless of the user's data.
        bCard.setWebSite(null);

        return bCard;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public BCard clone() {
        return (BCard) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BCard)) {
            return false;
        } else {
            BCard object = (BCard) obj;

            return (super.equals(obj)
                    && CommonUtils.equals(appId, object.getAppId())
                    && views == object.getViews());
        }
    }
}
