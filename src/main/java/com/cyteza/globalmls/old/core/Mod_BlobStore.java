package com.cyteza.globalmls.old.core;

import java.io.Serializable;

/**
 * The blob store's answer to an upload: the key (serving URL) of the stored file and its thumbnail.
 */
public class Mod_BlobStore implements Serializable {

    /**
     * Both stay null until set, and toString prints them as they are, null included.
     */
    private String blobKey;
    private String thumbnail;

    public String getBlobKey() {
        return blobKey;
    }

    public void setBlobKey(String blobKey) {
        this.blobKey = blobKey;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return "Mod_BlobStore{blobKey=" + blobKey + ", thumbnail=" + thumbnail + "}";
    }
}
