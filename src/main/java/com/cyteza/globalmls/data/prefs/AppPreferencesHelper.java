/*
 * Stores the app's session and settings values in the private "OPIPrefs" SharedPreferences file.
 * Objects such as the user, office, business card, sign-up user and filters are saved as JSON
 * strings through CommonUtils.toJson and rebuilt with CommonUtils.toObject on each read. Flags,
 * dates, a price and a list source are stored as primitives. getFilters depends on the current
 * user, and optionally the office, being saved earlier. After detach, the instance can no longer
 * be used.
 */
package com.cyteza.globalmls.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.Office;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.Date;

public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * The keys below all share the one preferences file, so each must stay distinct.
     */
    private static final String PREF_KEY_FCM_TOKEN = "PREF_KEY_FCM_TOKEN";
    private static final String PREF_KEY_CURRENT_USER = "PREF_KEY_CURRENT_USER";
    private static final String PREF_KEY_CURRENT_OFFICE = "PREF_KEY_CURRENT_OFFICE";
    private static final String PREF_KEY_CURRENT_BCARD = "PREF_KEY_CURRENT_BCARD";
    private static final String PREF_KEY_USER_TO_SIGN_UP = "PREF_KEY_USER_TO_SIGN_UP";
    private static final String PREF_KEY_RESET_PASS = "PREF_KEY_RESET_PASS";
    private static final String LAST_RANGE_UPDATE = "LAST_RANGE_UPDATE";
    private static final String PRICE_BANNER = "PRICE_BANNER";
    private static final String PREF_FILTERS = "PREF_FILTERS";
    private static final String PREF_KEY_LIST_SOURCE_SELECTED = "PREF_KEY_LIST_SOURCE_SELECTED";
    private static final String PREF_NOTIFICATION_BADGE = "PREF_NOTIFICATION_BADGE";

    private final String prefFileName = "OPIPrefs";

    private SharedPreferences mPrefs;

    public AppPreferencesHelper(Context context) {
        this.mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public String getFcmToken() {
        return mPrefs.getString(PREF_KEY_FCM_TOKEN, null);
    }

    @Override
    public void setFcmToken(String fcmToken) {
        mPrefs.edit().putString(PREF_KEY_FCM_TOKEN, fcmToken).apply();
    }

    @Override
    public User getCurrentUserLogged() {
        String user =  mPrefs.getString(PREF_KEY_CURRENT_USER, null);
        // Each call parses a fresh User from the stored JSON, so changes to the returned object
        // are not saved until setCurrentUserLogged is called.
        return CommonUtils.toObject(user, User.class);
    }

    @Override
    public void setCurrentUserLogged(User user) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER, CommonUtils.toJson(user)).apply();
    }

    @Override
    public Office getCurrentOfficeLogged() {
        String officeJson =  mPrefs.getString(PREF_KEY_CURRENT_OFFICE, null);
        return CommonUtils.toObject(officeJson, Office.class);
    }

    @Override
    public void setCurrentOfficeLogged(Office office) {
        // A null office is ignored and the previously stored office stays in place.
        if (office == null) return;
        mPrefs.edit().putString(PREF_KEY_CURRENT_OFFICE, CommonUtils.toJson(office)).apply();
    }

    @Override
    public void setCurrentBCardLogged(BCard bCard) {
        // As with the office, null leaves the stored card unchanged.
        if (bCard == null) return;
        mPrefs.edit().putString(PREF_KEY_CURRENT_BCARD, CommonUtils.toJson(bCard)).apply();
    }

    @Override
    public Filter getFilters() {
        // First access: store default filters for the logged user and office
        if(mPrefs.getString(PREF_FILTERS, null) == null) {
            Filter filter = CommonUtils.getDefaultFilters(PropertyTypeEnum.NONE);
            if (getCurrentOfficeLogged()!=null)
                filter.setOfficeId(getCurrentOfficeLogged().getId());
            // The user is dereferenced without a check, so a logged user must already be stored
            // before the first getFilters call.
            filter.setUserId(getCurrentUserLogged().getId());
            filter.setMls(true);
            filter.setStatus(StatusTypeEnum.ANNOUNCED);

            // apply updates the in-memory preferences at once, so the read below sees these
            // defaults even before they reach disk.
            setFilters(filter);
        }

        // The Filter is always rebuilt from JSON, so the caller gets a new object, not the one
        // built above.
        String filters =  mPrefs.getString(PREF_FILTERS, null);
        return CommonUtils.toObject(filters, Filter.class);
    }

    @Override
    public void setFilters(Filter filter) {
        mPrefs.edit().putString(PREF_FILTERS, CommonUtils.toJson(filter)).apply();
    }

    @Override
    public BCard getBCardLogged() {
        String bCardJson =  mPrefs.getString(PREF_KEY_CURRENT_BCARD, null);
        return CommonUtils.toObject(bCardJson, BCard.class);
    }

    @Override
    public User getUserToSignUpFlag() {
        String userToSignUp =  mPrefs.getString(PREF_KEY_USER_TO_SIGN_UP, null);
        return CommonUtils.toObject(userToSignUp, User.class);
    }

    @Override
    public void setUserToSignUpFlag(User user) {
        mPrefs.edit().putString(PREF_KEY_USER_TO_SIGN_UP, CommonUtils.toJson(user)).apply();
    }

    @Override
    public boolean getResetPasswordFlag() {
        return mPrefs.getBoolean(PREF_KEY_RESET_PASS, false);
    }

    @Override
    public void setResetPasswordFlag(boolean flag) {
        mPrefs.edit().putBoolean(PREF_KEY_RESET_PASS, flag).apply();
    }

    @Override
    public boolean isRangeUpdatedToday() {
        // True only if the last stored stamp equals today's CommonUtils.dateToInt value. It is
        // false before the first setLastRageUpdate, when the default 0 is compared.
        return mPrefs.getInt(LAST_RANGE_UPDATE,0) == CommonUtils.dateToInt(new Date());
    }

    @Override
    public void setLastRageUpdate(Date date) {
        mPrefs.edit().putInt(LAST_RANGE_UPDATE, CommonUtils.dateToInt(date)).apply();
    }

    @Override
    public void setPriceBanner(double value) {
        // The double goes through its decimal string into a float. For example, 0.1 becomes "0.1",
        // which is stored as 0.1f.
        mPrefs.edit().putFloat(PRICE_BANNER, Float.parseFloat(String.valueOf(value))).apply();
    }

    @Override
    public double getPriceBanner() {
        // Widened back from float, so a saved 0.1 returns 0.10000000149011612. The value is 0
        // before any save.
        return mPrefs.getFloat(PRICE_BANNER, 0);
    }

    @Override
    public ListSource getListSourceSelected() {
        // Stored as ordinal; defaults to ordinal 2
        return ListSource.fromOrdinal(mPrefs.getInt(PREF_KEY_LIST_SOURCE_SELECTED, 2));
    }

    @Override
    public void setListSourceSelected(ListSource listSource) {
        // A null source leaves the stored ordinal unchanged. Because the value is an ordinal,
        // reordering the ListSource constants would change which source a stored value selects.
        if (listSource == null) return;
        mPrefs.edit().putInt(PREF_KEY_LIST_SOURCE_SELECTED, listSource.ordinal()).apply();
    }

    @Override
    public boolean isNotificationBadge() {
        return mPrefs.getBoolean(PREF_NOTIFICATION_BADGE, false);
    }

    @Override
    public void setNotificationBadge(boolean badged) {
        mPrefs.edit().putBoolean(PREF_NOTIFICATION_BADGE, badged).apply();
    }

    @Override
    public void detach() {
        // Every method dereferences mPrefs, so any call after detach throws NullPointerException.
        mPrefs = null;
    }
}
