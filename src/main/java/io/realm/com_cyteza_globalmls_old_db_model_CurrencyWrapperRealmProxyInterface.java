/*
 * Declares get and set pairs for a type string, a Double value and an Integer code; these boxed
 * types can each hold null.
 */
package io.realm;

public interface com_cyteza_globalmls_old_db_model_CurrencyWrapperRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public Double realmGet$value();
    public void realmSet$value(Double value);
    public Integer realmGet$code();
    public void realmSet$code(Integer value);
}
