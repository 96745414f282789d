/*
 * Room stores each supported type as text: every reader parses a column string with
 * CommonUtils.toObject, and the matching writer produces it with CommonUtils.toJson. Each pair
 * must use the same format on both sides, or stored rows stop decoding.
 */
package com.cyteza.globalmls.data.db.model;

import androidx.room.TypeConverter;

import com.asgeirr.businesscard.Elem;
import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.data.db.model.manage.request.PFile;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Converters to store Java objects in Room entities
 */
public class Converters {

    /**
     * The PropertyTypeEnum pair below and the OfferingTypeEnum pair after it store each enum as
     * the text CommonUtils.toJson produces for it.
     */
    @TypeConverter
    public static PropertyTypeEnum fromJsonPropertyType(String type) {
        return CommonUtils.toObject(type, PropertyTypeEnum.class);
    }

    @TypeConverter
    public static String fromPropertyTypeObject(PropertyTypeEnum obj) {
        return CommonUtils.toJson(obj);
    }

    @TypeConverter
    public static OfferingTypeEnum fromJsonOfferingType(String offeringType) {
        return CommonUtils.toObject(offeringType, OfferingTypeEnum.class);
    }

    @TypeConverter
    public static String fromOfferingTypeObject(OfferingTypeEnum obj) {
        return CommonUtils.toJson(obj);
    }

    @TypeConverter
    public static Elem fromJsonElem(String elem) {
        return CommonUtils.toObject(elem, Elem.class);
    }

    @TypeConverter
    public static String fromElemObject(Elem obj) {
        return CommonUtils.toJson(obj);
    }

    @TypeConverter
    public static GeoPt fromJsonGeoPt(String geopt) {
        return CommonUtils.toObject(geopt, GeoPt.class);
    }

    @TypeConverter
    public static String fromGeoPtObject(GeoPt obj) {
        return CommonUtils.toJson(obj);
    }

    @TypeConverter
    public static List<PFile> fromJsonPFileList(String value) {
        // When toObject returns null, this empty ArrayList is returned, so callers of this
        // converter get a list, not null.
        ArrayList<PFile> dummy = new ArrayList<>();
        PFile[] response = CommonUtils.toObject(value, PFile[].class);
        if (response == null)
            return dummy;

        // Arrays.asList wraps the parsed array in a fixed-size list, so adding or removing items
        // throws UnsupportedOperationException, unlike the empty ArrayList path.
        return Arrays.asList(response);
    }

    @TypeConverter
    public static String fromPFileList(List<PFile> list) {
        // An empty list is written as null, so reading it back yields the empty list from
        // fromJsonPFileList rather than the original instance.
        if (list == null || list.size() == 0) {
            return null;
        }
        // Writes an array, so the text has the same shape as the PFile[] that fromJsonPFileList
        // parses.
        return CommonUtils.toJson(list.toArray());
    }

    /**
     * fromProperty reads a Property from text and fromJsonProperty writes one; the LeadInfo pair
     * below follows the same pattern.
     */
    @TypeConverter
    public static Property fromProperty(String value){
        return CommonUtils.toObject(value, Property.class);
    }

    @TypeConverter
    public static String fromJsonProperty(Property value){
        return CommonUtils.toJson(value);
    }

    @TypeConverter
    public static LeadInfo fromLeadInfo(String value){
        return CommonUtils.toObject(value, LeadInfo.class);
    }

    @TypeConverter
    public static String fromJsonLeadInfo(LeadInfo value){
        return CommonUtils.toJson(value);
    }
}
