package com.cyteza.globalmls.data.db.model.response;

/**
 * The REST envelope: every answer carries the app's own code (200 success, 403, 470, 471, 472...)
 * and an optional message.
 */
public class DefaultResponse {

    /**
     * Gson leaves code at 0 when the answer lacks it, so a missing code never reads as success
     * (200).
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
