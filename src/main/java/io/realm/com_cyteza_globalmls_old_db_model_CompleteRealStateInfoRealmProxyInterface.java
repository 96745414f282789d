/*
 * Declares the getter and setter pairs through which Realm reads and writes a stored record. The
 * record holds five lists of MultimediaWrapper items, two strings, and single links to
 * PropertyInfoWrapper, OwnerWrapper and UserWrapper objects.
 */
package io.realm;

import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;

public interface com_cyteza_globalmls_old_db_model_CompleteRealStateInfoRealmProxyInterface {
    /**
     * Four media lists and multimediaToDelete all hold MultimediaWrapper, so one wrapper object
     * can sit in several lists at once as a shared link rather than a copy. On a managed object
     * the getter returns a live RealmList.
     */
    public RealmList<MultimediaWrapper> realmGet$photos();
    public void realmSet$photos(RealmList<MultimediaWrapper> value);
    public RealmList<MultimediaWrapper> realmGet$videos();
    public void realmSet$videos(RealmList<MultimediaWrapper> value);
    public RealmList<MultimediaWrapper> realmGet$documents();
    public void realmSet$documents(RealmList<MultimediaWrapper> value);
    public RealmList<MultimediaWrapper> realmGet$spherics();
    public void realmSet$spherics(RealmList<MultimediaWrapper> value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public PropertyInfoWrapper realmGet$propertyInfoWrapper();
    public void realmSet$propertyInfoWrapper(PropertyInfoWrapper value);
    public OwnerWrapper realmGet$ownerWrapper();
    public void realmSet$ownerWrapper(OwnerWrapper value);
    /**
     * agentWrapper is typed as UserWrapper, so it links to the same kind of record as any user.
     */
    public UserWrapper realmGet$agentWrapper();
    public void realmSet$agentWrapper(UserWrapper value);
    public String realmGet$newFrontImage();
    public void realmSet$newFrontImage(String value);
    public RealmList<MultimediaWrapper> realmGet$multimediaToDelete();
    public void realmSet$multimediaToDelete(RealmList<MultimediaWrapper> value);
}
