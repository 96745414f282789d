/*
 * Getter and setter for the wrapper list, so helpers reach model and proxy through one cast.
 */
package io.realm;

import com.cyteza.globalmls.old.db.model.MultimediaWrapper;

public interface com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface {
    RealmList<MultimediaWrapper> realmGet$multimediaWrapperRealmList();
    void realmSet$multimediaWrapperRealmList(RealmList<MultimediaWrapper> value);
}
