/*
 * Turns prices into display strings for a fixed set of currency codes and converts amounts between
 * currencies using stored rates. Each formatter picks a String.format pattern from a switch on the
 * code and fills it with a number formatted elsewhere; codes outside the listed ones fall back to
 * a bare dollar sign. A null code throws NullPointerException in these switches, because switching
 * on a null String does. convertCurrency reads both rates on each call and rounds the result up to
 * a whole unit.
 */
package com.cyteza.globalmls.utils;

import android.content.Context;

import com.cyteza.globalmls.data.prefs.AppCurrencyHelper;
import com.cyteza.globalmls.data.prefs.CurrencyHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CurrencyUtils {
    /**
     * Only this pattern appends the code for USD and MXN, which otherwise share the same dollar
     * sign.
     */
    private static String getCurrencyFormat(String currency) {
        switch (currency) {
            case "USD":
                return "$%s USD";

            case "MXN":
                return "$%s MXN";

            case "EUR":
                return "%s€";

            case "GBP":
                return "£%s";

            case "CNY":
                return "¥%s";

            case "BRL":
                return "R$%s";

            default:
                return "$%s";
        }
    }

    private static String getCurrencyFormat2(String currency) {
        switch (currency) {
            case "USD":
                return "$%s";

            case "MXN":
                return "$%s";

            case "EUR":
                return "%s€";

            case "GBP":
                return "£%s";

            case "CNY":
                return "¥%s";

            case "BRL":
                return "R$%s";

            default:
                return "$%s";
        }
    }

    /**
     * Short patterns take two arguments, the scaled amount and then the K, M or B suffix.
     */
    private static String getCurrencyShortFormat(String currency) {
        switch (currency) {
            case "EUR":
                return "%s%s€";

            case "GBP":
                return "£%s%s";

            case "CNY":
                return "¥%s%s";

            case "BRL":
                return "R$%s%s";

            case "USD":
            case "MXN":
            default:
                return "$%s%s";
        }
    }

    private static String getCurrencyShortFormat2(String currency) {
        switch (currency) {
            case "EUR":
                return "%s€";

            case "GBP":
                return "£%s";

            case "CNY":
                return "¥%s";

            case "BRL":
                return "R$%s";

            case "USD":
            case "MXN":
            default:
                return "$%s";
        }
    }

    public static String getCurrencyZero(String currency) {
        switch (currency) {
            case "EUR":
                return "0€";

            case "GBP":
                return "£0";

            case "CNY":
                return "¥0";

            case "BRL":
                return "R$0";

            case "USD":
            case "MXN":
            default:
                return "$0";
        }
    }

    public static String getCurrency(String currency) {
        switch (currency) {
            case "EUR":
                return "€";

            case "GBP":
                return "£";

            case "CNY":
                return "¥";

            case "BRL":
                return "R";

            case "USD":
            case "MXN":
            default:
                return "$";
        }
    }

    public static String formatPrice(double price, String currency) {
        return String.format(getCurrencyFormat(currency), CommonUtils.formatNumber(price, 2));
    }

    /**
     * Like formatPrice but in whole units and without the trailing code, so USD and MXN both give "$…",
     * e.g. "$14,500": the input fields read their digits back.
     */
    public static String formatPriceForInput(double price, String currency) {
        return String.format(getCurrencyFormat2(currency), CommonUtils.formatNumber(price, 0));
    }

    /**
     * Scales by the largest of thousand, million or billion that fits and picks the matching
     * suffix; amounts below 1000, negatives included, get no suffix. The value is then printed
     * with at most two decimals. Example: 14500 becomes 14.5 and "$14.5K" for USD; 1234567 becomes
     * 1.234567, rounded up to "1.24", giving "$1.24M".
     */
    public static String formatShortPrice(double num, String currency) {
        String suffix = "";

        if (num >= 1000 && num < 1000000) {
            num /= 1000;
            suffix = "K";
        } else if (num >= 1000000 & num < 1000000000){
            num /= 1000000;
            suffix = "M";
        } else if (num >= 1000000000){
            num /= 1000000000;
            suffix = "B";
        }

        NumberFormat formatter = NumberFormat.getNumberInstance();

        if ((num % 1) == 0) {
            formatter.setMaximumFractionDigits(0);
        } else {
            formatter.setMaximumFractionDigits(3);
        }

        // CEILING rounds toward positive infinity, so for positive amounts the shown short price
        // is never below the true one.
        DecimalFormat df3 = new DecimalFormat("#.##");
        df3.setRoundingMode(RoundingMode.CEILING);

        return String.format(getCurrencyShortFormat(currency), df3.format(num), suffix);
    }

    /**
     * Same output as formatShortPrice but with no scaling or suffix, and with DecimalFormat's
     * default HALF_EVEN rounding instead of rounding up.
     */
    public static String formatShortPrice2(double num, String currency) {
        NumberFormat formatter = NumberFormat.getNumberInstance();

        if ((num % 1) == 0) {
            formatter.setMaximumFractionDigits(0);
        } else {
            formatter.setMaximumFractionDigits(3);
        }

        DecimalFormat df3 = new DecimalFormat("#.##");

        return String.format(getCurrencyShortFormat2(currency), df3.format(num));
    }

    /**
     * Rates are treated as units of each currency per one US dollar: converting to USD divides,
     * converting from USD multiplies, and any other pair goes through USD. Example: with EUR at
     * 0.9 and GBP at 0.8, 90 EUR becomes 100 USD, or 100 × 0.8 = 80 GBP.
     */
    public static double convertCurrency(String fromCurrency, String toCurrency, double price, Context context) {
        CurrencyHelper prefs = new AppCurrencyHelper(context);
        double from = prefs.getCurrency(fromCurrency);
        double to = prefs.getCurrency(toCurrency);

        if (toCurrency != null && toCurrency.equals("USD")) {
            price = price / from;
        } else if ((fromCurrency != null && fromCurrency.equals("USD"))) {
            price = price * to;
        } else {
            price = (price / from) * to;
        }

        // Rounded up to a whole unit, so 99.2 becomes 100.
        price = Math.ceil(price);

        return price;
    }
}
