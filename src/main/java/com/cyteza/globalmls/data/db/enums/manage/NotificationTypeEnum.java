/*
 * Notification kinds covering property visibility changes, commission sharing and general info.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum NotificationTypeEnum {
    ANNOUNCE_PROPERTY,
    ARCHIVE_PROPERTY,
    AUTHORIZE_COMMISSION,
    HIDE_PROPERTY,
    INFO,
    SHARE_COMMISSION,
    UNARCHIVE_PROPERTY
}
