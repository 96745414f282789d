/*
 * Stores the collaborator list in its own Realm file, which Realm deletes and recreates when the
 * schema no longer matches. setCollaborators replaces the whole stored list in one transaction.
 * getCollaborators returns detached copies of every stored entry, so the list can outlive the
 * transaction.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;

import com.cyteza.globalmls.old.db.model.CollaboratorsWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CollaboratorsController
{
    private static RealmConfiguration config = new RealmConfiguration.Builder().name("Collaborators.realm")
            .schemaVersion(10)
            .deleteRealmIfMigrationNeeded()
            .build();

    private Realm realm;

	public CollaboratorsController(Context context)
    {
        Realm.init(context);
        realm = Realm.getInstance(config);
    }

    public synchronized List<CollaboratorsWrapper> getCollaborators()
    {
        realm.beginTransaction();
        List<CollaboratorsWrapper> collaborators = new ArrayList<>();
		RealmResults<CollaboratorsWrapper> results = realm.where(CollaboratorsWrapper.class).findAll();
        collaborators.addAll(realm.copyFromRealm(results));
        realm.commitTransaction();
        return collaborators;
    }

    public synchronized void setCollaborators(final List<CollaboratorsWrapper> collaboratorsWrappers) {
        // executeTransaction commits on success and cancels if execute throws, so a failure leaves
        // the previous list in place.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmList<CollaboratorsWrapper> collaborator = new RealmList<>();
                // Deleting everything first makes the stored set match the given list exactly; an
                // empty list leaves no collaborators.
                realm.deleteAll();
                realm.copyToRealm(collaboratorsWrappers);
                realm.insert(collaborator);
            }
        });
    }

    public synchronized void close() {
        if( realm == null) return;
        if( realm.isInTransaction() ) realm.cancelTransaction();
        realm.close();
    }
}
