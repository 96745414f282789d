package com.cyteza.globalmls.old.core.enums;

/**
 * Actions that a user's account type and role may restrict (see UserWrapper.hasPermissionTo).
 */
public enum UserPermission {
    AnnounceProperty,
    ArchiveProperty,
    UnarchiveProperty,
    HideProperty,
    EditProperty,
    DeleteExport
}
