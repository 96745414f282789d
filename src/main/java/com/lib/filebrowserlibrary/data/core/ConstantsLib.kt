/*
 * Shared keys and a request code, reachable through the companion object without an instance.
 */
package com.lib.filebrowserlibrary.data.core

class ConstantsLib {

    companion object {
        val PACKAGE_NAME = "Constants."
        val FilePathKey = PACKAGE_NAME + "FilePathKey"

        val RC_GALLERY = 31
        val fileBrowser = "fileBrowser"
    }
}
