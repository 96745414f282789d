/*
 * Holds the minimum and maximum price for one pair of property type and offering type as a row of
 * a Room table.
 */
package com.cyteza.globalmls.data.db.model.complex;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;

/**
 * Price bounds for one pair of property type and offering type.
 */
@Entity(primaryKeys = {"type", "offering"})
public class PropertyRange {

    // Room requires primary key fields to be non-null. With the composite key of type and
    // offering, the table holds at most one row per pair, for example one row for HOUSE with a
    // given offering.
    @NonNull
    private PropertyTypeEnum type;
    @NonNull
    private OfferingTypeEnum offering;
    // min and max are plain doubles, so they read 0.0 until they are set.
    private double min;
    private double max;

    public PropertyTypeEnum getType() {
        return type;
    }

    public void setType(PropertyTypeEnum type) {
        this.type = type;
    }

    public OfferingTypeEnum getOffering() {
        return offering;
    }

    public void setOffering(OfferingTypeEnum offering) {
        this.offering = offering;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }
}
