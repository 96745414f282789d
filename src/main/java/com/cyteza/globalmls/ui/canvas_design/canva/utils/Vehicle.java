/*
 * Vehicle record with package-private fields: id, name, description, maximum package measures,
 * three timestamps and a zones string.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import java.util.Date;

public class Vehicle {
    Long idVehicle;
    String name;
    String description;
    double maxPackageWeight;
    double maxPackageHeight;
    double maxPackageLength;
    double maxPackageWidth;
    double maxPackageVolumetric;
    Date dateAdd;
    Date dateEdit;
    Date dateDelete;
    String zones;
}
