/*
 * Persists an email together with a pay flag as a Realm object. Both are set only through the
 * two-argument constructor and read through getEmail and isPay. Those readers go through
 * realmGet$, so a managed proxy supplies the stored values.
 */
package com.cyteza.globalmls.old.db.model;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_SignInRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SignInRecord extends RealmObject
        implements com_cyteza_globalmls_old_db_model_SignInRecordRealmProxyInterface {
    /**
     * Neither field has a public setter, so an unmanaged instance from the no-argument constructor
     * keeps a null email and a false pay.
     */
    private String email;
    private boolean pay;
    public SignInRecord() {
        // Binds the Realm context when instantiated as a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Binds the proxy context before the two realmSet$ calls. The email may be null, since nothing
     * checks it.
     */
    public SignInRecord(String email, boolean pay) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$email(email);
        realmSet$pay(pay);
    }

    public String getEmail(){
        return realmGet$email();
    }

    public boolean isPay() {
        return realmGet$pay();
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$pay() {
        return pay;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$pay(boolean pay) {
        this.pay = pay;
    }
}
