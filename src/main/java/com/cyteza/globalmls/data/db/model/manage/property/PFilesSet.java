/*
 * Wraps a list of PFile objects that starts empty.
 */
package com.cyteza.globalmls.data.db.model.manage.property;

import com.cyteza.globalmls.data.db.model.manage.request.PFile;

import java.util.ArrayList;
import java.util.List;

public class PFilesSet {
    private List<PFile> pFiles;

    public PFilesSet(){
        pFiles = new ArrayList<>();
    }

    public List<PFile> getpFiles() {
        return pFiles;
    }

    public void setpFiles(List<PFile> pFiles) {
        this.pFiles = pFiles;
    }

    /**
     * Indexed lookup; an index outside 0 to size minus one throws IndexOutOfBoundsException.
     */
    public PFile getpFiles(int i) {
        return pFiles.get(i);
    }

    /**
     * Despite the setter name, this overload appends to the existing list rather than replacing
     * it.
     */
    public void setpFiles(PFile pFile) {
        this.pFiles.add(pFile);
    }
}
