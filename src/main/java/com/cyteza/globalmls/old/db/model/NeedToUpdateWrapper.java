/*
 * Persists a single boolean flag as a Realm object. isNeed and setNeed route through
 * realmGet$/realmSet$, so a managed proxy reads and writes the stored value while an unmanaged
 * instance uses the plain field.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_NeedToUpdateWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NeedToUpdateWrapper extends RealmObject
        implements com_cyteza_globalmls_old_db_model_NeedToUpdateWrapperRealmProxyInterface {

    private boolean need;

    public NeedToUpdateWrapper(){
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Binds the Realm context first, so a proxy is ready before setNeed runs.
     */
    public NeedToUpdateWrapper(boolean need){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNeed(need);
    }

    public boolean isNeed() {
        return realmGet$need();
    }

    public void setNeed(boolean need) {
        realmSet$need(need);
    }

    @Override
    public boolean realmGet$need() {
        return need;
    }

    @Override
    public void realmSet$need(boolean need) {
        this.need = need;
    }

}
