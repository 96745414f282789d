/*
 * Declares Room operations on the completeProperty table as deferred RxJava sources: reading all
 * rows or one by id, inserting or updating with replacement on conflict, and deleting one entity,
 * one id or every row.
 */
package com.cyteza.globalmls.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface CompletePropertyDao {

    @Query("SELECT * FROM completeProperty")
    Maybe<List<CompleteProperty>> getAll();

    /**
     * When no row has the given id, getById completes empty instead of emitting a value or an
     * error.
     */
    @Query("SELECT * FROM completeProperty where id=:id")
    Maybe<CompleteProperty> getById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(CompleteProperty manageProperty);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable update(CompleteProperty manageProperty);

    @Delete
    Completable delete(CompleteProperty manageProperty);

    @Query("DELETE FROM completeProperty")
    Completable deleteAll();

    /**
     * Deleting an id that is not present changes nothing and still completes normally.
     */
    @Query("DELETE FROM completeProperty WHERE id=:id")
    Completable deleteById(long id);

}
