/*
 * Package-private holder for a package type id, which stays null until set.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

class PackageType {
    Long idPackageType;
}
