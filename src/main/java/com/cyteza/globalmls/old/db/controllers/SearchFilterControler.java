/*
 * Keeps two SearchFilters records in their own Realm file: one with filtersForMap set to true for
 * the map view, and one with it set to false for the list view. Each getter creates and stores a
 * default record for its view when none exists, then returns a detached object. Each setter
 * deletes all records for its view before inserting the new one. The constructor and close()
 * follow the same rules as the other Realm controllers.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;

import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.migrator.RealmMigrator;
import com.cyteza.globalmls.old.db.model.SearchFilters;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SearchFilterControler {


    /**
     * Shared by all instances, so every controller opens the same file.
     */
    private  static RealmConfiguration config = new RealmConfiguration.Builder()
            .name("SearchFilter.realm")
            .schemaVersion(10L)
            .migration(new RealmMigrator())
            .deleteRealmIfMigrationNeeded()
            .build();
    /**
     * Opened in the constructor, after Realm.init(context).
     */
    private Realm realm;
    public SearchFilterControler(Context context) {
        Realm.init(context);
        realm = Realm.getInstance(config);
    }

    //get search filter from realm
    public synchronized SearchFilters getSearchFilterForMap(){
        // On first use, a default filter flagged for the map is stored. The caller receives the
        // unmanaged object that was copied in, so later edits to it reach the file only through
        // setSearchFilterForMap.
        realm.beginTransaction();
        SearchFilters searchFilters = realm.where(SearchFilters.class).equalTo("filtersForMap",true).findFirst();
        if (searchFilters == null) {
            searchFilters = ModelUtils.getDefaultSearchFilter();
            searchFilters.setFiltersForMap(true);
            realm.copyToRealm(searchFilters);
        } else  searchFilters = realm.copyFromRealm(searchFilters);
        realm.commitTransaction();
        return searchFilters;
    }
    public synchronized void setSearchFilterForMap(SearchFilters searchFilters) {
        realm.beginTransaction();
        // Matching records are chosen by the flag, but the incoming object's flag is not forced.
        // For example, saving an object whose filtersForMap is false adds a second list record
        // instead of replacing the map one.
        realm.where(SearchFilters.class).equalTo("filtersForMap",true).findAll().deleteAllFromRealm();
        realm.copyToRealm(searchFilters);
        realm.commitTransaction();
    }

    //get search filter from realm
    public synchronized SearchFilters getSearchFilterForList(){
        realm.beginTransaction();
        // Same lazy default as the map getter, flagged false for the list view.
        SearchFilters searchFilters = realm.where(SearchFilters.class).equalTo("filtersForMap",false).findFirst();
        if (searchFilters == null) {
            searchFilters = ModelUtils.getDefaultSearchFilter();
            searchFilters.setFiltersForMap(false);
            realm.copyToRealm(searchFilters);
        } else searchFilters = realm.copyFromRealm(searchFilters);
        realm.commitTransaction();
        return searchFilters;
    }
    public synchronized void setSearchFilterForList(SearchFilters searchFilters) {
        realm.beginTransaction();
        // Removes only the list records; the map filter is kept.
        realm.where(SearchFilters.class).equalTo("filtersForMap",false).findAll().deleteAllFromRealm();
        realm.copyToRealm(searchFilters);
        realm.commitTransaction();
    }


    public synchronized void deteleAll() {
        realm.beginTransaction();
        // Clears both filter records; the next getter call recreates a default.
        realm.deleteAll();
        realm.commitTransaction();
    }
    public synchronized void close() {
        // Returns at once when realm is null, and the controller cannot be reused after closing.
        if (realm == null) return;
        // cancel any transaction that was left open
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.close();
    }
}
