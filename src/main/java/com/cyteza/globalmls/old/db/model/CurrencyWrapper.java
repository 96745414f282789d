/*
 * Holds a currency's integer code, type text and numeric value as a Realm object. It is filled
 * either from a Currency through the copying constructor or field by field through the setters.
 * Each public getter and setter goes through the matching realmGet$ or realmSet$ method rather
 * than the field, so a proxy subclass that overrides those methods serves the values in place of
 * the plain fields. The static comparator sorts instances by ascending code.
 */
package com.cyteza.globalmls.old.db.model;

import com.belveno.model.communicationchannel.model.Currency;

import io.realm.RealmObject;
import io.realm.com_cyteza_globalmls_old_db_model_CurrencyWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;

/**
 * Wrapper class for a currency in the DB
 * Usually has the syntax CODE - int, TYPE - String, VALUE - double
 * The comparator orders currencies by CODE
 */
public class CurrencyWrapper extends RealmObject
        implements com_cyteza_globalmls_old_db_model_CurrencyWrapperRealmProxyInterface {
    /**
     * Orders by code alone, so two currencies with the same code but a different type or value
     * compare as equal.
     */
    public static Comparator<CurrencyWrapper> CurrencyComparator = new Comparator<CurrencyWrapper>() {
        @Override
        public int compare(CurrencyWrapper lhs, CurrencyWrapper rhs) {
            // The reference check short-circuits when both Integers are the same object, and
            // equals then compares values; the < below unboxes both, so codes 5 and 7 give -1, and
            // 7 and 5 give 1.
            if (lhs.getCode() == rhs.getCode() || lhs.getCode().equals(rhs.getCode())) {
                return 0;
            } else if (lhs.getCode() < rhs.getCode()) {
                return -1;
            } else {
                return 1;
            }
        }
    };
    private Integer code;
    private String type;
    private Double value;

    public CurrencyWrapper() {
        // Only a proxy instance gets its object context injected; an instance made with new skips
        // this and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CurrencyWrapper(Currency currency) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are stored through realmSet$ so that a proxy instance writes them through its own
        // overrides rather than into these fields.
        realmSet$code(currency.getCode());
        realmSet$type(currency.getType());
        realmSet$value(currency.getValue());
    }

    public Integer getCode() {
        return realmGet$code();
    }

    public void setCode(Integer code) {
        realmSet$code(code);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public Double getValue() {
        return realmGet$value();
    }

    public void setValue(Double value) {
        realmSet$value(value);
    }

    @Override
    public Integer realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Double realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$code(Integer code) {
        this.code = code;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$value(Double value) {
        this.value = value;
    }
}
