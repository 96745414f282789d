/*
 * Upgrades a Realm database schema step by step, from the version the file was written with to the
 * current one. The single migrate method runs a chain of version checks. Each block applies one
 * version's field additions and removals, then raises oldVersion so the next block runs in the
 * same call. The steps change three object schemas, looked up by the simple class names of
 * PropertyInfoWrapper, SearchFilters and UserWrapper. The blocks must stay in ascending version
 * order, because each one only runs once the block before it has raised the counter.
 */
package com.cyteza.globalmls.old.db.migrator;

import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrator implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm addresses classes and fields by name strings, not by model classes, which
        // is why each step looks its schema up with getSimpleName().
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            // A null result means this class is not in the file's schema. The step is then skipped
            // for it, but the version counter still advances below.
            RealmObjectSchema propertyWrapperSchema = schema.get(PropertyInfoWrapper.class.getSimpleName());
            if (propertyWrapperSchema != null) {
                // Adds 33 boolean feature flags. Realm rejects a field name that already exists,
                // so this block must run only on a version-0 file.
                propertyWrapperSchema.addField("balcony", boolean.class);
                propertyWrapperSchema.addField("maidsBathroom", boolean.class);
                propertyWrapperSchema.addField("jacuzzi", boolean.class);
                propertyWrapperSchema.addField("playGround", boolean.class);
                propertyWrapperSchema.addField("playRoom", boolean.class);
                propertyWrapperSchema.addField("furnished", boolean.class);
                propertyWrapperSchema.addField("highSpeedInternet", boolean.class);
                propertyWrapperSchema.addField("reception", boolean.class);
                propertyWrapperSchema.addField("adjacentPicnic", boolean.class);
                propertyWrapperSchema.addField("adjacentGym", boolean.class);
                propertyWrapperSchema.addField("openSpace", boolean.class);
                propertyWrapperSchema.addField("airConditioner", boolean.class);
                propertyWrapperSchema.addField("adjacentCommerce", boolean.class);
                propertyWrapperSchema.addField("nearTransportStation", boolean.class);
                propertyWrapperSchema.addField("mixedBuilding", boolean.class);
                propertyWrapperSchema.addField("facingStreet", boolean.class);
                propertyWrapperSchema.addField("maneuverArea", boolean.class);
                propertyWrapperSchema.addField("kitchenServices", boolean.class);
                propertyWrapperSchema.addField("finishings", boolean.class);
                propertyWrapperSchema.addField("mezzanine", boolean.class);
                propertyWrapperSchema.addField("inShoppingCenter", boolean.class);
                propertyWrapperSchema.addField("onMainAvenue", boolean.class);
                propertyWrapperSchema.addField("inCommercialArea", boolean.class);
                propertyWrapperSchema.addField("customerParking", boolean.class);
                propertyWrapperSchema.addField("doubleHeight", boolean.class);
                propertyWrapperSchema.addField("railYard", boolean.class);
                propertyWrapperSchema.addField("platforms", boolean.class);
                propertyWrapperSchema.addField("highResistanceFloors", boolean.class);
                propertyWrapperSchema.addField("offices", boolean.class);
                propertyWrapperSchema.addField("dressingRooms", boolean.class);
                propertyWrapperSchema.addField("inIndustrialPark", boolean.class);
                propertyWrapperSchema.addField("naturalLighting", boolean.class);
                propertyWrapperSchema.addField("railSpur", boolean.class);
            }

            // Raising the local counter is what lets the version-1 block run in this same call;
            // without it the chain would stop after this step.
            oldVersion++;
        }

        if (oldVersion == 1) {
            RealmObjectSchema propertyWrapperSchema = schema.get(PropertyInfoWrapper.class.getSimpleName());
            if (propertyWrapperSchema != null) {
                // Drops four property fields along with their stored values; nothing copies that
                // data elsewhere first.
                propertyWrapperSchema.removeField("partyroom");
                propertyWrapperSchema.removeField("livingRoom");
                propertyWrapperSchema.removeField("kitchen");
                propertyWrapperSchema.removeField("businessCenter");
            }
            RealmObjectSchema searchFiltersSchema = schema.get(SearchFilters.class.getSimpleName());
            if (searchFiltersSchema != null) {
                // minBuildIn is removed and a separate int field minPrice is added, so no stored
                // minBuildIn value carries over into minPrice.
                searchFiltersSchema.removeField("minBuildIn");
                searchFiltersSchema.addField("minPrice", int.class);
            }

            oldVersion++;
        }

        if (oldVersion == 2) {
            // Gives SearchFilters the same 33 boolean flags that PropertyInfoWrapper received in
            // the version-0 step, in a different order. It also removes four has-prefixed fields
            // whose names mirror the property fields dropped at version 1.
            RealmObjectSchema searchFiltersSchema = schema.get(SearchFilters.class.getSimpleName());
            if (searchFiltersSchema != null) {
                searchFiltersSchema.addField("railSpur", boolean.class);
                searchFiltersSchema.addField("naturalLighting", boolean.class);
                searchFiltersSchema.addField("inIndustrialPark", boolean.class);
                searchFiltersSchema.addField("dressingRooms", boolean.class);

                searchFiltersSchema.addField("balcony", boolean.class);
                searchFiltersSchema.addField("maidsBathroom", boolean.class);
                searchFiltersSchema.addField("jacuzzi", boolean.class);
                searchFiltersSchema.addField("playGround", boolean.class);
                searchFiltersSchema.addField("playRoom", boolean.class);
                searchFiltersSchema.addField("furnished", boolean.class);
                searchFiltersSchema.addField("highSpeedInternet", boolean.class);
                searchFiltersSchema.addField("reception", boolean.class);
                searchFiltersSchema.addField("adjacentPicnic", boolean.class);
                searchFiltersSchema.addField("adjacentGym", boolean.class);
                searchFiltersSchema.addField("openSpace", boolean.class);
                searchFiltersSchema.addField("airConditioner", boolean.class);
                searchFiltersSchema.addField("adjacentCommerce", boolean.class);
                searchFiltersSchema.addField("nearTransportStation", boolean.class);
                searchFiltersSchema.addField("mixedBuilding", boolean.class);
                searchFiltersSchema.addField("facingStreet", boolean.class);
                searchFiltersSchema.addField("maneuverArea", boolean.class);
                searchFiltersSchema.addField("kitchenServices", boolean.class);
                searchFiltersSchema.addField("finishings", boolean.class);
                searchFiltersSchema.addField("mezzanine", boolean.class);
                searchFiltersSchema.addField("inShoppingCenter", boolean.class);
                searchFiltersSchema.addField("onMainAvenue", boolean.class);
                searchFiltersSchema.addField("inCommercialArea", boolean.class);
                searchFiltersSchema.addField("customerParking", boolean.class);
                searchFiltersSchema.addField("doubleHeight", boolean.class);
                searchFiltersSchema.addField("railYard", boolean.class);
                searchFiltersSchema.addField("platforms", boolean.class);
                searchFiltersSchema.addField("highResistanceFloors", boolean.class);
                searchFiltersSchema.addField("offices", boolean.class);

                searchFiltersSchema.removeField("hasBusinessCenter");
                searchFiltersSchema.removeField("hasPartyRoom");
                searchFiltersSchema.removeField("hasLivingRoom");
                searchFiltersSchema.removeField("hasKitchen");
            }

            oldVersion++;
        }

        if (oldVersion == 3) {
            RealmObjectSchema searchFiltersSchema = schema.get(SearchFilters.class.getSimpleName());
            if (searchFiltersSchema != null) {
                // The currency flag and the country code are added together in one step.
                searchFiltersSchema.addField("isLocalCurrency", boolean.class);
                searchFiltersSchema.addField("countryCode", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 4) {
            RealmObjectSchema searchFiltersSchema = schema.get(SearchFilters.class.getSimpleName());
            if (searchFiltersSchema != null) {
                searchFiltersSchema.addField("filtersForMap", boolean.class);
            }
            oldVersion++;
        }
        // Version 5 changed nothing in the schema, but this block must stay so the counter moves
        // from 5 to 6 and the later steps still run.
        if (oldVersion == 5) {
            // No schema changes in this version
            oldVersion++;
        }
        if (oldVersion == 6) {
            // Adds 12 location flags to properties. The version-7 block then adds the same 12
            // names to SearchFilters, so both types carry matching fields for them.
            RealmObjectSchema propertyWrapperSchema = schema.get(PropertyInfoWrapper.class.getSimpleName());
            if (propertyWrapperSchema != null) {
                propertyWrapperSchema.addField("nearSchools", boolean.class);
                propertyWrapperSchema.addField("nearShops", boolean.class);
                propertyWrapperSchema.addField("onQuietRoad", boolean.class);
                propertyWrapperSchema.addField("nearHospital", boolean.class);
                propertyWrapperSchema.addField("nearPublicTransportation", boolean.class);
                propertyWrapperSchema.addField("nearFitnessCentre", boolean.class);
                propertyWrapperSchema.addField("goodReachableTraffic", boolean.class);
                propertyWrapperSchema.addField("nearHighway", boolean.class);
                propertyWrapperSchema.addField("downtown", boolean.class);
                propertyWrapperSchema.addField("nearPark", boolean.class);
                propertyWrapperSchema.addField("onBusyRoad", boolean.class);
                propertyWrapperSchema.addField("countrySide", boolean.class);
            }

            oldVersion++;
        }
        if (oldVersion == 7) {
            RealmObjectSchema searchFiltersSchema = schema.get(SearchFilters.class.getSimpleName());
            if (searchFiltersSchema != null) {
                searchFiltersSchema.addField("nearSchools", boolean.class);
                searchFiltersSchema.addField("nearShops", boolean.class);
                searchFiltersSchema.addField("onQuietRoad", boolean.class);
                searchFiltersSchema.addField("nearHospital", boolean.class);
                searchFiltersSchema.addField("nearPublicTransportation", boolean.class);
                searchFiltersSchema.addField("nearFitnessCentre", boolean.class);
                searchFiltersSchema.addField("goodReachableTraffic", boolean.class);
                searchFiltersSchema.addField("nearHighway", boolean.class);
                searchFiltersSchema.addField("downtown", boolean.class);
                searchFiltersSchema.addField("nearPark", boolean.class);
                searchFiltersSchema.addField("onBusyRoad", boolean.class);
                searchFiltersSchema.addField("countrySide", boolean.class);
            }

            oldVersion++;
        }
        if (oldVersion == 8) {
            // Adds an int language field to the user schema.
            RealmObjectSchema userSchema = schema.get(UserWrapper.class.getSimpleName());
                userSchema.addField("language", int.class);
            oldVersion++;
        }
        if (oldVersion == 9) {
            // Final step in the chain: adds the int field consumerReporting to properties.
            RealmObjectSchema propertySchema = schema.get(PropertyInfoWrapper.class.getSimpleName());
            propertySchema.addField("consumerReporting",int.class);
        }
    }
}
