package com.cyteza.globalmls.data.db.model.manage;

import java.util.List;
import java.util.Map;

/**
 * The data of a push notification: keys of its localized title and body, the body's arguments,
 * the ids it is about and an image.
 */
public class Data {

    /**
     * Field names keep their snake case, and so do their getters and setters.
     */
    private String title_loc_key;
    private String body_loc_key;
    /**
     * Arguments for the body's localized string, taken in order.
     */
    private List<String> body_loc_args;
    /**
     * The ids the notification is about, by name.
     */
    private Map<String, String> ids;
    private String image_url;

    public String getTitle_loc_key() {
        return title_loc_key;
    }

    public void setTitle_loc_key(String title_loc_key) {
        this.title_loc_key = title_loc_key;
    }

    public String getBody_loc_key() {
        return body_loc_key;
    }

    public void setBody_loc_key(String body_loc_key) {
        this.body_loc_key = body_loc_key;
    }

    public List<String> getBody_loc_args() {
        return body_loc_args;
    }

    public void setBody_loc_args(List<String> body_loc_args) {
        this.body_loc_args = body_loc_args;
    }

    public Map<String, String> getIds() {
        return ids;
    }

    public void setIds(Map<String, String> ids) {
        this.ids = ids;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
