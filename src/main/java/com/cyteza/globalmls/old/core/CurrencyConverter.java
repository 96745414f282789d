/*
 * Converts amounts between currencies using rates loaded once, at construction, into a list kept
 * for the object's lifetime. Rates are found by a binary search on code, where the code is the
 * ordinal of the Currency2Enum constant. Each rate is treated as units of that currency per US
 * dollar, and cross-currency results are rounded up to whole units.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;

import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.db.controllers.CurrenciesController;
import com.cyteza.globalmls.old.db.model.CurrencyWrapper;

import java.util.List;

public class CurrencyConverter {

    private CurrenciesController currenciesController;
    private List<CurrencyWrapper> currencyList;

    public CurrencyConverter(Context con) {
        currenciesController = new CurrenciesController(con);
        currencyList = currenciesController.getCurrencyList();
    }

    /**
     * Binary search that assumes the list is sorted by ascending code and is not empty; an empty
     * list makes the final get(0) throw. When the middle code equals the target, both bounds move
     * past it and the loop ends with mid on the match. Example: with codes 0, 1, 2 and target 2,
     * the search visits mid 1 and then mid 2, which matches. A code that is not found returns 0.
     */
    public double getCurrencyValue(int code) {

        int first = 0;
        int last = currencyList.size() - 1;
        int mid = 0;

        do {
            mid = ((first + last) / 2);

            if (currencyList.get(mid).getCode() <= code) {
                first = mid + 1;
            }
            if (currencyList.get(mid).getCode() >= code) {
                last = mid - 1;
            }
        } while (first <= last);

        if (currencyList.get(mid).getCode() == code) {
            return currencyList.get(mid).getValue();
        } else {
            return 0;
        }
    }

    /**
     * The indexes are Currency2Enum ordinals, and an index out of range throws
     * ArrayIndexOutOfBoundsException. The int result is widened to double.
     */
    public double convertValue(int from, int to, double value) {
        Currency2Enum tt = Currency2Enum.values()[to];
        return convertValue(Currency2Enum.values()[from], tt, value);
    }

    public int convertValue(Currency2Enum from, Currency2Enum to, double value) {
        // For the same currency the amount is truncated, not rounded up.
        if (from == to)
            return (int) value;
        // Rates pass through float by way of their string form, so only float precision remains. A
        // rate that is not found reads as 0; used as a divisor it gives infinity, which the final
        // cast turns into Integer.MAX_VALUE.
        float fromValue = Float.parseFloat(String.valueOf(getCurrencyValue(from.ordinal())));
        float toValue = Float.parseFloat(String.valueOf(getCurrencyValue(to.ordinal())));
        double converted = 0;

        if (to == Currency2Enum.USD) {
            converted = value /
                    Double.valueOf(String.valueOf(fromValue));
        } else if (from == Currency2Enum.USD) {
            converted = value *
                    Double.valueOf(String.valueOf(toValue));
        } else {
            // Converts through dollars: 100 with a from rate of 4 and a to rate of 3 becomes 25
            // dollars, then 75.
            converted = (value /
                    Double.valueOf(String.valueOf(fromValue)))
                    *
                    Double.valueOf(String.valueOf(toValue));
        }
        // Rounds up, so 37.2 becomes 38.
        return (int) Math.ceil(converted);
    }
}
