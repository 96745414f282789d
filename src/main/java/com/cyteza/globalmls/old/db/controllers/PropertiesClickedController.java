/*
 * Records property ids as RealmLong rows in a Realm file that is recreated on schema mismatch, so
 * later checks can tell whether an id was recorded. addPropertyId stores an id, isPropertyClicked
 * looks it up by count, and deleteAll forgets every id.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;

import com.cyteza.globalmls.old.db.model.RealmLong;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

/**
 * Maneja las operaciones a la DB del Dao PropertyClicked
 *
 * @see RealmLong
 */
public class PropertiesClickedController {

    private static RealmConfiguration config = new RealmConfiguration.Builder().name("PropertiesClicked.realm")
			.schemaVersion(10)
	        .deleteRealmIfMigrationNeeded()
            .build();

    private Realm realm;

	public PropertiesClickedController(Context context)
    {
        Realm.init(context);
        realm = Realm.getInstance(config);
    }

	/**
	 * Wrap the given id into a RealmLong object and persist it
	 */
	public synchronized void addPropertyId(long id)
    {

        realm.beginTransaction();
		// No duplicate check is made, so adding the same id twice stores two rows.
		// isPropertyClicked only tests for a count above 0, so duplicates do not change its
		// answer.
		realm.copyToRealm(new RealmLong(id));
        realm.commitTransaction();
    }

	public synchronized boolean isPropertyClicked(Long idProperty) {
		boolean isClick = false;
		realm.beginTransaction();
		RealmQuery<RealmLong> results = realm.where(RealmLong.class);
		results = results.equalTo("id", idProperty);
		long count = results.count();
		isClick = count>0;
		realm.commitTransaction();
		return isClick;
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
