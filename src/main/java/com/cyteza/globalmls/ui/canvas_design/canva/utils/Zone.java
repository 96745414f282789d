/*
 * Package-private holder for a zone's id, name and description.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

class Zone {

    Long idZone;
    String name;
    String description;
}
