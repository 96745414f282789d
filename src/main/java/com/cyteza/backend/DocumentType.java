/*
 * Enumerates ten fixed document kinds, including photo, sphere photo, video and file values.
 */
package com.cyteza.backend;

import java.io.Serializable;

public enum DocumentType implements Serializable {
    SCRIPTURE,
    GRAVAMEN,
    LAST_PREDIAL,
    BOUCHER_WATER,
    LICENSE_LAND,
    AGENT_AGREEMENT,
    PHOTO,
    SPHERE_PHOTO,
    VIDEO,
    FILE
}
