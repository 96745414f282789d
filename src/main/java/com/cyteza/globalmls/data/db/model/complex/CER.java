package com.cyteza.globalmls.data.db.model.complex;

/**
 * A currency exchange rate: the currency code and its value.
 */
public class CER implements Comparable<CER> {

    private String type;
    private double value;

    public CER() {
    }

    public CER(String type, double value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** By currency code, the order the currency list shows. */
    @Override
    public int compareTo(CER other) {
        // String.valueOf turns a null code into "null", which then sorts as that text. A null
        // other still throws NullPointerException.
        return String.valueOf(type).compareTo(String.valueOf(other.type));
    }
}
