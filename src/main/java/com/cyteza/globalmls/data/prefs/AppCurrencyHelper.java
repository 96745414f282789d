/*
 * Caches currency exchange rates in the private "CurrencyDb" SharedPreferences file. Each rate is
 * a float keyed by its currency type, and the file also holds an int stamp from
 * CommonUtils.dateToInt recording the day of the last save. Callers save with saveCurrencies,
 * check isCurrencyUpdatedToday to decide whether to refresh, and read back one rate or the whole
 * list.
 */
package com.cyteza.globalmls.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyteza.globalmls.data.db.model.complex.CER;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AppCurrencyHelper implements CurrencyHelper {

    private static final String LAST_CURRENCY_UPDATE = "LAST_CURRENCY_UPDATE";

    private final String prefFileName = "CurrencyDb";

    /**
     * Opened once in the constructor and shared by every read and write below.
     */
    private SharedPreferences mPrefs;

    public AppCurrencyHelper(Context context) {
        this.mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void saveCurrencies(CER... currencies) {

        // Each rate gets its own editor and apply. A currency type saved twice keeps the last
        // value. The cast narrows the value to float, the widest decimal type SharedPreferences
        // stores.
        for(CER cer : currencies)
            mPrefs.edit().putFloat(cer.getType(), (float)cer.getValue()).apply();

        // Stamped even when no currencies were passed, so an empty call still marks today as
        // updated.
        setLastUpdate(new Date());
    }

    private void setLastUpdate(Date date) {
        mPrefs.edit().putInt(LAST_CURRENCY_UPDATE, CommonUtils.dateToInt(date)).apply();
    }

    @Override
    public float getCurrency(String type) {
        // Returns -1 for a type that was never saved.
        return mPrefs.getFloat(type, -1);
    }

    @Override
    public boolean isCurrencyUpdatedToday() {
        // A file that was never saved yields the default 0, which is compared against today's
        // stamp.
        return mPrefs.getInt(LAST_CURRENCY_UPDATE,0) == CommonUtils.dateToInt(new Date());
    }

    @Override
    public List<CER> getCurrencyList() {

        List<CER> cerList = new ArrayList<>();

        // Only float entries are currency rates; the update date is stored as an int
        for(Map.Entry<String, ?> entry : mPrefs.getAll().entrySet())
            if (entry.getValue() instanceof Float)
                cerList.add(new CER(entry.getKey(), (float) entry.getValue()));

        return cerList;
    }

}
