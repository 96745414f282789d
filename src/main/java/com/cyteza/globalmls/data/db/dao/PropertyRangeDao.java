/*
 * Declares Room access to PropertyRange rows: a batch insert that replaces on conflict, and a
 * lookup of one range by property type and offering type, both returned as Rx types.
 */
package com.cyteza.globalmls.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;

import io.reactivex.Completable;
import io.reactivex.Maybe;

@Dao
public interface PropertyRangeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(PropertyRange... propertyRanges);

    /**
     * LIKE compares the converted enum text, so matching follows SQLite LIKE rules rather than
     * exact equality.
     */
    @Query("SELECT * FROM propertyrange WHERE type LIKE :type AND offering LIKE :offering")
    Maybe<PropertyRange> getBy(PropertyTypeEnum type, OfferingTypeEnum offering);
}
