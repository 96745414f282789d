/*
 * A mutable description of a property file: its ids, a FileCS payload, a media flag, a display
 * name, a position and a PFileTypeEnum type. Its equals compares all seven fields through
 * CommonUtils.equals.
 */
package com.cyteza.globalmls.data.db.model.manage.request;

import com.cyteza.globalmls.data.db.enums.manage.PFileTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.FileCS;
import com.cyteza.globalmls.utils.CommonUtils;

import lombok.Getter;
import lombok.Setter;

public class PFile {

    @Setter @Getter
    private Long id;

    @Setter @Getter
    private Long propertyId;

    /**
     * Starts as a new FileCS rather than null, so getFileCS returns an object unless a caller sets
     * null.
     */
    @Setter @Getter
    private FileCS fileCS = new FileCS();

    @Setter @Getter
    private boolean media = false;

    @Setter @Getter
    private String name = "";

    @Setter @Getter
    private int position = 0;

    @Setter @Getter
    private PFileTypeEnum type;

    public PFile(PFileTypeEnum type){
        this.type = type;

    }

    /**
     * Leaves type null. equals still compares it through CommonUtils.equals like any other field.
     */
    public PFile(){
        type = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof PFile)) return false;
        PFile file = ((PFile) o);
        // True only when none of the seven comparisons reports a difference. Evaluation stops at
        // the first field that differs.
        return !(
                !CommonUtils.equals(fileCS, file.getFileCS()) ||
                        !CommonUtils.equals(id, file.getId()) ||
                        !CommonUtils.equals(media, file.isMedia()) ||
                        !CommonUtils.equals(name, file.getName()) ||
                        !CommonUtils.equals(position, file.getPosition()) ||
                        !CommonUtils.equals(propertyId, file.getPropertyId()) ||
                        !CommonUtils.equals(type, file.getType())
        );
    }
}
