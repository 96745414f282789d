/*
 * Envelope that adds one record, item, to the code and message of DefaultResponse.
 */
package com.cyteza.globalmls.data.db.model.response;

/**
 * An answer carrying one record.
 */
public class EntityResponse<T> extends DefaultResponse {

    private T item;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
