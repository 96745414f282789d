/*
 * Holds a notification stored for a user: its int date and time and the Message it carried. The
 * Message's Data gives the localization keys, the body arguments, the ids and the image.
 */
package com.cyteza.globalmls.data.db.model.manage;

/**
 * A notification kept for a user: the push message it was sent as, with its date and time.
 */
public class Notification {

    private Long id;
    private Long userId;
    private int date;
    /**
     * Kept apart from date; both are plain ints with no checks.
     */
    private int time;
    private Message message;

    /**
     * Declares getters only, so title, body and data cannot be changed through this class once an
     * instance exists.
     */
    public static class Message {
        private String title;
        private String body;
        private Data data;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Data getData() {
            return data;
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
