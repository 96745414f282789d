/*
 * Declares Room access to the phonecode table: a blocking batch insert that aborts on conflict and
 * a deferred read of every row.
 */
package com.cyteza.globalmls.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyteza.globalmls.data.db.model.manage.PhoneCode;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface PhoneCodeDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(PhoneCode... phoneCode);

    @Query("SELECT * FROM phonecode")
    Maybe<List<PhoneCode>> getAll();
}
