/*
 * Stores ceiling and floor sale and rent prices for eight property categories, plus an update
 * date, as a Realm object. The MinMaxPrices constructor is the one path shown that fills it from
 * outside data: it copies each non-null max price rounded to hundreds, and the update date, and
 * leaves every min price at its 0.0 default. Getters read through the realmGet$ methods and the
 * realmSet$ methods write the fields, so an overriding proxy subclass can supply the stored values
 * instead. There are no public setters, so outside the constructor values change only through
 * realmSet$ calls.
 */
package com.cyteza.globalmls.old.db.model;

import com.belveno.model.communicationchannel.model.MinMaxPrices;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.apache.commons.math3.util.Precision;

/**
 * Class LimitPricesWrapper stores the min and max prices, sell and rent, for each
 * type of property
 */
public class LimitPricesWrapper extends RealmObject
        implements com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface {

    //Min Max apartment
    private double appartmentMaxRentPrice;
    /**
     * Primitive doubles mean a price missing from the source cannot be told apart from a real 0.0;
     * both read back as 0.0.
     */
    private double appartmentMaxSellPrice;

    /**
     * The MinMaxPrices constructor never assigns any Min field, so every Min field in the class
     * reads 0.0 unless a caller sets it through its realmSet$ method.
     */
    private double appartmentMinRentPrice;
    private double appartmentMinSellPrice;

    //Min Max house
    private double houseMaxRentPrice;
    private double houseMaxSellPrice;

    private double houseMinRentPrice;
    private double houseMinSellPrice;

    //Min Max type Investment
    private double investmentMaxRentPrice;
    private double investmentMaxSellPrice;

    private double investmentMinRentPrice;
    private double investmentMinSellPrice;

    //Min Max type land
    private double landMaxRentPrice;
    private double landMaxSellPrice;

    private double landMinRentPrice;
    private double landMinSellPrice;

    //Min Max living
    private double livingMaxRentPrice;
    private double livingMaxSellPrice;

    private double livingMinRentPrice;
    private double livingMinSellPrice;

    //min max office
    private double officeMaxRentPrice;
    private double officeMaxSellPrice;

    private double officeMinRentPrice;
    private double officeMinSellPrice;

    //Min Max retail
    private double retailMaxRentPrice;
    private double retailMaxSellPrice;

    private double retailMinRentPrice;
    private double retailMinSellPrice;

    /**
     * The only field here that can be null; it stays null when the source has no update date or
     * when the no-argument constructor is used.
     */
    private Date updatedDate;

    //Min Max warehouse
    private double wareHouseMaxRentPrice;
    private double wareHouseMaxSellPrice;

    private double wareHouseMinRentPrice;
    private double wareHouseMinSellPrice;


    /**
     * Leaves every price at 0.0 and the date at null.
     */
    public LimitPricesWrapper() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies only the max prices, rounded to the nearest hundred, and the update date.
     */
    public LimitPricesWrapper(MinMaxPrices minMaxPrices) {
        // Context injection must come before the realmSet$ calls below, so that a proxy instance
        // has its context when they run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each guard skips a null source price, so that field keeps 0.0 instead of failing on
        // doubleValue(). Precision.round with scale -2 rounds half-up to the nearest hundred:
        // 1249.99 becomes 1200.0, 1250 becomes 1300.0, and 49 becomes 0.0.
        if (minMaxPrices.getAppartmentMaxRentPrice() != null) {
            realmSet$appartmentMaxRentPrice(Precision.round(minMaxPrices.getAppartmentMaxRentPrice().doubleValue(), -2));
        }
        if (minMaxPrices.getAppartmentMaxSellPrice() != null) {
            realmSet$appartmentMaxSellPrice(Precision.round(minMaxPrices.getAppartmentMaxSellPrice().doubleValue(), -2));
        }
        // The remaining categories repeat the guarded round-and-set step without braces; each if
        // governs only the single statement after it, so adding a second statement under one needs
        // braces.
        if (minMaxPrices.getHouseMaxRentPrice() != null)
            realmSet$houseMaxRentPrice(Precision.round(minMaxPrices.getHouseMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getHouseMaxSellPrice() != null)
            realmSet$houseMaxSellPrice(Precision.round(minMaxPrices.getHouseMaxSellPrice().doubleValue(), -2));
        if (minMaxPrices.getInvestmentMaxRentPrice() != null)
            realmSet$investmentMaxRentPrice(Precision.round(minMaxPrices.getInvestmentMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getInvestmentMaxSellPrice() != null)
            realmSet$investmentMaxSellPrice(Precision.round(minMaxPrices.getInvestmentMaxSellPrice().doubleValue(), -2));

        // Worked example: a land sell price of 87,650 is 876.5 hundreds, which rounds half-up to
        // 877, and is stored as 87,700.0.
        if (minMaxPrices.getLandMaxRentPrice() != null)
            realmSet$landMaxRentPrice(Precision.round(minMaxPrices.getLandMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getLandMaxSellPrice() != null)
            realmSet$landMaxSellPrice(Precision.round(minMaxPrices.getLandMaxSellPrice().doubleValue(), -2));


        // No step reads a field set earlier, so the order of these blocks does not change the
        // result.
        if (minMaxPrices.getLivingMaxRentPrice() != null)
            realmSet$livingMaxRentPrice(Precision.round(minMaxPrices.getLivingMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getLivingMaxSellPrice() != null)
            realmSet$livingMaxSellPrice(Precision.round(minMaxPrices.getLivingMaxSellPrice().doubleValue(), -2));


        // A negative source price is rounded the same way and stored; no step checks the range.
        if (minMaxPrices.getOfficeMaxRentPrice() != null)
            realmSet$officeMaxRentPrice(Precision.round(minMaxPrices.getOfficeMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getOfficeMaxSellPrice() != null)
            realmSet$officeMaxSellPrice(Precision.round(minMaxPrices.getOfficeMaxSellPrice().doubleValue(), -2));

        if (minMaxPrices.getRetailMaxRentPrice() != null)
            realmSet$retailMaxRentPrice(Precision.round(minMaxPrices.getRetailMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getRetailMaxSellPrice() != null)
            realmSet$retailMaxSellPrice(Precision.round(minMaxPrices.getRetailMaxSellPrice().doubleValue(), -2));

        // The date is rebuilt as a new java.util.Date from the long returned by getValue(), which
        // the Date constructor reads as milliseconds since the epoch.
        if (minMaxPrices.getUpdatedDate() != null)
            realmSet$updatedDate(new Date(minMaxPrices.getUpdatedDate().getValue()));

        // The warehouse max prices are copied last; the warehouse Min fields, like all the others,
        // stay at 0.0.
        if (minMaxPrices.getWareHouseMaxRentPrice() != null)
            realmSet$wareHouseMaxRentPrice(Precision.round(minMaxPrices.getWareHouseMaxRentPrice().doubleValue(), -2));
        if (minMaxPrices.getWareHouseMaxSellPrice() != null)
            realmSet$wareHouseMaxSellPrice(Precision.round(minMaxPrices.getWareHouseMaxSellPrice().doubleValue(), -2));
    }

    /**
     * Each getter calls its realmGet$ method rather than reading the field, so an overriding proxy
     * subclass's value is the one returned.
     */
    public double getAppartmentMaxRentPrice() {
        return realmGet$appartmentMaxRentPrice();
    }

    public double getAppartmentMaxSellPrice() {
        return realmGet$appartmentMaxSellPrice();
    }

    /**
     * For an object built from MinMaxPrices, every Min getter returns 0.0, because that
     * constructor assigns only Max fields; a caller comparing against these sees a floor of zero.
     */
    public double getAppartmentMinRentPrice() {
        return realmGet$appartmentMinRentPrice();
    }

    public double getAppartmentMinSellPrice() {
        return realmGet$appartmentMinSellPrice();
    }

    /**
     * Max getters return the rounded stored value, for example 1300.0 when the source price was
     * 1250.
     */
    public double getHouseMaxRentPrice() {
        return realmGet$houseMaxRentPrice();
    }

    public double getHouseMaxSellPrice() {
        return realmGet$houseMaxSellPrice();
    }

    public double getHouseMinRentPrice() {
        return realmGet$houseMinRentPrice();
    }

    public double getHouseMinSellPrice() {
        return realmGet$houseMinSellPrice();
    }

    public double getInvestmentMaxRentPrice() {
        return realmGet$investmentMaxRentPrice();
    }

    public double getInvestmentMaxSellPrice() {
        return realmGet$investmentMaxSellPrice();
    }

    public double getInvestmentMinRentPrice() {
        return realmGet$investmentMinRentPrice();
    }

    public double getInvestmentMinSellPrice() {
        return realmGet$investmentMinSellPrice();
    }

    public double getLandMaxRentPrice() {
        return realmGet$landMaxRentPrice();
    }

    public double getLandMaxSellPrice() {
        return realmGet$landMaxSellPrice();
    }

    public double getLandMinRentPrice() {
        return realmGet$landMinRentPrice();
    }

    public double getLandMinSellPrice() {
        return realmGet$landMinSellPrice();
    }

    public double getLivingMaxRentPrice() {
        return realmGet$livingMaxRentPrice();
    }

    public double getLivingMaxSellPrice() {
        return realmGet$livingMaxSellPrice();
    }

    public double getLivingMinRentPrice() {
        return realmGet$livingMinRentPrice();
    }

    public double getLivingMinSellPrice() {
        return realmGet$livingMinSellPrice();
    }

    public double getOfficeMaxRentPrice() {
        return realmGet$officeMaxRentPrice();
    }

    public double getOfficeMaxSellPrice() {
        return realmGet$officeMaxSellPrice();
    }

    public double getOfficeMinRentPrice() {
        return realmGet$officeMinRentPrice();
    }

    public double getOfficeMinSellPrice() {
        return realmGet$officeMinSellPrice();
    }

    public double getRetailMaxRentPrice() {
        return realmGet$retailMaxRentPrice();
    }

    public double getRetailMaxSellPrice() {
        return realmGet$retailMaxSellPrice();
    }

    public double getRetailMinRentPrice() {
        return realmGet$retailMinRentPrice();
    }

    public double getRetailMinSellPrice() {
        return realmGet$retailMinSellPrice();
    }

    /**
     * May return null, as noted on the field, so callers need a null check before using the date.
     */
    public Date getUpdatedDate() {
        return realmGet$updatedDate();
    }

    public double getWareHouseMaxRentPrice() {
        return realmGet$wareHouseMaxRentPrice();
    }

    public double getWareHouseMaxSellPrice() {
        return realmGet$wareHouseMaxSellPrice();
    }

    public double getWareHouseMinRentPrice() {
        return realmGet$wareHouseMinRentPrice();
    }

    public double getWareHouseMinSellPrice() {
        return realmGet$wareHouseMinSellPrice();
    }

    /**
     * Direct field reads back the public getters; a proxy subclass replaces these to read its own
     * storage.
     */
    @Override
    public double realmGet$appartmentMaxRentPrice() {
        return appartmentMaxRentPrice;
    }

    @Override
    public double realmGet$appartmentMaxSellPrice() {
        return appartmentMaxSellPrice;
    }

    @Override
    public double realmGet$appartmentMinRentPrice() {
        return appartmentMinRentPrice;
    }

    @Override
    public double realmGet$appartmentMinSellPrice() {
        return appartmentMinSellPrice;
    }

    @Override
    public double realmGet$houseMaxRentPrice() {
        return houseMaxRentPrice;
    }

    @Override
    public double realmGet$houseMaxSellPrice() {
        return houseMaxSellPrice;
    }

    @Override
    public double realmGet$houseMinRentPrice() {
        return houseMinRentPrice;
    }

    @Override
    public double realmGet$houseMinSellPrice() {
        return houseMinSellPrice;
    }

    @Override
    public double realmGet$investmentMaxRentPrice() {
        return investmentMaxRentPrice;
    }

    @Override
    public double realmGet$investmentMaxSellPrice() {
        return investmentMaxSellPrice;
    }

    @Override
    public double realmGet$investmentMinRentPrice() {
        return investmentMinRentPrice;
    }

    @Override
    public double realmGet$investmentMinSellPrice() {
        return investmentMinSellPrice;
    }

    @Override
    public double realmGet$landMaxRentPrice() {
        return landMaxRentPrice;
    }

    @Override
    public double realmGet$landMaxSellPrice() {
        return landMaxSellPrice;
    }

    @Override
    public double realmGet$landMinRentPrice() {
        return landMinRentPrice;
    }

    @Override
    public double realmGet$landMinSellPrice() {
        return landMinSellPrice;
    }

    @Override
    public double realmGet$livingMaxRentPrice() {
        return livingMaxRentPrice;
    }

    @Override
    public double realmGet$livingMaxSellPrice() {
        return livingMaxSellPrice;
    }

    @Override
    public double realmGet$livingMinRentPrice() {
        return livingMinRentPrice;
    }

    @Override
    public double realmGet$livingMinSellPrice() {
        return livingMinSellPrice;
    }

    @Override
    public double realmGet$officeMaxRentPrice() {
        return officeMaxRentPrice;
    }

    @Override
    public double realmGet$officeMaxSellPrice() {
        return officeMaxSellPrice;
    }

    @Override
    public double realmGet$officeMinRentPrice() {
        return officeMinRentPrice;
    }

    @Override
    public double realmGet$officeMinSellPrice() {
        return officeMinSellPrice;
    }

    @Override
    public double realmGet$retailMaxRentPrice() {
        return retailMaxRentPrice;
    }

    @Override
    public double realmGet$retailMaxSellPrice() {
        return retailMaxSellPrice;
    }

    @Override
    public double realmGet$retailMinRentPrice() {
        return retailMinRentPrice;
    }

    @Override
    public double realmGet$retailMinSellPrice() {
        return retailMinSellPrice;
    }

    /**
     * On an instance that is not a proxy, this returns the stored Date object itself, so a caller
     * that mutates it changes the stored date.
     */
    @Override
    public Date realmGet$updatedDate() {
        return updatedDate;
    }

    @Override
    public double realmGet$wareHouseMaxRentPrice() {
        return wareHouseMaxRentPrice;
    }

    @Override
    public double realmGet$wareHouseMaxSellPrice() {
        return wareHouseMaxSellPrice;
    }

    @Override
    public double realmGet$wareHouseMinRentPrice() {
        return wareHouseMinRentPrice;
    }

    @Override
    public double realmGet$wareHouseMinSellPrice() {
        return wareHouseMinSellPrice;
    }

    /**
     * The setters write the given value exactly as passed: no rounding, clamping or check against
     * the matching min or max. Only the MinMaxPrices constructor rounds.
     */
    @Override
    public void realmSet$appartmentMaxRentPrice(double appartmentMaxRentPrice) {
        this.appartmentMaxRentPrice = appartmentMaxRentPrice;
    }

    @Override
    public void realmSet$appartmentMaxSellPrice(double appartmentMaxSellPrice) {
        this.appartmentMaxSellPrice = appartmentMaxSellPrice;
    }

    /**
     * The Min setters are the only shown way to give a Min field a value other than 0.0.
     */
    @Override
    public void realmSet$appartmentMinRentPrice(double appartmentMinRentPrice) {
        this.appartmentMinRentPrice = appartmentMinRentPrice;
    }

    @Override
    public void realmSet$appartmentMinSellPrice(double appartmentMinSellPrice) {
        this.appartmentMinSellPrice = appartmentMinSellPrice;
    }

    @Override
    public void realmSet$houseMaxRentPrice(double houseMaxRentPrice) {
        this.houseMaxRentPrice = houseMaxRentPrice;
    }

    @Override
    public void realmSet$houseMaxSellPrice(double houseMaxSellPrice) {
        this.houseMaxSellPrice = houseMaxSellPrice;
    }

    @Override
    public void realmSet$houseMinRentPrice(double houseMinRentPrice) {
        this.houseMinRentPrice = houseMinRentPrice;
    }

    @Override
    public void realmSet$houseMinSellPrice(double houseMinSellPrice) {
        this.houseMinSellPrice = houseMinSellPrice;
    }

    @Override
    public void realmSet$investmentMaxRentPrice(double investmentMaxRentPrice) {
        this.investmentMaxRentPrice = investmentMaxRentPrice;
    }

    @Override
    public void realmSet$investmentMaxSellPrice(double investmentMaxSellPrice) {
        this.investmentMaxSellPrice = investmentMaxSellPrice;
    }

    @Override
    public void realmSet$investmentMinRentPrice(double investmentMinRentPrice) {
        this.investmentMinRentPrice = investmentMinRentPrice;
    }

    @Override
    public void realmSet$investmentMinSellPrice(double investmentMinSellPrice) {
        this.investmentMinSellPrice = investmentMinSellPrice;
    }

    @Override
    public void realmSet$landMaxRentPrice(double landMaxRentPrice) {
        this.landMaxRentPrice = landMaxRentPrice;
    }

    @Override
    public void realmSet$landMaxSellPrice(double landMaxSellPrice) {
        this.landMaxSellPrice = landMaxSellPrice;
    }

    @Override
    public void realmSet$landMinRentPrice(double landMinRentPrice) {
        this.landMinRentPrice = landMinRentPrice;
    }

    @Override
    public void realmSet$landMinSellPrice(double landMinSellPrice) {
        this.landMinSellPrice = landMinSellPrice;
    }

    @Override
    public void realmSet$livingMaxRentPrice(double livingMaxRentPrice) {
        this.livingMaxRentPrice = livingMaxRentPrice;
    }

    @Override
    public void realmSet$livingMaxSellPrice(double livingMaxSellPrice) {
        this.livingMaxSellPrice = livingMaxSellPrice;
    }

    @Override
    public void realmSet$livingMinRentPrice(double livingMinRentPrice) {
        this.livingMinRentPrice = livingMinRentPrice;
    }

    @Override
    public void realmSet$livingMinSellPrice(double livingMinSellPrice) {
        this.livingMinSellPrice = livingMinSellPrice;
    }

    @Override
    public void realmSet$officeMaxRentPrice(double officeMaxRentPrice) {
        this.officeMaxRentPrice = officeMaxRentPrice;
    }

    @Override
    public void realmSet$officeMaxSellPrice(double officeMaxSellPrice) {
        this.officeMaxSellPrice = officeMaxSellPrice;
    }

    @Override
    public void realmSet$officeMinRentPrice(double officeMinRentPrice) {
        this.officeMinRentPrice = officeMinRentPrice;
    }

    @Override
    public void realmSet$officeMinSellPrice(double officeMinSellPrice) {
        this.officeMinSellPrice = officeMinSellPrice;
    }

    @Override
    public void realmSet$retailMaxRentPrice(double retailMaxRentPrice) {
        this.retailMaxRentPrice = retailMaxRentPrice;
    }

    @Override
    public void realmSet$retailMaxSellPrice(double retailMaxSellPrice) {
        this.retailMaxSellPrice = retailMaxSellPrice;
    }

    @Override
    public void realmSet$retailMinRentPrice(double retailMinRentPrice) {
        this.retailMinRentPrice = retailMinRentPrice;
    }

    @Override
    public void realmSet$retailMinSellPrice(double retailMinSellPrice) {
        this.retailMinSellPrice = retailMinSellPrice;
    }

    /**
     * Accepts null, which clears the date so getUpdatedDate returns null.
     */
    @Override
    public void realmSet$updatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public void realmSet$wareHouseMaxRentPrice(double wareHouseMaxRentPrice) {
        this.wareHouseMaxRentPrice = wareHouseMaxRentPrice;
    }

    @Override
    public void realmSet$wareHouseMaxSellPrice(double wareHouseMaxSellPrice) {
        this.wareHouseMaxSellPrice = wareHouseMaxSellPrice;
    }

    @Override
    public void realmSet$wareHouseMinRentPrice(double wareHouseMinRentPrice) {
        this.wareHouseMinRentPrice = wareHouseMinRentPrice;
    }

    /**
     * Like every other setter, this does no range check, so a min above the matching max is stored
     * as it is.
     */
    @Override
    public void realmSet$wareHouseMinSellPrice(double wareHouseMinSellPrice) {
        this.wareHouseMinSellPrice = wareHouseMinSellPrice;
    }
}
