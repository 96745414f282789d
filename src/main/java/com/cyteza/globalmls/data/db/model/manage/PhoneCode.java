/*
 * Pairs a country name with its dialing code and ISO code, and builds the full list of these
 * entries from three string-array resources.
 */
package com.cyteza.globalmls.data.db.model.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public class PhoneCode {

    private String country;
    private String code;
    private String iso;

    public PhoneCode() {
    }

    public PhoneCode(String country, String code, String iso) {
        this.country = country;
        this.code = code;
        this.iso = iso;
    }

    /**
     * Joins the three arrays by position: entry i takes element i of each array. The length comes
     * from the CountryName array, so the code and ISO arrays need at least as many items, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static PhoneCode[] populateData(Context context){
        String[] countryList = context.getResources().getStringArray(R.array.CountryName);
        String[] countryCode = context.getResources().getStringArray(R.array.CountryCode);
        String[] countryIsoCode = context.getResources().getStringArray(R.array.CountryIso);
        PhoneCode[] items = new PhoneCode[countryList.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new PhoneCode(countryList[i], countryCode[i], countryIsoCode[i]);
        }

        return items;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }
}
