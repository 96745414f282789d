package com.cyteza.globalmls.data.db;

import android.content.Context;

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.PhoneCode;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Repository facade over the Room database; every call only delegates to one DAO and returns its
 * lazy Rx type, so nothing touches the database until the caller subscribes.
 */
public class AppDbHelper implements DbHelper {

    /**
     * Shared process-wide singleton, so every AppDbHelper instance works on the same open
     * database.
     */
    private DbRoomHelper dbRoomHelper;

    /**
     * Constructor
     * @param context Context
     */
    public AppDbHelper(Context context) {
        // The application context is taken inside getInstance, so passing an Activity here does
        // not keep it alive.
        this.dbRoomHelper = DbRoomHelper.getInstance(context);
    }

    /**
     * Does nothing; the singleton database stays open for the life of the process.
     */
    @Override
    public void detach() {
    }

    /**
     * List Phone Codes
     * @return List
     */
    @Override
    public Maybe<List<PhoneCode>> listPhoneCodes() {
        return dbRoomHelper.phoneCodeDao().getAll();
    }

    /**
     * Get Property Range
     * @param type PropertyTypeEnum
     * @param offering OfferingTypeEnum
     * @return PropertyRange
     */
    @Override
    public Maybe<PropertyRange> getPropertyRangeBy(PropertyTypeEnum type, OfferingTypeEnum offering) {
        return dbRoomHelper.propertyRangeDao().getBy(type, offering);
    }

    /**
     * Save Property Ranges
     * @param propertyRanges List
     * @return Completable
     */
    @Override
    public Completable savePropertyRanges(List<PropertyRange> propertyRanges) {
        // Converts the list to the array the DAO expects; an empty list gives a zero-length array
        // and so an insert of no rows.
        return dbRoomHelper.propertyRangeDao().insertAll(propertyRanges.toArray(new PropertyRange[0]));
    }

    /**
     * List BCard
     * @return List
     */
    @Override
    public Maybe<List<BCard>> getBCardAllTemplates() {
        return dbRoomHelper.bCardTemplateDao().getAll();
    }

    /**
     * Save BCard
     * @param templates List
     * @return Completable
     */
    @Override
    public Completable saveBCardTemplates(List<BCard> templates) {
        // Same list-to-array conversion as for property ranges; a null list throws here, before
        // any Completable is built.
        return dbRoomHelper.bCardTemplateDao().insertAll(templates.toArray(new BCard[0]));
    }

    /**
     * Insert Complete Property
     * @param completeProperty CompleteProperty
     * @return Completable
     */
    @Override
    public Completable insertCompleteProperty(CompleteProperty completeProperty) {
        return dbRoomHelper.completePropertyDao().insert(completeProperty);
    }

    /**
     * Update Complete Property
     * @param completeProperty CompleteProperty
     * @return Completable
     */
    @Override
    public Completable updateCompleteProperty(CompleteProperty completeProperty) {
        return dbRoomHelper.completePropertyDao().update(completeProperty);
    }

    /**
     * Get Complete Property By Id
     * @param idOffline long
     * @return CompleteProperty
     */
    @Override
    public Maybe<CompleteProperty> getCompletePropertyById(long idOffline) {
        return dbRoomHelper.completePropertyDao().getById(idOffline);
    }

    /**
     * Get All Properties
     * @return List
     */
    @Override
    public Maybe<List<CompleteProperty>> getAllCompleteProperty() {
        return dbRoomHelper.completePropertyDao().getAll();
    }

    /**
     * Delete Complete Property
     * @param completeProperty CompleteProperty
     * @return Completable
     */
    @Override
    public Completable deleteCompleteProperty(CompleteProperty completeProperty) {
        return dbRoomHelper.completePropertyDao().delete(completeProperty);
    }

    /**
     * Delete Complete Property By Id
     * @param idOffline Long
     * @return Completable
     */
    @Override
    public Completable deleteCompletePropertyById(Long idOffline) {
        // Boxed Long on purpose to match the DbHelper signature, unlike the primitive long used by
        // getCompletePropertyById.
        return dbRoomHelper.completePropertyDao().deleteById(idOffline);
    }

    /**
     * Delete All Offline
     * @return Completable
     */
    @Override
    public Completable deleteAllOffline() {
        // Removes every stored offline property, not only those marked isNew.
        return dbRoomHelper.completePropertyDao().deleteAll();
    }
}
