/*
 * Wraps a single boxed Long as a Realm object. getId and setId go through realmGet$/realmSet$, so
 * a managed proxy reads and writes the stored value.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmLong extends RealmObject implements com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface {
    /**
     * Boxed, so it may hold null, and callers that unbox it must check for null first.
     */
    private Long id;
    public RealmLong(){
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Binds the proxy context before setId, so the value is written through a ready proxy.
     */
    public RealmLong(Long id){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(id);
    }
    public Long getId() {
        return realmGet$id();
    }
    public void setId(Long id) {
        realmSet$id(id);
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }
}
