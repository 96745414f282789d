/*
 * Declares the Room data access for the bcard table: reading every row as a deferred Maybe, and
 * inserting cards while replacing any row whose key conflicts.
 */
package com.cyteza.globalmls.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyteza.globalmls.data.db.model.manage.BCard;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface BCardTemplateDao {

    @Query("SELECT * FROM bcard")
    Maybe<List<BCard>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAll(BCard... bCards);

}
