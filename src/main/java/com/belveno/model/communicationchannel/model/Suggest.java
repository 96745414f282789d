/*
 * Carries one suggestion record as GenericJson. Four Long identifiers (id, propertyId, userId,
 * userSearchId) travel as quoted strings. The remaining fields map to plain JSON numbers, booleans
 * and strings. Every setter returns this so a record can be built in one chained expression, and
 * set and clone keep the Suggest type for the same reason.
 */
package com.belveno.model.communicationchannel.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class Suggest extends GenericJson {

    /**
     * The JSON key is exactly "addresVisibility", taken from the field name; renaming the field
     * changes the key that is read and written.
     */
    @com.google.api.client.util.Key
    private Boolean addresVisibility;

    /**
     * Held as Integer, so only values from -2147483648 to 2147483647 fit; null means the key was
     * absent or never set.
     */
    @com.google.api.client.util.Key
    private Integer creationDate;

    @com.google.api.client.util.Key
    private Integer currency;

    @com.google.api.client.util.Key
    private String frontImage;

    @com.google.api.client.util.Key
    @JsonString
    private Long id;

    @com.google.api.client.util.Key
    private Integer operationType;

    @com.google.api.client.util.Key
    private String outNumber;

    /**
     * Stored as a Double; price and currency are independent fields and nothing here relates one
     * to the other.
     */
    @com.google.api.client.util.Key
    private Double price;

    /**
     * propertyId, userId and userSearchId follow the same quoted-string rule as id.
     */
    @com.google.api.client.util.Key
    @JsonString
    private Long propertyId;

    @com.google.api.client.util.Key
    private Integer propertyType;

    /**
     * relevance is a plain Integer with no bounds or ordering enforced in this class.
     */
    @com.google.api.client.util.Key
    private Integer relevance;

    @com.google.api.client.util.Key
    private String street;

    @com.google.api.client.util.Key
    @JsonString
    private Long userId;

    @com.google.api.client.util.Key
    @JsonString
    private Long userSearchId;

    public Boolean getAddresVisibility() {
        return addresVisibility;
    }

    public Suggest setAddresVisibility(Boolean addresVisibility) {
        this.addresVisibility = addresVisibility;
        return this;
    }

    public Integer getCreationDate() {
        return creationDate;
    }

    public Suggest setCreationDate(Integer creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public Integer getCurrency() {
        return currency;
    }

    public Suggest setCurrency(Integer currency) {
        this.currency = currency;
        return this;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public Suggest setFrontImage(String frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public Long getId() {
        return id;
    }

    public Suggest setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Suggest setOperationType(Integer operationType) {
        this.operationType = operationType;
        return this;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public Suggest setOutNumber(String outNumber) {
        this.outNumber = outNumber;
        return this;
    }

    public Double getPrice() {
        return price;
    }

    public Suggest setPrice(Double price) {
        this.price = price;
        return this;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public Suggest setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public Suggest setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
        return this;
    }

    public Integer getRelevance() {
        return relevance;
    }

    public Suggest setRelevance(Integer relevance) {
        this.relevance = relevance;
        return this;
    }

    public String getStreet() {
        return street;
    }

    public Suggest setStreet(String street) {
        this.street = street;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public Suggest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getUserSearchId() {
        return userSearchId;
    }

    public Suggest setUserSearchId(Long userSearchId) {
        this.userSearchId = userSearchId;
        return this;
    }

    @Override
    public Suggest set(String fieldName, Object value) {
        return (Suggest) super.set(fieldName, value);
    }

    /**
     * Covariant override of GenericJson.clone, so callers receive a Suggest without casting.
     */
    @Override
    public Suggest clone() {
        return (Suggest) super.clone();
    }

}
