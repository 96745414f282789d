/*
 * Holds one property listing as a Realm-stored object, turning a Property from the
 * communication-channel model into plain primitive, boxed Integer and String columns. The copying
 * constructor walks the source one value at a time and writes a column only when the source value
 * is non-null, so anything absent keeps the Java default of false, zero or null. Getter and setter
 * pairs then expose each column to the rest of the app. A few getters build ready-to-join address
 * pieces from the stored text, Android string resources and a leading separator, and
 * hasLandFeatures folds twelve location flags into one answer.
 */
package com.cyteza.globalmls.old.db.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.belveno.model.communicationchannel.model.Property;

import io.realm.RealmObject;

import javax.annotation.Nonnull;

/**
 * As a RealmObject subclass, each instance maps to one stored row whose columns are the fields
 * below. The field types fix the column types: createDate, endPublishDate and startPublishDate are
 * the only numeric fields declared as boxed Integer, so they are the only numeric columns that can
 * hold null, while every String column can also be null.
 */
@SuppressWarnings({"unused"})
public class PropertyInfoWrapper extends RealmObject {

    private boolean addressVisibility;
    private long agentId;
    private boolean ampiProperty;
    // Prices are doubles copied straight from the source with no currency conversion; the currency
    // field beside them is kept as a separate int code.
    private double askingPrice;
    private int availability;
    // A float rather than an int, so a count such as 2.5 survives the copy; bedrooms below is an
    // int and only holds whole numbers.
    private float bathrooms;
    private int bedrooms;
    private double bottomLinePrice;
    private String builtIn;
    // Stored as an int, unlike the long date fields below, and copied unchanged; no unit or epoch
    // conversion happens in this class.
    private int changeDate;
    private String city;
    private String colony;
    private double commission;
    private double commissionToShare;
    private boolean complete;
    private long condominiumFeePrice;
    private boolean condominiumFeeValue;
    private int consumerReporting;
    private String country;
    private String cp;
    // Boxed so an absent creation date can stay null instead of becoming 0; getCreateDate returns
    // it as it is, null included.
    private Integer createDate;
    // Currency, availability, landUse, operationType and propertyType are plain int codes copied
    // unchanged; this class attaches no meaning to any value of them.
    private int currency;
    private long dateExclusivityEnd;
    private long dateExclusivityStart;
    private boolean diningRoom;
    // Boxed and possibly null after construction, but getEndPublishDate replaces a null with 0 the
    // first time it is read.
    private Integer endPublishDate;
    private boolean estatus;
    private boolean exclusivity;
    private float floorArea;
    private String frontImage;
    private boolean garden;
    private boolean gym;
    private boolean hiddeInfo;
    // Filled from the id object nested in the source Property, not from a plain number; it stays 0
    // when the source has no id.
    private long id;
    private String inNumber;
    private long investmentPropertyReturnValue;
    private float landArea;
    private int landUse;
    // Latitude and longitude are floats taken from the source's location object, and both stay 0.0
    // when that location is absent.
    private float latitude;
    private boolean leaseTransfer;
    private long leaseTransferPrice;
    private long listingAgreementEndDate;
    private long listingAgreementStartDate;
    private float longitude;
    private String lt;
    private boolean meetingRoom;
    private String mz;
    // Holds only the value extracted from the source's notes object, not the object itself.
    private String notes;
    private float officeArea;
    private int operationType;
    private String outNumber;
    private long ownerId;
    private int parkingSpaces;
    private boolean pool;
    private int propertyBrand;
    private int propertyType;
    private String qualities;
    private boolean securityGuard;
    private boolean sharedComission;
    // Like endPublishDate, this may be null until its getter is first called, which then stores 0.
    private Integer startPublishDate;
    private String state;
    private boolean storage;
    private float storageArea;
    private String street;
    private long timeToPublish;
    private String unitValue;
    private double usdPrice;
    private String uuid;
    private boolean visitorParking;
    //extra data
    private boolean uploaded;

    // This field and all that follow are filled by the second block of the copying constructor, in
    // the same order as they are declared here.
    private long adminId;
    private boolean balcony;
    private boolean maidsBathroom;
    private boolean jacuzzi;
    private boolean playGround;
    private boolean playRoom;
    private boolean furnished;
    private boolean highSpeedInternet;
    private boolean reception;
    private boolean adjacentPicnic;
    private boolean adjacentGym;
    private boolean openSpace;
    private boolean airConditioner;
    private boolean adjacentCommerce;
    private boolean nearTransportStation;
    private boolean mixedBuilding;
    private boolean facingStreet;
    private boolean maneuverArea;
    private boolean kitchenServices;
    private boolean finishings;
    private boolean mezzanine;
    private boolean inShoppingCenter;
    private boolean onMainAvenue;
    private boolean inCommercialArea;
    private boolean customerParking;
    private boolean doubleHeight;
    private boolean railYard;
    private boolean platforms;
    private boolean highResistanceFloors;
    private boolean offices;
    private boolean dressingRooms;
    private boolean inIndustrialPark;
    private boolean naturalLighting;
    private boolean railSpur;
    private boolean nearSchools;
    private boolean nearShops;
    private boolean onQuietRoad;
    private boolean nearHospital;
    private boolean nearPublicTransportation;
    private boolean nearFitnessCentre;
    private boolean goodReachableTraffic;
    private boolean nearHighway;
    private boolean downtown;
    private boolean nearPark;
    private boolean onBusyRoad;
    private boolean countrySide;


    // Realm builds instances through a public no-argument constructor when it reads rows, so this
    // one must stay; it leaves every field at its default.
    @SuppressWarnings("unused")
    public PropertyInfoWrapper() {
    }

    // Copies every value of the source Property into this object, one guarded step per field, and
    // sets every field except uploaded. Each step runs only when the source getter returns
    // non-null, so a field the source leaves out keeps its default. For example, a source with no
    // bedrooms leaves bedrooms at 0, and a source with no city leaves city null. The steps write
    // distinct fields, so their order does not change the result.
    public PropertyInfoWrapper(@Nonnull Property property) {

        // The Nonnull annotation does not stop a null at run time, so this guard returns early and
        // yields an object with every field at its default instead of throwing.
        if (property == null)
            return;

        // The setters take primitives, so passing a null Boolean, Integer, Long or similar
        // straight through would throw a NullPointerException during unboxing; checking first
        // avoids that and keeps the default.
        if (property.getAddressVisibility() != null) {
            setAddressVisibility(property.getAddressVisibility());
        }
        if (property.getAgentId() != null) {
            setAgentId(property.getAgentId());
        }
        if (property.getAmpiProperty() != null) {
            setAmpiProperty(property.getAmpiProperty());

        }
        if (property.getAskingPrice() != null) {
            setAskingPrice(property.getAskingPrice());

        }
        if (property.getAvailability() != null) {
            setAvailability(property.getAvailability());

        }
        if (property.getBathrooms() != null) {
            setBathrooms(property.getBathrooms());

        }
        if (property.getBedrooms() != null) {
            setBedrooms(property.getBedrooms());

        }
        if (property.getBottomLinePrice() != null) {
            setBottomLinePrice(property.getBottomLinePrice());

        }
        // Copied out of declaration order; this is harmless because no step reads a field that
        // another step writes.
        if (property.getPropertyBrand() != null) {
            setPropertyBrand(property.getPropertyBrand());

        }
        // String values are copied by reference with no trimming, so an empty source string is
        // stored as empty, not as null.
        if (property.getBuiltIn() != null) {
            setBuiltIn(property.getBuiltIn());

        }
        if (property.getChangeDate() != null) {
            setChangeDate(property.getChangeDate());

        }
        if (property.getCity() != null) {
            setCity(property.getCity());

        }
        if (property.getColony() != null) {
            setColony(property.getColony());

        }
        if (property.getCommission() != null) {
            setCommission(property.getCommission());

        }
        if (property.getCommissionToShare() != null) {
            setCommissionToShare(property.getCommissionToShare());

        }
        if (property.getComplete() != null) {
            setComplete(property.getComplete());

        }
        if (property.getCondominiumFeePrice() != null) {
            setCondominiumFeePrice(property.getCondominiumFeePrice());

        }
        if (property.getCondominiumFeeValue() != null) {
            setCondominiumFeeValue(property.getCondominiumFeeValue());

        }
        if (property.getConsumerReporting() != null) {
            setConsumerReporting(property.getConsumerReporting());

        }
        if (property.getCountry() != null) {
            setCountry(property.getCountry());

        }
        if (property.getCp() != null) {
            setCp(property.getCp());

        }
        // Passed through as an Integer with no unboxing, so this guard only decides whether the
        // field is written at all.
        if (property.getCreateDate() != null) {
            setCreateDate(property.getCreateDate());

        }
        if (property.getCurrency() != null) {
            setCurrency(property.getCurrency());

        }
        if (property.getDateExclusivityEnd() != null) {
            setDateExclusivityEnd(property.getDateExclusivityEnd());

        }
        if (property.getDateExclusivityStart() != null) {
            setDateExclusivityStart(property.getDateExclusivityStart());

        }
        if (property.getDiningRoom() != null) {
            setDiningRoom(property.getDiningRoom());

        }
        // Copied as a boxed Integer; when the source is null the field stays null, and
        // getEndPublishDate will later turn that into 0.
        if (property.getEndPublishDate() != null) {
            setEndPublishDate(property.getEndPublishDate());

        }
        if (property.getEstatus() != null) {
            setEstatus(property.getEstatus());

        }
        if (property.getExclusivity() != null) {
            setExclusivity(property.getExclusivity());

        }
        if (property.getFloorArea() != null) {
            setFloorArea(property.getFloorArea());

        }
        if (property.getFrontImage() != null) {
            setFrontImage(property.getFrontImage());

        }
        if (property.getGarden() != null) {
            setGarden(property.getGarden());

        }
        if (property.getGym() != null) {
            setGym(property.getGym());

        }
        if (property.getHiddeInfo() != null) {
            setHiddeInfo(property.getHiddeInfo());

        }
        // Only the outer id object is checked for null; the stored value is whatever that object's
        // own getId returns.
        if (property.getId() != null) {
            setId(property.getId().getId());

        }
        if (property.getInNumber() != null) {
            setInNumber(property.getInNumber());

        }
        if (property.getInvestmentPropertyReturnValue() != null) {
            setInvestmentPropertyReturnValue(property.getInvestmentPropertyReturnValue());

        }
        if (property.getLandArea() != null) {
            setLandArea(property.getLandArea());

        }
        // Latitude and longitude are copied in two separate steps that both check the same
        // location object. Moving or removing one step without the other would leave that
        // coordinate at 0.0 while the other is filled.
        if (property.getLocation() != null) {
            setLatitude(property.getLocation().getLatitude());
        }

        if (property.getLandUse() != null) {
            setLandUse(property.getLandUse());

        }
        if (property.getLeaseTransfer() != null) {
            setLeaseTransfer(property.getLeaseTransfer());

        }
        if (property.getLeaseTransferPrice() != null) {
            setLeaseTransferPrice(property.getLeaseTransferPrice());

        }
        if (property.getListingAgreementEndDate() != null) {
            setListingAgreementEndDate(property.getListingAgreementEndDate());

        }
        if (property.getListingAgreementStartDate() != null) {
            setListingAgreementStartDate(property.getListingAgreementStartDate());

        }
        // Second half of the coordinate copy started above; it uses the same location null check,
        // so both coordinates are set or both stay 0.0.
        if (property.getLocation() != null) {
            setLongitude(property.getLocation().getLongitude());
        }

        if (property.getLt() != null) {
            setLt(property.getLt());

        }
        if (property.getMeetingRoom() != null) {
            setMeetingRoom(property.getMeetingRoom());

        }
        if (property.getMz() != null) {
            setMz(property.getMz());

        }
        // The notes value is unwrapped from its container object here; only the container is
        // null-checked before getValue is called.
        if (property.getNotes() != null) {
            setNotes(property.getNotes().getValue());

        }
        if (property.getOfficeArea() != null) {
            setOfficeArea(property.getOfficeArea());

        }
        if (property.getOperationType() != null) {
            setOperationType(property.getOperationType());

        }
        if (property.getOutNumber() != null) {
            setOutNumber(property.getOutNumber());

        }
        if (property.getOwnerId() != null) {
            setOwnerId(property.getOwnerId());

        }
        if (property.getParkingSpaces() != null) {
            setParkingSpaces(property.getParkingSpaces());

        }
        if (property.getPool() != null) {
            setPool(property.getPool());

        }
        if (property.getPropertyType() != null) {
            setPropertyType(property.getPropertyType());

        }
        if (property.getQualities() != null) {
            setQualities(property.getQualities());

        }
        if (property.getSecurityGuard() != null) {
            setSecurityGuard(property.getSecurityGuard());

        }
        // The source and this class both use the spelling sharedComission, so the getter and
        // setter names match one to one.
        if (property.getSharedComission() != null) {
            setSharedComission(property.getSharedComission());

        }
        // Same pattern as the end publish date: a null source value leaves the boxed field null
        // until its getter fills in 0.
        if (property.getStartPublishDate() != null) {
            setStartPublishDate(property.getStartPublishDate());

        }
        if (property.getState() != null) {
            setState(property.getState());

        }
        if (property.getStorage() != null) {
            setStorage(property.getStorage());

        }
        if (property.getStorageArea() != null) {
            setStorageArea(property.getStorageArea());

        }
        if (property.getStreet() != null) {
            setStreet(property.getStreet());

        }
        if (property.getTimeToPublish() != null) {
            setTimeToPublish(property.getTimeToPublish());

        }
        if (property.getUnitValue() != null) {
            setUnitValue(property.getUnitValue());

        }
        if (property.getUsdPrice() != null) {
            setUsdPrice(property.getUsdPrice());

        }
        if (property.getUuid() != null) {
            setUuid(property.getUuid());

        }
        if (property.getVisitorParking() != null) {
            setVisitorParking(property.getVisitorParking());

        }

        // The second block copies the features and location flags. Its braces hold no blank lines,
        // but each step follows the same null-guard rule as the first block.
        if (property.getAdminId() != null) {
            setAdminId(property.getAdminId());
        }
        if (property.getBalcony() != null) {
            setBalcony(property.getBalcony());
        }
        if (property.getMaidsBathroom() != null) {
            setMaidsBathroom(property.getMaidsBathroom());
        }
        if (property.getJacuzzi() != null) {
            setJacuzzi(property.getJacuzzi());
        }
        // Source and target names differ in case here (getPlayground into setPlayGround, and
        // getPlayroom into setPlayRoom below), so a rename on either side must keep this pairing.
        if (property.getPlayground() != null) {
            setPlayGround(property.getPlayground());
        }
        if (property.getPlayroom() != null) {
            setPlayRoom(property.getPlayroom());
        }
        if (property.getFurnished() != null) {
            setFurnished(property.getFurnished());
        }
        if (property.getHighSpeedInternet() != null) {
            setHighSpeedInternet((property.getHighSpeedInternet()));
        }
        if (property.getReception() != null) {
            setReception(property.getReception());
        }
        if (property.getAdjacentPicnic() != null) {
            setAdjacentPicnic(property.getAdjacentPicnic());
        }
        if (property.getAdjacentGym() != null) {
            setAdjacentGym(property.getAdjacentGym());
        }
        if (property.getOpenSpace() != null) {
            setOpenSpace(property.getOpenSpace());
        }
        if (property.getAirConditioner() != null) {
            setAirConditioner(property.getAirConditioner());
        }
        if (property.getAdjacentCommerce() != null) {
            setAdjacentCommerce(property.getAdjacentCommerce());
        }
        // The plural source getter getNearTransportStations feeds the singular field
        // nearTransportStation.
        if (property.getNearTransportStations() != null) {
            setNearTransportStation(property.getNearTransportStations());
        }
        if (property.getMixedBuilding() != null) {
            setMixedBuilding(property.getMixedBuilding());
        }
        if (property.getFacingStreet() != null) {
            setFacingStreet(property.getFacingStreet());
        }
        if (property.getManeuverArea() != null) {
            setManeuverArea(property.getManeuverArea());
        }
        if (property.getKitchenServices() != null) {
            setKitchenServices(property.getKitchenServices());
        }
        if (property.getFinishings() != null) {
            setFinishings(property.getFinishings());
        }
        if (property.getMezzanine() != null) {
            setMezzanine(property.getMezzanine());
        }
        if (property.getInShoppingCenter() != null) {
            setInShoppingCenter(property.getInShoppingCenter());
        }
        if (property.getOnMainAvenue() != null) {
            setOnMainAvenue(property.getOnMainAvenue());
        }
        if (property.getInCommercialArea() != null) {
            setInCommercialArea(property.getInCommercialArea());
        }
        if (property.getCustomerParking() != null) {
            setCustomerParking(property.getCustomerParking());
        }
        if (property.getDoubleHeight() != null) {
            setDoubleHeight(property.getDoubleHeight());
        }
        // The source getter is spelled getRailyard while the setter is setRailYard; they are the
        // same flag.
        if (property.getRailyard()!= null) {
            setRailYard(property.getRailyard());
        }
        if (property.getPlatforms() != null) {
            setPlatforms(property.getPlatforms());
        }
        if (property.getHighResistanceFloors() != null) {
            setHighResistanceFloors(property.getHighResistanceFloors());
        }
        if (property.getOffices() != null) {
            setOffices(property.getOffices());
        }
        if (property.getDressingRooms() != null) {
            setDressingRooms(property.getDressingRooms());
        }
        if (property.getInIndustrialPark() != null) {
            setInIndustrialPark(property.getInIndustrialPark());
        }
        if (property.getNaturalLighting() != null) {
            setNaturalLighting(property.getNaturalLighting());
        }
        if (property.getRailSpur() != null) {
            setRailSpur(property.getRailSpur());
        }
        // This flag and the eleven after it are the location flags that hasLandFeatures checks
        // together.
        if (property.getNearSchools() != null) {
            setNearSchools(property.getNearSchools());
        }
        if (property.getNearShops() != null) {
            setNearShops(property.getNearShops());
        }
        if (property.getOnQuietRoad() != null) {
            setOnQuietRoad(property.getOnQuietRoad());
        }
        if (property.getNearHospital() != null) {
            setNearHospital(property.getNearHospital());
        }
        if (property.getNearPublicTransportation() != null) {
            setNearPublicTransportation(property.getNearPublicTransportation());
        }
        if (property.getNearFitnessCentre() != null) {
            setNearFitnessCentre(property.getNearFitnessCentre());
        }
        if (property.getGoodReachableTraffic() != null) {
            setGoodReachableTraffic(property.getGoodReachableTraffic());
        }
        if (property.getNearHighway() != null) {
            setNearHighway(property.getNearHighway());
        }
        if (property.getDowntown() != null) {
            setDowntown(property.getDowntown());
        }
        if (property.getNearPark() != null) {
            setNearPark(property.getNearPark());
        }
        if (property.getOnBusyRoad() != null) {
            setOnBusyRoad(property.getOnBusyRoad());
        }
        // Last copy step. The uploaded field has no source value, so a freshly converted object
        // always starts with uploaded false.
        if (property.getCountrySide() != null) {
            setCountrySide(property.getCountrySide());
        }
    }

    // The adminId accessors sit apart from the first block's accessors, but they behave the same
    // as every other plain pair.
    public long getAdminId() {
        return adminId;
    }

    public void setAdminId(long adminId) {
        this.adminId = adminId;
    }

    public boolean isAddressVisibility() {
        return addressVisibility;
    }

    // Setters store the given value as it is with no validation, so negative prices, areas or
    // counts are accepted as they come.
    public void setAddressVisibility(boolean addressVisibility) {
        this.addressVisibility = addressVisibility;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public boolean isAmpiProperty() {
        return ampiProperty;
    }

    public void setAmpiProperty(boolean ampiProperty) {
        this.ampiProperty = ampiProperty;
    }

    public double getAskingPrice() {
        return askingPrice;
    }

    public void setAskingPrice(double askingPrice) {
        this.askingPrice = askingPrice;
    }

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public float getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(float bathrooms) {
        this.bathrooms = bathrooms;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(int bedrooms) {
        this.bedrooms = bedrooms;
    }

    public double getBottomLinePrice() {
        return bottomLinePrice;
    }

    public void setBottomLinePrice(double bottomLinePrice) {
        this.bottomLinePrice = bottomLinePrice;
    }

    // String getters return the stored reference, which may be null or empty; the formatted
    // variants below are the ones that turn both cases into an empty string.
    public String getBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(String builtIn) {
        this.builtIn = builtIn;
    }

    public int getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(int changeDate) {
        this.changeDate = changeDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getColony() {
        return colony;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    // Gives the colony with a leading comma and space so it can be appended to an address line, or
    // an empty string when colony is null or empty. For example, "Roma" gives ", Roma" and null
    // gives "".
    public String getFormattedColony() {
        return (TextUtils.isEmpty(colony)) ? "" : String.format(", %s", colony);
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommissionToShare() {
        return commissionToShare;
    }

    public void setCommissionToShare(double commissionToShare) {
        this.commissionToShare = commissionToShare;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public long getCondominiumFeePrice() {
        return condominiumFeePrice;
    }

    public void setCondominiumFeePrice(long condominiumFeePrice) {
        this.condominiumFeePrice = condominiumFeePrice;
    }

    public boolean isCondominiumFeeValue() {
        return condominiumFeeValue;
    }

    public void setCondominiumFeeValue(boolean condominiumFeeValue) {
        this.condominiumFeeValue = condominiumFeeValue;
    }

    public int getConsumerReporting() {
        return consumerReporting;
    }

    public void setConsumerReporting(int consumerReporting) {
        this.consumerReporting = consumerReporting;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    // Same pattern as the colony: "Mexico" gives ", Mexico", and a null or empty country gives "",
    // so appending it never leaves a stray comma.
    public String getFormattedCountry() {
        return (TextUtils.isEmpty(country)) ? "" : String.format(", %s", country);
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    // Unlike the publish-date getters, this one does not default, so a caller that unboxes the
    // result must handle null.
    public Integer getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Integer createDate) {
        this.createDate = createDate;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public long getDateExclusivityEnd() {
        return dateExclusivityEnd;
    }

    public void setDateExclusivityEnd(long dateExclusivityEnd) {
        this.dateExclusivityEnd = dateExclusivityEnd;
    }

    public long getDateExclusivityStart() {
        return dateExclusivityStart;
    }

    public void setDateExclusivityStart(long dateExclusivityStart) {
        this.dateExclusivityStart = dateExclusivityStart;
    }

    public boolean isDiningRoom() {
        return diningRoom;
    }

    public void setDiningRoom(boolean diningRoom) {
        this.diningRoom = diningRoom;
    }

    // Replaces a null field with 0 and stores it, so after this call the field itself holds 0 and
    // later reads skip the branch. The return value is therefore never null, even for an object
    // built with no end date.
    public Integer getEndPublishDate() {
        if (endPublishDate == null) endPublishDate = 0;
        return endPublishDate;
    }

    public void setEndPublishDate(Integer endPublishDate) {
        this.endPublishDate = endPublishDate;
    }

    public boolean isEstatus() {
        return estatus;
    }

    public void setEstatus(boolean estatus) {
        this.estatus = estatus;
    }

    public boolean isExclusivity() {
        return exclusivity;
    }

    public void setExclusivity(boolean exclusivity) {
        this.exclusivity = exclusivity;
    }

    public float getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(float floorArea) {
        this.floorArea = floorArea;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public boolean isGarden() {
        return garden;
    }

    public void setGarden(boolean garden) {
        this.garden = garden;
    }

    public boolean isGym() {
        return gym;
    }

    public void setGym(boolean gym) {
        this.gym = gym;
    }

    public boolean isHiddeInfo() {
        return hiddeInfo;
    }

    public void setHiddeInfo(boolean hiddeInfo) {
        this.hiddeInfo = hiddeInfo;
    }

    public String getInNumber() {
        return inNumber;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    // Needs a Context to read the in_number_prefix resource. The result starts with a space,
    // followed directly by the prefix and then the number with no space between them; a null or
    // empty inNumber gives "" and the resource is not read.
    public String getFormatterInNumber(Context context) {
        return TextUtils.isEmpty(inNumber) ? "" : String.format(" %s%s", context.getString(R.string.in_number_prefix), inNumber);
    }

    public long getInvestmentPropertyReturnValue() {
        return investmentPropertyReturnValue;
    }

    public void setInvestmentPropertyReturnValue(long investmentPropertyReturnValue) {
        this.investmentPropertyReturnValue = investmentPropertyReturnValue;
    }

    public float getLandArea() {
        return landArea;
    }

    public void setLandArea(float landArea) {
        this.landArea = landArea;
    }

    public int getLandUse() {
        return landUse;
    }

    public void setLandUse(int landUse) {
        this.landUse = landUse;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public boolean isLeaseTransfer() {
        return leaseTransfer;
    }

    public void setLeaseTransfer(boolean leaseTransfer) {
        this.leaseTransfer = leaseTransfer;
    }

    public long getLeaseTransferPrice() {
        return leaseTransferPrice;
    }

    public void setLeaseTransferPrice(long leaseTransferPrice) {
        this.leaseTransferPrice = leaseTransferPrice;
    }

    public long getListingAgreementEndDate() {
        return listingAgreementEndDate;
    }

    public void setListingAgreementEndDate(long listingAgreementEndDate) {
        this.listingAgreementEndDate = listingAgreementEndDate;
    }

    public long getListingAgreementStartDate() {
        return listingAgreementStartDate;
    }

    public void setListingAgreementStartDate(long listingAgreementStartDate) {
        this.listingAgreementStartDate = listingAgreementStartDate;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    // The result is a space, the lt_prefix resource text, another space, then the stored value; a
    // null or empty lt gives "" without reading any resource.
    public String getFormattedLt(Context context) {
        return TextUtils.isEmpty(lt) ? "" : String.format(" %s %s", context.getString(R.string.lt_prefix), lt);
    }

    public boolean isMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(boolean meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public String getMz() {
        return mz;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    // Built the same way as getFormattedLt, but with the mz_prefix resource: a leading space, the
    // prefix, a space, then the value, or "" when mz is null or empty.
    public String getFormattedMz(Context context) {
        return TextUtils.isEmpty(mz) ? "" : String.format(" %s %s", context.getString(R.string.mz_prefix), mz);
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public float getOfficeArea() {
        return officeArea;
    }

    public void setOfficeArea(float officeArea) {
        this.officeArea = officeArea;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    // Unlike the in-number form, there is no leading space here: the outNumberPrefix resource text
    // is joined directly to the number, and a null or empty outNumber gives "".
    public String getFormattedOutNumber(Context context) {
        return TextUtils.isEmpty(outNumber) ? "" : String.format("%s%s", context.getString(R.string.outNumberPrefix), outNumber);
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public int getParkingSpaces() {
        return parkingSpaces;
    }

    public void setParkingSpaces(int parkingSpaces) {
        this.parkingSpaces = parkingSpaces;
    }

    public int getPropertyBrand() {
        return propertyBrand;
    }

    public void setPropertyBrand(int propertyBrand) {
        this.propertyBrand = propertyBrand;
    }

    public boolean isPool() {
        return pool;
    }

    public void setPool(boolean pool) {
        this.pool = pool;
    }

    // Returns 0 for an object whose source had no id, so 0 cannot be told apart from a real id of
    // 0 by this getter alone.
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQualities() {
        return qualities;
    }

    public void setQualities(String qualities) {
        this.qualities = qualities;
    }

    public boolean isSecurityGuard() {
        return securityGuard;
    }

    public void setSecurityGuard(boolean securityGuard) {
        this.securityGuard = securityGuard;
    }

    public boolean isSharedComission() {
        return sharedComission;
    }

    public void setSharedComission(boolean sharedComission) {
        this.sharedComission = sharedComission;
    }

    // Works like getEndPublishDate: a null field is replaced by 0 and stored, so the value
    // returned is never null.
    public Integer getStartPublishDate() {
        if (startPublishDate == null) startPublishDate = 0;
        return startPublishDate;
    }

    public void setStartPublishDate(Integer startPublishDate) {
        this.startPublishDate = startPublishDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    // Gives the state with a leading ", " for appending to an address line, or "" when it is null
    // or empty; "Jalisco" becomes ", Jalisco".
    public String getFormattedState() {
        return TextUtils.isEmpty(state) ? "" : String.format(", %s", state);
    }

    public boolean isStorage() {
        return storage;
    }

    public void setStorage(boolean storage) {
        this.storage = storage;
    }

    public float getStorageArea() {
        return storageArea;
    }

    public void setStorageArea(float storageArea) {
        this.storageArea = storageArea;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    // The street_prefix resource text is joined directly to the street with no separator and no
    // leading space; a null or empty street gives "" without reading the resource.
    public String getFormattedStreed(Context context) {
        return TextUtils.isEmpty(street) ? "" : String.format("%s%s", context.getString(R.string.street_prefix), street);
    }

    public long getTimeToPublish() {
        return timeToPublish;
    }

    public void setTimeToPublish(long timeToPublish) {
        this.timeToPublish = timeToPublish;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public double getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(double usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isVisitorParking() {
        return visitorParking;
    }

    public void setVisitorParking(boolean visitorParking) {
        this.visitorParking = visitorParking;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    // The constructor never writes this flag; it changes only through setUploaded, so it can
    // record local state separately from the copied Property data.
    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    // From here on, the feature and location flags are plain boolean pairs; each reads false
    // unless the constructor found a non-null source value or a setter changed it.
    public boolean isBalcony() {
        return balcony;
    }

    public void setBalcony(boolean balcony) {
        this.balcony = balcony;
    }

    public boolean isMaidsBathroom() {
        return maidsBathroom;
    }

    public void setMaidsBathroom(boolean maidsBathroom) {
        this.maidsBathroom = maidsBathroom;
    }

    public boolean isJacuzzi() {
        return jacuzzi;
    }

    public void setJacuzzi(boolean jacuzzi) {
        this.jacuzzi = jacuzzi;
    }

    public boolean isPlayGround() {
        return playGround;
    }

    public void setPlayGround(boolean playGround) {
        this.playGround = playGround;
    }

    public boolean isPlayRoom() {
        return playRoom;
    }

    public void setPlayRoom(boolean playRoom) {
        this.playRoom = playRoom;
    }

    public boolean isFurnished() {
        return furnished;
    }

    public void setFurnished(boolean furnished) {
        this.furnished = furnished;
    }

    public boolean isHighSpeedInternet() {
        return highSpeedInternet;
    }

    public void setHighSpeedInternet(boolean highSpeedInternet) {
        this.highSpeedInternet = highSpeedInternet;
    }

    public boolean isReception() {
        return reception;
    }

    public void setReception(boolean reception) {
        this.reception = reception;
    }

    public boolean isAdjacentPicnic() {
        return adjacentPicnic;
    }

    public void setAdjacentPicnic(boolean adjacentPicnic) {
        this.adjacentPicnic = adjacentPicnic;
    }

    public boolean isAdjacentGym() {
        return adjacentGym;
    }

    public void setAdjacentGym(boolean adjacentGym) {
        this.adjacentGym = adjacentGym;
    }

    public boolean isOpenSpace() {
        return openSpace;
    }

    public void setOpenSpace(boolean openSpace) {
        this.openSpace = openSpace;
    }

    public boolean isAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(boolean airConditioner) {
        this.airConditioner = airConditioner;
    }

    public boolean isAdjacentCommerce() {
        return adjacentCommerce;
    }

    public void setAdjacentCommerce(boolean adjacentCommerce) {
        this.adjacentCommerce = adjacentCommerce;
    }

    public boolean isNearTransportStation() {
        return nearTransportStation;
    }

    public void setNearTransportStation(boolean nearTransportStation) {
        this.nearTransportStation = nearTransportStation;
    }

    public boolean isMixedBuilding() {
        return mixedBuilding;
    }

    public void setMixedBuilding(boolean mixedBuilding) {
        this.mixedBuilding = mixedBuilding;
    }

    public boolean isFacingStreet() {
        return facingStreet;
    }

    public void setFacingStreet(boolean facingStreet) {
        this.facingStreet = facingStreet;
    }

    public boolean isManeuverArea() {
        return maneuverArea;
    }

    public void setManeuverArea(boolean maneuverArea) {
        this.maneuverArea = maneuverArea;
    }

    public boolean isKitchenServices() {
        return kitchenServices;
    }

    public void setKitchenServices(boolean kitchenServices) {
        this.kitchenServices = kitchenServices;
    }

    public boolean isFinishings() {
        return finishings;
    }

    public void setFinishings(boolean finishings) {
        this.finishings = finishings;
    }

    public boolean isMezzanine() {
        return mezzanine;
    }

    public void setMezzanine(boolean mezzanine) {
        this.mezzanine = mezzanine;
    }

    public boolean isInShoppingCenter() {
        return inShoppingCenter;
    }

    public void setInShoppingCenter(boolean inShoppingCenter) {
        this.inShoppingCenter = inShoppingCenter;
    }

    public boolean isOnMainAvenue() {
        return onMainAvenue;
    }

    public void setOnMainAvenue(boolean onMainAvenue) {
        this.onMainAvenue = onMainAvenue;
    }

    public boolean isInCommercialArea() {
        return inCommercialArea;
    }

    public void setInCommercialArea(boolean inCommercialArea) {
        this.inCommercialArea = inCommercialArea;
    }

    public boolean isCustomerParking() {
        return customerParking;
    }

    public void setCustomerParking(boolean customerParking) {
        this.customerParking = customerParking;
    }

    public boolean isDoubleHeight() {
        return doubleHeight;
    }

    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    // The only field in this stretch with a different spelling in the source, where the getter is
    // getRailyard.
    public boolean isRailYard() {
        return railYard;
    }

    public void setRailYard(boolean railYard) {
        this.railYard = railYard;
    }

    public boolean isPlatforms() {
        return platforms;
    }

    public void setPlatforms(boolean platforms) {
        this.platforms = platforms;
    }

    public boolean isHighResistanceFloors() {
        return highResistanceFloors;
    }

    public void setHighResistanceFloors(boolean highResistanceFloors) {
        this.highResistanceFloors = highResistanceFloors;
    }

    public boolean isOffices() {
        return offices;
    }

    public void setOffices(boolean offices) {
        this.offices = offices;
    }

    public boolean isDressingRooms() {
        return dressingRooms;
    }

    public void setDressingRooms(boolean dressingRooms) {
        this.dressingRooms = dressingRooms;
    }

    public boolean isInIndustrialPark() {
        return inIndustrialPark;
    }

    public void setInIndustrialPark(boolean inIndustrialPark) {
        this.inIndustrialPark = inIndustrialPark;
    }

    public boolean isNaturalLighting() {
        return naturalLighting;
    }

    public void setNaturalLighting(boolean naturalLighting) {
        this.naturalLighting = naturalLighting;
    }

    public boolean isRailSpur() {
        return railSpur;
    }

    public void setRailSpur(boolean railSpur) {
        this.railSpur = railSpur;
    }

    // The twelve flags from nearSchools through countrySide are the ones hasLandFeatures reads;
    // adding a new location flag here does not include it there unless the expression is extended.
    public boolean isNearSchools() {
        return nearSchools;
    }

    public void setNearSchools(boolean nearSchools) {
        this.nearSchools = nearSchools;
    }

    public boolean isNearShops() {
        return nearShops;
    }

    public void setNearShops(boolean nearShops) {
        this.nearShops = nearShops;
    }

    public boolean isOnQuietRoad() {
        return onQuietRoad;
    }

    public void setOnQuietRoad(boolean onQuietRoad) {
        this.onQuietRoad = onQuietRoad;
    }

    public boolean isNearHospital() {
        return nearHospital;
    }

    public void setNearHospital(boolean nearHospital) {
        this.nearHospital = nearHospital;
    }

    public boolean isNearPublicTransportation() {
        return nearPublicTransportation;
    }

    public void setNearPublicTransportation(boolean nearPublicTransportation) {
        this.nearPublicTransportation = nearPublicTransportation;
    }

    public boolean isNearFitnessCentre() {
        return nearFitnessCentre;
    }

    public void setNearFitnessCentre(boolean nearFitnessCentre) {
        this.nearFitnessCentre = nearFitnessCentre;
    }

    public boolean isGoodReachableTraffic() {
        return goodReachableTraffic;
    }

    public void setGoodReachableTraffic(boolean goodReachableTraffic) {
        this.goodReachableTraffic = goodReachableTraffic;
    }

    public boolean isNearHighway() {
        return nearHighway;
    }

    public void setNearHighway(boolean nearHighway) {
        this.nearHighway = nearHighway;
    }

    public boolean isDowntown() {
        return downtown;
    }

    public void setDowntown(boolean downtown) {
        this.downtown = downtown;
    }

    public boolean isNearPark() {
        return nearPark;
    }

    public void setNearPark(boolean nearPark) {
        this.nearPark = nearPark;
    }

    public boolean isOnBusyRoad() {
        return onBusyRoad;
    }

    public void setOnBusyRoad(boolean onBusyRoad) {
        this.onBusyRoad = onBusyRoad;
    }

    public boolean isCountrySide() {
        return countrySide;
    }

    public void setCountrySide(boolean countrySide) {
        this.countrySide = countrySide;
    }

    // Returns true when at least one of the twelve location flags is set, and false when all are
    // false, which is the state of a freshly built object. The || chain stops at the first true
    // flag. Reading through the getters rather than the fields means a Realm-managed instance,
    // whose data comes through accessors, gives the stored values.
    public boolean hasLandFeatures() {
        return isNearSchools() || isNearShops() || isOnQuietRoad() || isNearHospital() ||
                isNearPublicTransportation() || isNearFitnessCentre() || isGoodReachableTraffic()
                || isNearHighway() || isDowntown() || isNearPark() || isOnBusyRoad() ||
                isCountrySide();
    }
}
