/*
 * Checks whether a property listing is complete enough to publish and records what is missing for
 * the UI. isValidToPublish clears the shared error list and then runs six checks in a fixed order.
 * Each check first resets its own flag and bundle keys, then adds a string resource id to
 * errorList and sets a boolean flag in a section bundle for each empty field. The getters return
 * the fields themselves, so callers see the list and bundles change on the next check.
 */
package com.cyteza.globalmls.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.LandUseEnum;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.Features;
import com.cyteza.globalmls.data.db.model.manage.property.Property;

import java.util.ArrayList;
import java.util.List;

public class PropertyParser {
    private boolean hasMultimediaError;
    private boolean hasTypeOfError;
    private boolean hasAddressError;
    private boolean hasAbstractFeaturesError;
    private boolean hasDescriptionError;
    private boolean hasContractError;
    private boolean hasFeaturesError;

    /**
     * Holds the string resource ids of the messages for missing fields, in the order the checks
     * find them. Entries repeat if a check method is called more than once without
     * isValidToPublish clearing the list.
     */
    private List<Integer> errorList = new ArrayList<>();

    public List<Integer> getErrorList() {
        return errorList;
    }

    public boolean isHasMultimediaError() {
        return hasMultimediaError;
    }

    public boolean isHasTypeOfError() {
        return hasTypeOfError;
    }

    public boolean isHasAddressError() {
        return hasAddressError;
    }

    public boolean isHasAbstractFeaturesError() {
        return hasAbstractFeaturesError;
    }

    public boolean isHasDescriptionError() {
        return hasDescriptionError;
    }

    public boolean isHasContractError() {
        return hasContractError;
    }

    public boolean isHasFeaturesError() {
        return hasFeaturesError;
    }

    /**
     * The price and address checks share typeOfBundle, so each one removes only its own keys
     * instead of clearing the whole bundle.
     */
    private Bundle typeOfBundle = new Bundle();
    private Bundle featuresBundle = new Bundle();
    private Bundle contractBundle = new Bundle();

    public Bundle getTypeOfBundle() {
        return typeOfBundle;
    }

    public Bundle getFeaturesBundle() {
        return featuresBundle;
    }

    public Bundle getContractBundle(){
        return contractBundle;
    }

    /**
     * Returns true only when no check added an entry. The order of the calls sets the order of
     * errorList: for example, no images and an empty description yield front_image and then
     * description.
     */
    public boolean isValidToPublish(CompleteProperty completeProperty) {
        // Only this method clears errorList; the individual check methods only append to it, so
        // calling them directly keeps earlier entries.
        errorList.clear();
        checkMultimediaByPropertyType(completeProperty);
        checkTypeOfByPropertyType(completeProperty);
        checkAddressByPropertyType(completeProperty);
        checkDescriptionByPropertyType(completeProperty);
        checkContractByPropertyType(completeProperty);
        checkFeaturesByPropertyType(completeProperty.getProperty());
        return errorList.size() == 0;
    }

    public void checkFeaturesByPropertyType(Property property) {
        resetFeaturesByPropertyType();
        // A null type would throw NullPointerException from the enum switch, and any type not
        // listed gets no feature checks. Example: a LAND property with main area 0 and land use
        // NONE adds main_area and then land_use.
        switch (property.getType()) {
            case ROOM:
                verifyBathrooms(property.getFeatures());
                verifyMainArea(property.getFeatures());
                break;
            case APARTMENT:
            case HOUSE:
                verifyBedrooms(property.getFeatures());
                verifyBathrooms(property.getFeatures());
                verifyMainArea(property.getFeatures());
                break;
            case OFFICE:
            case RETAIL:
            case WAREHOUSE:
                verifyMainArea(property.getFeatures());
                break;
            case INVESTMENT:
                verifyRoi(property.getFeatures());
                break;
            case LAND:
                verifyMainArea(property.getFeatures());
                verifyLandUse(property.getFeatures());
                break;
        }
    }

    public void checkAddressByPropertyType(CompleteProperty completeProperty) {
        resetAddressError();
        // An address object whose toString is empty is treated like a missing one and yields the
        // single address_not_required entry instead of the four field entries.
        if (completeProperty.getProperty().getAddress() != null && !TextUtils.isEmpty(completeProperty.getProperty().getAddress().toString())) {
            // Each blank field is reported separately, so an address missing both country and
            // state adds two entries and two flags.
            if (TextUtils.isEmpty(completeProperty.getProperty().getAddress().getCountry())) {
                hasAddressError = true;
                errorList.add(R.string.prompt_country);
                typeOfBundle.putBoolean("country", true);
            }
            if (TextUtils.isEmpty(completeProperty.getProperty().getAddress().getPostalCode())) {
                hasAddressError = true;
                errorList.add(R.string.prompt_zip_code);
                typeOfBundle.putBoolean("zipCode", true);
            }
            if (TextUtils.isEmpty(completeProperty.getProperty().getAddress().getState())) {
                hasAddressError = true;
                errorList.add(R.string.prompt_state);
                typeOfBundle.putBoolean("state", true);
            }
            if (TextUtils.isEmpty(completeProperty.getProperty().getAddress().getColony())) {
                hasAddressError = true;
                errorList.add(R.string.prompt_colony);
                typeOfBundle.putBoolean("colony", true);
            }
        } else {
            hasAddressError = true;
            errorList.add(R.string.address_not_required);
            typeOfBundle.putBoolean("AddressObject", true);
        }
    }

    public void checkMultimediaByPropertyType(CompleteProperty completeProperty) {
        hasMultimediaError = false;
        if (completeProperty.getImages() == null || completeProperty.getImages().size() == 0) {
            hasMultimediaError = true;
            errorList.add(R.string.front_image);
        }
    }

    public void checkTypeOfByPropertyType(CompleteProperty completeProperty) {
        hasTypeOfError = false;
        typeOfBundle.remove("price");
        // Only a price of exactly zero is flagged.
        if (completeProperty.getProperty().getPrice() == 0) {
            hasTypeOfError = true;
            errorList.add(R.string.price);
            typeOfBundle.putBoolean("price", true);
        }
    }

    public void checkDescriptionByPropertyType(CompleteProperty completeProperty) {
        hasDescriptionError = false;
        if (TextUtils.isEmpty(completeProperty.getProperty().getDescription())) {
            hasDescriptionError = true;
            errorList.add(R.string.description);
        }
    }


    public void checkContractByPropertyType(CompleteProperty completeProperty) {
        hasContractError = false;
        // Clearing the whole bundle is fine here because, within this class, only this method
        // writes to contractBundle.
        contractBundle.clear();

        // Shared commission is required only for MLS listings, so a non-MLS listing never produces
        // a contract error.
        if(completeProperty.getProperty().getPropertyInfo().isMls()){
            if(completeProperty.getProperty().getPropertyInfo().getSharedCommission() == 0){
                hasContractError = true;
                errorList.add(R.string.shared_commission);
                contractBundle.putBoolean("sharedCommission", true);
            }
        }

    }

    /**
     * Resetting the bundle and both flags before the switch means flags from a previous property
     * type do not carry over after the type changes.
     */
    private void resetFeaturesByPropertyType() {
        featuresBundle.clear();
        hasAbstractFeaturesError = false;
        hasFeaturesError = false;
    }


    /**
     * Removes the four field keys and the whole-address key, so a field that was flagged earlier
     * but is now filled no longer shows as missing.
     */
    private void resetAddressError() {
        hasAddressError = false;
        typeOfBundle.remove("AddressObject");
        typeOfBundle.remove("country");
        typeOfBundle.remove("zipCode");
        typeOfBundle.remove("state");
        typeOfBundle.remove("colony");
    }

    /**
     * The ROI check runs only for INVESTMENT properties, and a value of zero counts as missing.
     */
    private void verifyRoi(Features features) {

        if (features.getRoi() == 0) {
            hasAbstractFeaturesError = true;
            hasFeaturesError = true;
            errorList.add(R.string.roi);
            featuresBundle.putBoolean("roi", true);
        }
    }

    private void verifyLandUse(Features features) {
        // Unlike the other feature checks, a missing land use sets hasFeaturesError but leaves
        // hasAbstractFeaturesError unchanged.
        if (features.getLandUse() == LandUseEnum.NONE) {
            hasFeaturesError = true;
            errorList.add(R.string.land_use);
            featuresBundle.putBoolean("landUse", true);
        }
    }

    private void verifyMainArea(Features features) {
        if (features.getMainArea() == 0) {
            hasAbstractFeaturesError = true;
            hasFeaturesError = true;
            errorList.add(R.string.main_area);
            featuresBundle.putBoolean("mainArea", true);
        }
    }

    private void verifyBathrooms(Features features) {
        if (features.getBathrooms() == 0) {
            hasAbstractFeaturesError = true;
            hasFeaturesError = true;
            errorList.add(R.string.bathrooms);
            featuresBundle.putBoolean("bathrroms", true);
        }
    }

    private void verifyBedrooms(Features features) {
        if (features.getBedrooms() == 0) {
            hasAbstractFeaturesError = true;
            hasFeaturesError = true;
            errorList.add(R.string.bedrooms);
            featuresBundle.putBoolean("bedrooms", true);
        }
    }
}
