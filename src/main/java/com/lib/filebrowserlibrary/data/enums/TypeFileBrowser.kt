/*
 * File categories that FileBrowserBundle filters on; SPHERICAL also checks image proportions.
 */
package com.lib.filebrowserlibrary.data.enums

enum class TypeFileBrowser {
    IMAGE,
    PDF,
    VIDEO,
    ALL,
    JPG,
    PNG,
    JPEG,
    SPHERICAL,
}
