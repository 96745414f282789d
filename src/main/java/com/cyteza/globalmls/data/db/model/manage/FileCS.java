/*
 * Describes a stored file by blob name, thumbnail URL and local path, all empty strings by
 * default. getThumbnail(int) rewrites thumbnails hosted on lh3.googleusercontent.com to ask for a
 * given size, capped at 1600, and leaves any other URL unchanged. toString serializes the object
 * to JSON with Mson, and equals compares only the blob name and thumbnail.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.utils.CommonUtils;
import com.utils.data.Mson;

public class FileCS implements Cloneable {

    private String blobName;
    private String thumbnail;
    private String localPath;

    public FileCS() {
        this.blobName = "";
        this.thumbnail = "";
        this.localPath = "";
    }

    public FileCS(String blobName, String thumbnail, String localPath) {
        this.blobName = blobName;
        this.thumbnail = thumbnail;
        this.localPath = localPath;
    }

    public String getBlobName() {
        return blobName;
    }

    public void setBlobName(String blobName) {
        this.blobName = blobName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * thumbnail must be non-null here, because indexOf is called on it. A hosted URL already
     * ending "=s1600" comes back unchanged for size 3000, since the cap turns the request into
     * "1600" too.
     */
    public String getThumbnail(int size){
        String newSize, newThumbnail;
        int maxSize = 1600;


        if (thumbnail.indexOf("lh3.googleusercontent.com") == -1) {
            return thumbnail;
        } else {
            // Caps the requested size at 1600, so 3000 becomes "1600" while 300 stays "300".
            newSize = String.valueOf(Math.min(size, maxSize));
            newThumbnail = this.thumbnail;
            if (newThumbnail.contains("=s")) {
                int startIndex = newThumbnail.lastIndexOf("=s") + 2;
                // Treats everything after the last "=s" as the size. For example "...=s400" with
                // size 800 becomes "...=s800".
                String currentSize = newThumbnail.substring(startIndex);

                //si es diferente retorno el thumb con el nuevo size
                if (!currentSize.equals(newSize)) {
                    // Only the size at the end is swapped.
                    return newThumbnail.substring(0, startIndex) + newSize;
                }
                    //si es igual al size nuevo devuelvo el mismo
                else {
                    return newThumbnail;
                }
            } else {
                // Without a size parameter one is appended, so "...photo" with size 300 becomes
                // "...photo=s300".
                return String.format("%s=s%s", newThumbnail, newSize);
            }
        }
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return Mson.toJson(this);
    }

    @Override
    protected FileCS clone() {
        try {
            return (FileCS) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FileCS)) {
            return false;
        } else {
            FileCS object = (FileCS) obj;

            return (CommonUtils.equals(blobName, object.getBlobName())
                    && CommonUtils.equals(thumbnail, object.getThumbnail()));
        }
    }

}
