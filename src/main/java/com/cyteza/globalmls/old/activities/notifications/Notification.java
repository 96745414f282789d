/*
 * Copies the fields of a server notification into an immutable local object; every field stays
 * null where the server sent none.
 */
package com.cyteza.globalmls.old.activities.notifications;

import com.belveno.model.communicationchannel.model.NotificationsP;

/**
 * A notification of the old list, read from the Endpoints NotificationsP the server answers.
 */
public class Notification {

    private final Long id;
    private final String title;
    private final String body;
    private final Integer date;
    private final Integer time;
    private final String url;
    private final Long referenceId;

    public Notification(NotificationsP notificationsP) {
        // The id arrives wrapped in a key object; a missing key gives a null id instead of an
        // exception.
        id = notificationsP.getId() == null ? null : notificationsP.getId().getId();
        title = notificationsP.getTitle();
        body = notificationsP.getBody();
        date = notificationsP.getDate();
        time = notificationsP.getTime();
        url = notificationsP.getUrl();
        referenceId = notificationsP.getReferenceId();
    }
}
