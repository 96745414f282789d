/*
 * Holds one file browser's filter settings and decides, one file at a time, whether that file fits
 * the chosen type. Callers set typeFile and, for SPHERICAL, also width and height before they call
 * evaluateFileType. Size and dimension limits are stored through the get*-named setters.
 * typeString turns the same typeFile into a localized message for an empty list, so the filter and
 * its empty-state text always come from one setting.
 */
package com.lib.filebrowserlibrary.data.model

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.lib.filebrowserlibrary.R
import com.lib.filebrowserlibrary.data.enums.TypeFileBrowser
import java.io.File
import java.io.FileNotFoundException

class FileBrowserBundle {
    var typeFile: TypeFileBrowser = TypeFileBrowser.ALL
    private var isSingle: Boolean = false

    var minSize: Double = 0.0
        private set
    var maxSize: Double = 0.0
        private set

    /**
     * Target proportions for SPHERICAL: an image passes only when its own width / height equals
     * width / height here. With both left at 0.0 the target ratio is 0.0 / 0.0 = NaN, and NaN
     * never compares equal, so no image passes.
     */
    var width: Double = 0.0
    var height: Double = 0.0

    var minWidth: Double = 0.0
        private set
    var minHeight: Double = 0.0
        private set

    var maxWidth: Double = 0.0
        private set
    var maxHeight: Double = 0.0
        private set

    fun isSingle(): Boolean {
        return isSingle
    }

    fun setIsSingle(isSingle: Boolean) {
        this.isSingle = isSingle
    }

    // The limit setters below are exposed under get* names
    fun getMaxWidth(maxWidth: Double) {
        this.maxWidth = maxWidth
    }

    fun getMaxHeight(maxHeight: Double) {
        this.maxHeight = maxHeight
    }

    fun getMinWidth(minWidth: Double) {
        this.minWidth = minWidth
    }

    fun getMinHeight(minHeight: Double) {
        this.minHeight = minHeight
    }

    fun getMaxSize(maxSize: Double) {
        this.maxSize = maxSize
    }

    fun getMinSize(minSize: Double) {
        this.minSize = minSize
    }

    /**
     * Matches on the lowercased file name, so "photo.JPG" passes JPG and IMAGE but not JPEG. VIDEO
     * lands in the empty else branch and so always returns false.
     */
    fun evaluateFileType(file: File, context: Context): Boolean {
        val fileName: File = file
        when (typeFile) {
            TypeFileBrowser.ALL -> return true
            // A branch whose extension test fails does not return, so control falls through to the
            // final return false.
            TypeFileBrowser.IMAGE -> if (fileName.name.toLowerCase().endsWith(".jpg")
                || fileName.name.toLowerCase().endsWith(".png")
                || fileName.name.toLowerCase().endsWith(".jpeg")
            ) {
                return true
            }
            TypeFileBrowser.JPEG -> if (fileName.name.toLowerCase().endsWith(".jpeg")) {
                return true
            }
            TypeFileBrowser.JPG -> if (fileName.name.toLowerCase().endsWith(".jpg")) {
                return true
            }
            TypeFileBrowser.PNG -> if (fileName.name.toLowerCase().endsWith(".png")) {
                return true
            }
            TypeFileBrowser.PDF -> if (fileName.name.toLowerCase().endsWith(".pdf")) {
                return true
            }
            TypeFileBrowser.SPHERICAL -> {
                // Only jpg, png and jpeg names get the proportion check; any other name skips it
                // and returns false at the end.
                if (fileName.name.toLowerCase().endsWith(".jpg")
                    || fileName.name.toLowerCase().endsWith(".png")
                    || fileName.name.toLowerCase().endsWith(".jpeg")
                ) {
                    try {
                        val uri = Uri.fromFile(file)
                        // Only the bounds are decoded, to compare the aspect ratio with width / height
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true

                        // The stream is closed after decoding.
                        context.contentResolver.openInputStream(uri)?.use { inputStream ->
                            BitmapFactory.decodeStream(inputStream, null, options)
                        }

                        val fileHeight = options.outHeight.toDouble()
                        val fileWidth = options.outWidth.toDouble()

                        // The ratios are compared with exact double equality. A 4000 x 2000 file
                        // gives 2.0 and passes with width 2.0 and height 1.0. Ratios that differ
                        // only by rounding fail.
                        if (fileWidth / fileHeight == width / height) {
                            return true
                        }
                        return false
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    return false
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * The when expression covers each typeFile. VIDEO reaches else and gets the same message as
     * IMAGE.
     */
    fun typeString(context: Context): String {
        var t: String
        when (typeFile) {
            TypeFileBrowser.ALL -> t = context.getString(R.string.empty_file_list)
            TypeFileBrowser.JPG -> t = context.getString(R.string.empty_JPG_list)
            TypeFileBrowser.JPEG -> t = context.getString(R.string.empty_JPEG_list)
            TypeFileBrowser.PNG -> t = context.getString(R.string.empty_PNG_list)
            TypeFileBrowser.SPHERICAL -> t = context.getString(R.string.empty_SPHERICAL_list)
            TypeFileBrowser.PDF -> t = context.getString(R.string.empty_documents_list)
            TypeFileBrowser.IMAGE -> t = context.getString(R.string.empty_images_list)
            else -> t = context.getString(R.string.empty_images_list)
        }

        return t
    }
}
