/*
 * Data holder with public mutable fields and no logic: money amounts, fees and balances, plus the
 * linked zone, vehicle, package type and list of stops.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import java.util.List;

public class ItemResult {
    /**
     * Boxed Long, so it stays null until set, while the double fields start at 0.0.
     */
    public Long radio;
    public double distance;
    public double packageValue;
    public double rating;
    public double discount;
    public double revenueHotZone;
    public Zone zone;
    public double eta;
    public Vehicle vehicle;
    public double price;
    public double total;
    public Long maxMessengerPush;
    public double extraCharge;
    public double prepaidBalance;
    public double promoCodeBalance;
    public double referralBalance;
    public double othersBalance;
    public double creditBalance;
    public double messengerFee;
    public double tip;
    public PackageType packageType;
    public double ivoyCost;
    public List<OrderAddress> orderAddresses;
}
