package com.cyteza.globalmls.data.db.model.response;

import java.util.List;

/**
 * An answer carrying one page of records; nextPageToken asks for the next page and is null on the
 * last one.
 */
public class EntityCollectionResponse<T> extends DefaultResponse {

    /**
     * Null when the answer has no items field, so callers must not assume an empty list.
     */
    private List<T> items;
    /**
     * Pass this back as the cursor of the next request; null means there is no further page.
     */
    private String nextPageToken;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
