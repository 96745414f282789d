/*
 * Caches the currency list in a Realm file that is deleted and recreated on schema mismatch.
 * setCurrencyList swaps the whole stored list in one transaction, deleteAll empties it, and
 * getCurrencyList reads it back. The two constructors take either a Context or a ContextWrapper
 * and open the same shared configuration.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;
import android.content.ContextWrapper;

import com.cyteza.globalmls.old.db.model.CurrencyWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CurrenciesController
{
    private static RealmConfiguration config = new RealmConfiguration.Builder().name("Currencies.realm")
			.schemaVersion(10)
			.deleteRealmIfMigrationNeeded()
			.build();

    private Realm realm;

	public CurrenciesController(Context context)
    {
        Realm.init(context);
        realm = Realm.getInstance(config);
    }
    public CurrenciesController(ContextWrapper contextWrapper)
    {
        Realm.init(contextWrapper);
        realm = Realm.getInstance(config);
    }

    public synchronized List<CurrencyWrapper> getCurrencyList()
    {
        List<CurrencyWrapper> currencies = new ArrayList<>();
        realm.beginTransaction();
		RealmResults<CurrencyWrapper> result = realm.where(CurrencyWrapper.class).findAll();
		// The managed RealmResults is returned as is, not copied. It reflects later writes, stays
		// bound to this Realm and its thread, and is only valid while the Realm is open.
		currencies = result;
        realm.commitTransaction();
            return currencies;
    }

    public synchronized void setCurrencyList(List<CurrencyWrapper> currenciesList) {

        realm.beginTransaction();
        // Every stored currency is removed first, so the file then holds exactly the given list.
        realm.deleteAll();
        realm.copyToRealm(currenciesList);
        realm.commitTransaction();
    }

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
}
