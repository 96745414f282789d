/*
 * Stores complete property records for offline use in a Realm file, keyed through the nested
 * propertyInfoWrapper by a numeric id or by a createDate. A record whose id is 0 has no id yet and
 * is found by createDate; once its id is positive, updates go through the id. Each method wraps
 * its query in its own transaction and returns detached copies, so results survive the commit. The
 * type-and-offering query filters the stored records by a property type code and an operation
 * type.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;

import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.migrator.RealmMigrator;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class OfflinePropertiesController
{
    private static RealmConfiguration config = new RealmConfiguration.Builder()
			.name("OfflineProperties.realm")
			.schemaVersion(10)
			.migration(new RealmMigrator())
			.deleteRealmIfMigrationNeeded()
			.build();

    private Realm realm;

	public OfflinePropertiesController(Context context) {
		Realm.init(context);
		realm = Realm.getInstance(config);
	}

    /**
     * The record is copied in as a new row with no check for an existing row with the same id or
     * createDate; updateOfflineProperty is the replacing variant.
     */
    public synchronized void addOfflineProperty(CompleteRealStateInfo property)
    {
        realm.beginTransaction();
        realm.copyToRealm(property);
        realm.commitTransaction();
    }

	public synchronized void updateOfflineProperty(CompleteRealStateInfo property) {
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = null;
		// A positive id selects matches by id; otherwise the createDate is the key. All matches
		// are removed and the given record is copied in, so the call replaces a record, or inserts
		// it when nothing matches.
		if (property.getPropertyInfoWrapper().getId() > 0) {
			result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.id",property.getPropertyInfoWrapper().getId()).findAll();
		} else {
			result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.createDate",property.getPropertyInfoWrapper().getCreateDate()).findAll();

		}
		if (result != null) {
			result.deleteAllFromRealm();
		}

		realm.copyToRealm(property);
		realm.commitTransaction();
	}

	public synchronized void deleteOfflinePropertyByCreateDate(int createDate) {
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.createDate",createDate).findAll();
		if (result!= null) {
			result.deleteAllFromRealm();
		}
		realm.commitTransaction();
	}

	public synchronized void deleteOfflinePropertyById(long idProp) {
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.id",idProp).findAll();
		if (result!= null) {
			result.deleteAllFromRealm();
		}
		realm.commitTransaction();
	}

    public synchronized  boolean existPropertyWithCreateDate(long createDate) {
		boolean exist = false;
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.createDate",createDate).findAll();
		realm.commitTransaction();
		if (result.size() > 0) {
			exist = true;
		}
        return exist;
    }
    
	public synchronized  boolean existPropertyWithId(long idProp) {
		boolean exist = false;
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.id",idProp).findAll();
		if (result.size() > 0) {
			exist = true;
		}
		realm.commitTransaction();
		return exist;
	}

    /**
     * Returns a detached copy of the first match, or null when none exists.
     */
    public synchronized CompleteRealStateInfo getCompleteRealStateByCreateDate(Long createDate) {
        CompleteRealStateInfo property;
        realm.beginTransaction();
        property = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.createDate",createDate).findFirst();
		if (property != null) {
			property = realm.copyFromRealm(property);
		}
        realm.commitTransaction();
        return property;
    }

	public synchronized CompleteRealStateInfo getCompleteRealStateById(Long id) {
		CompleteRealStateInfo property;
		realm.beginTransaction();
		property = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.id",id).findFirst();
		if (property != null) {
			property = realm.copyFromRealm(property);
		}
		realm.commitTransaction();
		return property;
	}

    public synchronized List<CompleteRealStateInfo> getUnstoredOfflineProperties() {
		realm.beginTransaction();
		// Id 0 marks records with no assigned id, the same ones updateOfflineProperty matches by
		// createDate.
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.id",0).findAll();
		List<CompleteRealStateInfo> completeRealStateInfos=new ArrayList<>();
		if (result!= null) {
			completeRealStateInfos.addAll(realm.copyFromRealm(result));
		}
		realm.commitTransaction();
        return completeRealStateInfos;
    }

	public synchronized List<CompleteRealStateInfo> getOfflineProperties() {
		realm.beginTransaction();
		RealmResults<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class).findAll();
		List<CompleteRealStateInfo> completeRealStateInfos=new ArrayList<>();
		if (result!= null) {
			completeRealStateInfos.addAll(realm.copyFromRealm(result));
		}
		realm.commitTransaction();
		return completeRealStateInfos;
	}

	/**
	 * Empties the whole offline store, including records that have no id yet.
	 */
	public synchronized void deleteAll() {
		realm.beginTransaction();
		realm.deleteAll();
		realm.commitTransaction();
	}

    public synchronized void close() {
        if( realm == null) return;
        if( realm.isInTransaction() ) realm.cancelTransaction();
        realm.close();
    }

	public synchronized List<CompleteRealStateInfo>getOfflinePropertiesByPropertyTypeAndOfferingType(int propertyTypeToSearch, int offeringType) {

		List<CompleteRealStateInfo> toReturn = new ArrayList<>();
		realm.beginTransaction();

		// The query starts unfiltered. Property type codes outside 0 to 8 fall to default and keep
		// this query, so they return every stored property regardless of offeringType.
		RealmQuery<CompleteRealStateInfo> result = realm.where(CompleteRealStateInfo.class);
		switch (propertyTypeToSearch) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				// Codes 0 to 6 match one property type and one operation type. For example,
				// propertyTypeToSearch 2 with offeringType 1 returns the records with propertyType
				// 2 and operationType 1.
				result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.propertyType",propertyTypeToSearch).and().equalTo("propertyInfoWrapper.operationType",offeringType);
				break;
			// Code 7 keeps the operation type filter and accepts either the HOUSE or the
			// APPARTMENT ordinal as the property type. The group makes the or bind before the and.
			case 7:
				result = realm.where(CompleteRealStateInfo.class).equalTo("propertyInfoWrapper.operationType",offeringType).and().beginGroup()
						.equalTo("propertyInfoWrapper.propertyType",PropertyTypeEnum.HOUSE.ordinal()).or()
						.equalTo("propertyInfoWrapper.propertyType",PropertyTypeEnum.APPARTMENT.ordinal()).endGroup();
				break;
			case 8:
				// Code 8 ignores offeringType and returns every stored property.
				result = realm.where(CompleteRealStateInfo.class);
				break;
			default:
				break;
		}

		// Copies are taken before commit, so the returned list does not depend on this Realm.
		toReturn.addAll(realm.copyFromRealm(result.findAll()));
		realm.commitTransaction();
		return toReturn;
	}
}
