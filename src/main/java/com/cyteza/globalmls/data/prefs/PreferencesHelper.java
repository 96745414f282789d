/*
 * Contract for the app's stored session state, settings and flags. Its implementation persists
 * each value under its own key, and some getters rebuild objects from stored JSON.
 */
package com.cyteza.globalmls.data.prefs;

import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.User;

import java.util.Date;

public interface PreferencesHelper {

    String getFcmToken();

    void setFcmToken(String fcmToken);

    User getCurrentUserLogged();

    void setCurrentUserLogged(User user);

    Office getCurrentOfficeLogged();

    void setCurrentOfficeLogged(Office office);

    void setCurrentBCardLogged(BCard bCard);

    /**
     * In AppPreferencesHelper, the first call creates and stores default filters, which requires a
     * logged user to be stored already.
     */
    Filter getFilters();

    void setFilters(Filter filter);

    BCard getBCardLogged();

    User getUserToSignUpFlag();

    void setUserToSignUpFlag(User user);

    boolean getResetPasswordFlag();

    void setResetPasswordFlag(boolean flag);

    boolean isRangeUpdatedToday();

    void setLastRageUpdate(Date date);

    /**
     * Stored as a float, so values with more precision than float come back rounded.
     */
    void setPriceBanner(double value);

    double getPriceBanner();

    ListSource getListSourceSelected();

    void setListSourceSelected(ListSource listSource);

    boolean isNotificationBadge();

    void setNotificationBadge(boolean badged);

    /**
     * Releases the underlying storage. In AppPreferencesHelper, any call after detach fails.
     */
    void detach();
}
