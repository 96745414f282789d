/*
 * Declares the local storage contract that the rest of the app uses: phone codes, value ranges
 * looked up by property type and offering, card templates, and offline property records. Reads
 * return RxJava Maybe and writes return Completable, so callers choose the thread by where they
 * subscribe.
 */
package com.cyteza.globalmls.data.db;

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;
import com.cyteza.globalmls.data.db.model.manage.BCard;
import com.cyteza.globalmls.data.db.model.manage.PhoneCode;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public interface DbHelper {
    void detach();

    Maybe<List<PhoneCode>> listPhoneCodes();

    Maybe<PropertyRange> getPropertyRangeBy(PropertyTypeEnum type, OfferingTypeEnum offering);
    Completable savePropertyRanges(List<PropertyRange> propertyRanges);
    Maybe<List<BCard>> getBCardAllTemplates();
    Completable saveBCardTemplates(List<BCard> templates);

    Completable insertCompleteProperty(CompleteProperty completeProperty);
    Completable updateCompleteProperty(CompleteProperty completeProperty);
    /**
     * Offline properties are identified by idOffline, the primary key of the completeProperty
     * table.
     */
    Maybe<CompleteProperty> getCompletePropertyById(long idOffline);
    Maybe<List<CompleteProperty>> getAllCompleteProperty();
    Completable deleteCompleteProperty(CompleteProperty completeProperty);
    Completable deleteCompletePropertyById(Long idOffline);
    Completable deleteAllOffline();
}
