/*
 * Contract for saving and reading exchange rates along with the day of their last update.
 */
package com.cyteza.globalmls.data.prefs;

import com.cyteza.globalmls.data.db.model.complex.CER;

import java.util.List;

public interface CurrencyHelper {

    void saveCurrencies(CER... Currencys);

    float getCurrency(String type);

    boolean isCurrencyUpdatedToday();

    List<CER> getCurrencyList();
}
