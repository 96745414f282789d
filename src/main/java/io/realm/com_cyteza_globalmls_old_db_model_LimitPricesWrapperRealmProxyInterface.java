/*
 * Declares get and set pairs for a minimum and a maximum price, for both rent and sell, in each of
 * eight property categories (office, house, land, retail, living, wareHouse, appartment,
 * investment), plus one date. That makes thirty-two price pairs and one date pair. The price
 * methods are not grouped by category: some categories have their rent and sell bounds declared
 * far apart. Anyone looking for a category's bounds should search by name rather than by position.
 */
package io.realm;

public interface com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface {
    /**
     * Prices use primitive double, not the boxed Double of the currency value, so a bound can
     * never be null and an unset bound cannot be told apart from a real value.
     */
    public double realmGet$officeMinRentPrice();
    public void realmSet$officeMinRentPrice(double value);
    public double realmGet$officeMaxRentPrice();
    public void realmSet$officeMaxRentPrice(double value);
    public double realmGet$houseMinSellPrice();
    public void realmSet$houseMinSellPrice(double value);
    public double realmGet$houseMaxSellPrice();
    public void realmSet$houseMaxSellPrice(double value);
    public double realmGet$houseMinRentPrice();
    public void realmSet$houseMinRentPrice(double value);
    public double realmGet$houseMaxRentPrice();
    public void realmSet$houseMaxRentPrice(double value);
    public double realmGet$landMinSellPrice();
    public void realmSet$landMinSellPrice(double value);
    public double realmGet$landMaxSellPrice();
    public void realmSet$landMaxSellPrice(double value);
    public double realmGet$landMinRentPrice();
    public void realmSet$landMinRentPrice(double value);
    public double realmGet$landMaxRentPrice();
    public void realmSet$landMaxRentPrice(double value);
    public double realmGet$retailMinSellPrice();
    public void realmSet$retailMinSellPrice(double value);
    public double realmGet$retailMaxSellPrice();
    public void realmSet$retailMaxSellPrice(double value);
    public double realmGet$retailMinRentPrice();
    public void realmSet$retailMinRentPrice(double value);
    public double realmGet$retailMaxRentPrice();
    public void realmSet$retailMaxRentPrice(double value);
    /**
     * The office sell bounds are declared here, apart from the office rent bounds at the top, and
     * the maximum comes before the minimum.
     */
    public double realmGet$officeMaxSellPrice();
    public void realmSet$officeMaxSellPrice(double value);
    public double realmGet$officeMinSellPrice();
    public void realmSet$officeMinSellPrice(double value);
    public double realmGet$livingMinRentPrice();
    public void realmSet$livingMinRentPrice(double value);
    public double realmGet$livingMaxRentPrice();
    public void realmSet$livingMaxRentPrice(double value);
    public double realmGet$livingMinSellPrice();
    public void realmSet$livingMinSellPrice(double value);
    public double realmGet$livingMaxSellPrice();
    public void realmSet$livingMaxSellPrice(double value);
    /**
     * The wareHouse rent bounds are declared here, while its sell bounds follow at the end after
     * investment.
     */
    public double realmGet$wareHouseMinRentPrice();
    public void realmSet$wareHouseMinRentPrice(double value);
    public double realmGet$wareHouseMaxRentPrice();
    public void realmSet$wareHouseMaxRentPrice(double value);
    public double realmGet$appartmentMinSellPrice();
    public void realmSet$appartmentMinSellPrice(double value);
    public double realmGet$appartmentMaxSellPrice();
    public void realmSet$appartmentMaxSellPrice(double value);
    public double realmGet$appartmentMinRentPrice();
    public void realmSet$appartmentMinRentPrice(double value);
    public double realmGet$appartmentMaxRentPrice();
    public void realmSet$appartmentMaxRentPrice(double value);
    public double realmGet$investmentMinSellPrice();
    public void realmSet$investmentMinSellPrice(double value);
    public double realmGet$investmentMaxSellPrice();
    public void realmSet$investmentMaxSellPrice(double value);
    public double realmGet$investmentMinRentPrice();
    public void realmSet$investmentMinRentPrice(double value);
    public double realmGet$investmentMaxRentPrice();
    public void realmSet$investmentMaxRentPrice(double value);
    public double realmGet$wareHouseMaxSellPrice();
    public void realmSet$wareHouseMaxSellPrice(double value);
    public double realmGet$wareHouseMinSellPrice();
    public void realmSet$wareHouseMinSellPrice(double value);
    /**
     * Unlike the price bounds, the date is a reference type, so it may be null.
     */
    public java.util.Date realmGet$updatedDate();
    public void realmSet$updatedDate(java.util.Date value);
}
