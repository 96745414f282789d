/*
 * Keeps one integer count as a Realm object. getCount and setCount go through realmGet$/realmSet$,
 * so a managed proxy serves the stored value and an unmanaged instance serves its own field.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_NotificationCounterRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NotificationCounter extends RealmObject
        implements com_cyteza_globalmls_old_db_model_NotificationCounterRealmProxyInterface {
    /**
     * Package-private; reading it anywhere other than through getCount sees only the Java field,
     * not a managed proxy's stored value.
     */
    int count;
    public NotificationCounter(){
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Starts with the given count; 0 is what the no-argument form leaves.
     */
    public NotificationCounter(int count){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCount(count);
    }
    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }
}
