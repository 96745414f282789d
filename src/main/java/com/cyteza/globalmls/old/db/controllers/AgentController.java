/*
 * Keeps the signed-in agent's session data in one Realm file: the agent record, a notification
 * count, an in-progress property edit, sign-in records and flags, and an update flag. Each method
 * wraps its work in its own begin/commit pair on the single Realm opened by the constructor.
 * Getters hand back copies detached through copyFromRealm, so callers can keep using them after
 * the transaction ends. Most methods are synchronized, which serialises access through one
 * instance. Call close() once the controller is no longer needed.
 */
package com.cyteza.globalmls.old.db.controllers;

import android.content.Context;
import android.util.Log;

import com.cyteza.globalmls.old.db.migrator.RealmMigrator;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfoLastVersionOnEdit;
import com.cyteza.globalmls.old.db.model.NeedToUpdateWrapper;
import com.cyteza.globalmls.old.db.model.NotificationCounter;
import com.cyteza.globalmls.old.db.model.SignInForValidate;
import com.cyteza.globalmls.old.db.model.SignInRecord;
import com.cyteza.globalmls.old.db.model.UserWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AgentController
{
    /**
     * Shared by every instance. This file is upgraded by RealmMigrator rather than deleted, so a
     * model change needs a higher schemaVersion and a matching migration step.
     */
    private static RealmConfiguration config = new RealmConfiguration.Builder().name("AgentInSession.realm")
            .schemaVersion(10)
            .migration(new RealmMigrator())
            .build();

    /**
     * Opened in the constructor, after Realm.init(context).
     */
    private Realm realm;

	public AgentController(Context context)
    {
        // Realm.init must run before getInstance, and the returned instance belongs to the calling
        // thread under Realm's threading rules.
        Realm.init(context);
        realm = Realm.getInstance(config);
    }

    public synchronized UserWrapper getAgent() {
        realm.beginTransaction();
        UserWrapper agent = realm.where(UserWrapper.class).findFirst();
        // copyFromRealm detaches the object so it stays usable after commit and after close(); a
        // null result means no agent is stored.
        if (agent != null) agent = realm.copyFromRealm(agent);
        realm.commitTransaction();
        return agent;
    }

    public synchronized boolean setAgent(UserWrapper agent) {
        boolean wasAdded = true;
        realm.beginTransaction();
        // deleteAll clears every object in AgentInSession.realm, not only the agent: the
        // notification counter, the saved edit, and the sign-in records and flags are wiped too.
        realm.deleteAll();
        // wasAdded turns false only if copyToRealm yields null.
        if (realm.copyToRealm(agent) == null) wasAdded = false;
        realm.commitTransaction();
        return wasAdded;
    }

    public synchronized void deleteAll() {
        // An empty Realm is left alone. If a transaction is already open on this instance, the
        // method only logs and skips the delete, because Realm transactions cannot nest.
        if(!realm.isEmpty()){
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
                realm.deleteAll();
                realm.commitTransaction();
                Log.i(getClass().getName(),"Reyno borrado correctamente");
            }else{
                Log.i(getClass().getName(),"No se borro el Reyno");
            }
        }
    }

    /**
     * Cancels any transaction still open before closing the instance.
     */
    public synchronized void close() {
        if( realm == null) return;
        if( realm.isInTransaction() ) realm.cancelTransaction();
        realm.close();
    }

    public synchronized  boolean hasNotification(){
		NotificationCounter counter;
		NotificationCounter value = null;
		realm.beginTransaction();
		// Zero is the default when no counter row exists, so an empty store reads as no
		// notifications. For example, a stored count of 3 gives true and a missing row gives
		// false.
		counter = new NotificationCounter(0);
		value = realm.where(NotificationCounter.class).findFirst();
		if (value != null) {
			counter = realm.copyFromRealm(value);
		}
		realm.commitTransaction();

		return counter.getCount() > 0;
	}

	/**
	 * Uses the same lookup as hasNotification but returns the raw count, which is 0 when no row is
	 * stored.
	 */
	public synchronized int getNotificationCounter() {
        NotificationCounter counter;
        NotificationCounter value = null;
        realm.beginTransaction();
        counter = new NotificationCounter(0);
        value = realm.where(NotificationCounter.class).findFirst();
		if (value != null) {
            counter = realm.copyFromRealm(value);
        }
        realm.commitTransaction();

        return counter.getCount();
	}

	public synchronized void setNotificationCounter(int number) {
        NotificationCounter counter = new NotificationCounter(number);
        realm.beginTransaction();
        // Removing all counters first keeps at most one row, so findFirst in the readers sees the
        // latest value.
        realm.delete(NotificationCounter.class);
        realm.copyToRealm(counter);
        realm.commitTransaction();
	}

    public synchronized void saveCompletePropertyLastVersionOnEdit(CompleteRealStateInfoLastVersionOnEdit prop){
        realm.beginTransaction();
        // Only one in-progress edit is kept: the previous one is removed before the new copy is
        // stored.
        realm.delete(CompleteRealStateInfoLastVersionOnEdit.class);
        realm.copyToRealm(prop);
        realm.commitTransaction();
    }

    public synchronized CompleteRealStateInfoLastVersionOnEdit getCompletePropertyLastVersionOnEdit(){

        realm.beginTransaction();
        CompleteRealStateInfoLastVersionOnEdit prop ;
        prop = realm.where(CompleteRealStateInfoLastVersionOnEdit.class).findFirst();

        if (prop != null) {
            prop = realm.copyFromRealm(prop);
        }
        realm.commitTransaction();
        return  prop;
    }
    
    public synchronized void deleteCompletePropertyLastVersionOnEdit(){
                realm.beginTransaction();
                realm.delete(CompleteRealStateInfoLastVersionOnEdit.class);
                realm.commitTransaction();
    }

    public synchronized void setSingInRecord(SignInRecord signInRecord) {
        realm.beginTransaction();
        // A non-null record is copied in without removing earlier ones, while null removes all
        // stored records; getSignInRecord returns the first match.
        if (signInRecord != null){
            realm.copyToRealm(signInRecord);
        }else {
            realm.delete(SignInRecord.class);
        }
        realm.commitTransaction();
    }

    public synchronized SignInRecord getSignInRecord() {
        SignInRecord signInRecord;
        realm.beginTransaction();
        signInRecord = realm.where(SignInRecord.class).findFirst();
        if (signInRecord != null) signInRecord = realm.copyFromRealm(signInRecord);
        realm.commitTransaction();
        return signInRecord;
    }

    public synchronized boolean isSignInValidation(){
        boolean validation = false;
        realm.beginTransaction();
        SignInForValidate signInForValidate = realm.where(SignInForValidate.class).findFirst();
        // The flag is read from the managed object before commit, and a missing row counts as
        // false.
        if (signInForValidate != null) validation = signInForValidate.isFlag();
        realm.commitTransaction();
        return validation;
    }

    public synchronized void setSignInValidation(boolean flag){
        realm.beginTransaction();
        // true adds a row with the flag set; false deletes every row, which isSignInValidation
        // then reads as false.
        if (flag) {
            realm.copyToRealm(new SignInForValidate(true));
        }else {
            realm.delete(SignInForValidate.class);
        }
        realm.commitTransaction();
    }

    /**
     * Replaces any stored flag with a single row holding the new value.
     */
    public void setNeedUpdateNotification(boolean flag) {
        realm.beginTransaction();
        realm.delete(NeedToUpdateWrapper.class);
        NeedToUpdateWrapper newObject = new NeedToUpdateWrapper(flag);
        realm.copyToRealm(newObject);
        realm.commitTransaction();
    }

    public boolean idNeedUpdateNotification() {

        boolean isNeedUpdate = false;

        realm.beginTransaction();
        NeedToUpdateWrapper response = realm.where(NeedToUpdateWrapper.class).findFirst();
        // A missing row reads as false.
        if (response != null) isNeedUpdate = response.isNeed();
        realm.commitTransaction();
        return  isNeedUpdate;
    }
}
