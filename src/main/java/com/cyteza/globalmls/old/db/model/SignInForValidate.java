/*
 * Persists one boolean flag as a Realm object, read through isFlag.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_SignInForValidateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SignInForValidate extends RealmObject
        implements com_cyteza_globalmls_old_db_model_SignInForValidateRealmProxyInterface {
    /**
     * There is no public setter, so only the one-argument constructor assigns this. An unmanaged
     * instance made with the no-argument form reads false.
     */
    private boolean flag;
    public SignInForValidate() {
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SignInForValidate(boolean flag) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Calls realmSet$ directly because there is no setFlag; on a proxy, this writes through
        // the override.
        realmSet$flag(flag);
    }

    public boolean isFlag(){
        return realmGet$flag();
    }

    @Override
    public boolean realmGet$flag() {
        return flag;
    }

    @Override
    public void realmSet$flag(boolean flag) {
        this.flag = flag;
    }
}
