/*
 * Keeps one set of price limits in a Realm file that is deleted and recreated on schema mismatch.
 * getLimitPrices seeds the store with ModelUtils defaults the first time it finds nothing, and it
 * returns those defaults. setLimitPrices replaces the stored set and deleteAll empties it, after
 * which the next read seeds the defaults again.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;
import android.content.ContextWrapper;

import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.model.LimitPricesWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Handle the Db transactions for the {@link LimitPricesWrapper} DAO
 *
 */
public class LimitPricesController {
    private static RealmConfiguration config = new RealmConfiguration.Builder().name("LimitPrices.realm")
            .schemaVersion(10)
            .deleteRealmIfMigrationNeeded()
            .build();

    private Realm realm;

    public LimitPricesController(Context context) {
        Realm.init(context);
        realm = Realm.getInstance(config);
    }

    public LimitPricesController(ContextWrapper contextWrapper) {
        Realm.init(contextWrapper);
        realm = Realm.getInstance(config);
    }

    public synchronized LimitPricesWrapper getLimitPrices() {
        LimitPricesWrapper limitPrices;
        realm.beginTransaction();
        limitPrices = realm.where(LimitPricesWrapper.class).findFirst();
        if (limitPrices != null) {
            // The copy is detached, so callers can change it without opening a write transaction.
            limitPrices = realm.copyFromRealm(limitPrices);
        } else {
            limitPrices = ModelUtils.getDefaultLimitPrices();
            // The caller gets the unmanaged default object itself. Storing a copy makes later
            // calls read the saved row instead of building the defaults again.
            realm.copyToRealm(limitPrices);
        }
        realm.commitTransaction();
        return limitPrices;
    }

    public synchronized void setLimitPrices(LimitPricesWrapper limitePricesWrapper) {

        realm.beginTransaction();
        realm.deleteAll();
        realm.copyToRealm(limitePricesWrapper);
        realm.commitTransaction();
    }

    public synchronized void deleteAll() {
		realm.beginTransaction();
		realm.deleteAll();
		realm.commitTransaction();
	}

	public synchronized void close() {
		if (realm == null) return;
		if (realm.isInTransaction()) realm.cancelTransaction();
		realm.close();
	}
}
