/*
 * Holds the settings of one payment or billing agreement as a JSON object. Every field is a String
 * except platform, so values such as amounts, dates and timestamps are kept exactly as the text
 * the JSON carried and are never parsed here. The setters store values unchanged and return this,
 * which lets one expression build a whole object; fields left null are left out of the written
 * JSON.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;

public final class Payment extends GenericJson  {


    /**
     * Kept as raw text; this class never parses or checks the format of the date.
     */
    @com.google.api.client.util.Key
    private String billingStartDate;

    @com.google.api.client.util.Key
    private String currency;


    @com.google.api.client.util.Key
    private String description;


    @com.google.api.client.util.Key
    private String ecBillingAgreementID;


    /**
     * Like the other timestamp fields, this is a String, so any ordering or comparison of these
     * values has to parse them elsewhere.
     */
    @com.google.api.client.util.Key
    private String ecBillingAgreementTimestamp;


    @com.google.api.client.util.Key
    private String ecProfileAgreementID;


    @com.google.api.client.util.Key
    private String ecProfileAgreementTimestamp;


    /**
     * Uses the same key name and type as ecToken in PaymentResponse, so a value can pass between
     * the two through their getters and setters unchanged.
     */
    @com.google.api.client.util.Key
    private String ecToken;


    @com.google.api.client.util.Key
    private String ecURL;


    @com.google.api.client.util.Key
    private String frequency;


    @com.google.api.client.util.Key
    private String localeCode;


    /**
     * Stored as a String even though the name suggests a count, so a value such as "3" stays text
     * and no number range is enforced here.
     */
    @com.google.api.client.util.Key
    private String maxFailed;


    @com.google.api.client.util.Key
    private String payPalAgreementType;


    @com.google.api.client.util.Key
    private String payerInfoID;


    @com.google.api.client.util.Key
    private String period;


    /**
     * The only non-String field in this class; the JSON number is read into an Integer, and null
     * means the member was absent.
     */
    @com.google.api.client.util.Key
    private Integer platform;


    /**
     * Stored as text, so an amount written as "10.00" keeps both trailing zeros instead of
     * becoming a floating-point value.
     */
    @com.google.api.client.util.Key
    private String total;

    public String getBillingStartDate() {
        return billingStartDate;
    }

    public Payment setBillingStartDate(final String billingStartDate) {
        this.billingStartDate = billingStartDate;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public Payment setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Payment setDescription(final String description) {
        this.description = description;
        return this;
    }

    public String getEcBillingAgreementID() {
        return ecBillingAgreementID;
    }

    public Payment setEcBillingAgreementID(final String ecBillingAgreementID) {
        this.ecBillingAgreementID = ecBillingAgreementID;
        return this;
    }

    public String getEcBillingAgreementTimestamp() {
        return ecBillingAgreementTimestamp;
    }

    public Payment setEcBillingAgreementTimestamp(final String ecBillingAgreementTimestamp) {
        this.ecBillingAgreementTimestamp = ecBillingAgreementTimestamp;
        return this;
    }

    public String getEcProfileAgreementID() {
        return ecProfileAgreementID;
    }

    public Payment setEcProfileAgreementID(final String ecProfileAgreementID) {
        this.ecProfileAgreementID = ecProfileAgreementID;
        return this;
    }

    public String getEcProfileAgreementTimestamp() {
        return ecProfileAgreementTimestamp;
    }

    public Payment setEcProfileAgreementTimestamp(final String ecProfileAgreementTimestamp) {
        this.ecProfileAgreementTimestamp = ecProfileAgreementTimestamp;
        return this;
    }

    public String getEcToken() {
        return ecToken;
    }

    public Payment setEcToken(final String ecToken) {
        this.ecToken = ecToken;
        return this;
    }

    public String getEcURL() {
        return ecURL;
    }

    public Payment setEcURL(final String ecURL) {
        this.ecURL = ecURL;
        return this;
    }

    public String getFrequency() {
        return frequency;
    }

    public Payment setFrequency(final String frequency) {
        this.frequency = frequency;
        return this;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public Payment setLocaleCode(final String localeCode) {
        this.localeCode = localeCode;
        return this;
    }

    public String getMaxFailed() {
        return maxFailed;
    }

    public Payment setMaxFailed(final String maxFailed) {
        this.maxFailed = maxFailed;
        return this;
    }

    public String getPayPalAgreementType() {
        return payPalAgreementType;
    }

    public Payment setPayPalAgreementType(final String payPalAgreementType) {
        this.payPalAgreementType = payPalAgreementType;
        return this;
    }

    public String getPayerInfoID() {
        return payerInfoID;
    }

    public Payment setPayerInfoID(final String payerInfoID) {
        this.payerInfoID = payerInfoID;
        return this;
    }

    public String getPeriod() {
        return period;
    }

    public Payment setPeriod(final String period) {
        this.period = period;
        return this;
    }

    public Integer getPlatform() {
        return platform;
    }

    public Payment setPlatform(final Integer platform) {
        this.platform = platform;
        return this;
    }

    public String getTotal() {
        return total;
    }

    public Payment setTotal(final String total) {
        this.total = total;
        return this;
    }

    @Override
    public Payment set(final String fieldName, final Object value) {
        return (Payment) super.set(fieldName, value);
    }

    /**
     * The cast holds because GenericJson's clone starts from Object.clone, which keeps the runtime
     * class.
     */
    @Override
    public Payment clone() {
        return (Payment) super.clone();
    }
}
