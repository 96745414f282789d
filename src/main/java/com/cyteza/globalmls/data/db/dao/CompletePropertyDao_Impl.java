/*
 * Stores CompleteProperty records in the completeProperty table through Room. On the way in, each
 * list and JSON-valued field is turned into text with Converters, and on the way out the text is
 * turned back into objects. The constructor builds one adapter or shared statement per write. Each
 * write method returns a Completable that, once subscribed, runs its statement inside a
 * transaction that commits only if the statement finishes without throwing. The two reads bind
 * their arguments at call time, then run the query on subscription and map cursor columns by name
 * onto a new CompleteProperty per row.
 */
package com.cyteza.globalmls.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyteza.globalmls.data.db.model.Converters;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class CompletePropertyDao_Impl implements CompletePropertyDao {
    // Database that every adapter and statement here runs against; all transactions begin and end
    // on it.
    private final RoomDatabase __db;

    // Used by insert; binds all eight columns in the column order written in its query text.
    private final EntityInsertionAdapter<CompleteProperty> __insertionAdapterOfCompleteProperty;

    // Used by delete; it matches on idOffline only, so the other fields of the passed object play
    // no part.
    private final EntityDeletionOrUpdateAdapter<CompleteProperty> __deletionAdapterOfCompleteProperty;

    // Used by update; rewrites every column of the row whose idOffline matches the passed object.
    private final EntityDeletionOrUpdateAdapter<CompleteProperty> __updateAdapterOfCompleteProperty;

    // Shared statements are taken with acquire and handed back with release, so one compiled
    // statement can serve repeated calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds each adapter and shared statement once, so every later call reuses them instead of
    // rebuilding query text and binding logic.
    public CompletePropertyDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCompleteProperty = new EntityInsertionAdapter<CompleteProperty>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict, if the table has one for these values,
                // makes this statement throw; the surrounding transaction is then never marked
                // successful and rolls back.
                return "INSERT OR ABORT INTO `completeProperty` (`files`,`idOffline`,`images`,`isNew`,`leadInfo`,`property`,`spherics`,`videos`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompleteProperty value) {
                // Placeholders are 1-based and follow the column list: files=1, idOffline=2,
                // images=3, isNew=4, leadInfo=5, property=6, spherics=7, videos=8. A null from a
                // converter is bound explicitly as SQL NULL instead of going through bindString.
                final String _tmp = Converters.fromPFileList(value.getFiles());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                stmt.bindLong(2, value.getIdOffline());
                final String _tmp_1 = Converters.fromPFileList(value.getImages());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // The boolean is stored as an integer, 1 for true and 0 for false; the reads turn
                // any non-zero value back into true.
                final int _tmp_2 = value.isNew() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);
                final String _tmp_3 = Converters.fromJsonLeadInfo(value.getLeadInfo());
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
                final String _tmp_4 = Converters.fromJsonProperty(value.getProperty());
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
                final String _tmp_5 = Converters.fromPFileList(value.getSpherics());
                if (_tmp_5 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_5);
                }
                final String _tmp_6 = Converters.fromPFileList(value.getVideos());
                if (_tmp_6 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_6);
                }
            }
        };
        this.__deletionAdapterOfCompleteProperty = new EntityDeletionOrUpdateAdapter<CompleteProperty>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `completeProperty` WHERE `idOffline` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompleteProperty value) {
                // Only the key is bound, so an object whose other fields differ from the stored
                // row still deletes the row with the same idOffline.
                stmt.bindLong(1, value.getIdOffline());
            }
        };
        this.__updateAdapterOfCompleteProperty = new EntityDeletionOrUpdateAdapter<CompleteProperty>(__db) {
            @Override
            public String createQuery() {
                // idOffline appears both in SET and in WHERE, so this statement cannot move a row
                // to a different id.
                return "UPDATE OR ABORT `completeProperty` SET `files` = ?,`idOffline` = ?,`images` = ?,`isNew` = ?,`leadInfo` = ?,`property` = ?,`spherics` = ?,`videos` = ? WHERE `idOffline` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompleteProperty value) {
                final String _tmp = Converters.fromPFileList(value.getFiles());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Positions 1 to 8 use the same binding order as the insert adapter.
                stmt.bindLong(2, value.getIdOffline());
                final String _tmp_1 = Converters.fromPFileList(value.getImages());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final int _tmp_2 = value.isNew() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);
                final String _tmp_3 = Converters.fromJsonLeadInfo(value.getLeadInfo());
                if (_tmp_3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_3);
                }
                final String _tmp_4 = Converters.fromJsonProperty(value.getProperty());
                if (_tmp_4 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_4);
                }
                final String _tmp_5 = Converters.fromPFileList(value.getSpherics());
                if (_tmp_5 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_5);
                }
                final String _tmp_6 = Converters.fromPFileList(value.getVideos());
                if (_tmp_6 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_6);
                }
                // Position 9 is the WHERE key; it equals position 2, so the SET of idOffline
                // writes back the value the row already has. If no row has this id, nothing
                // changes and no error is raised.
                stmt.bindLong(9, value.getIdOffline());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM completeProperty WHERE idOffline = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of the table is removed.
                return "DELETE FROM completeProperty";
            }
        };
    }

    @Override
    public Completable insert(final CompleteProperty completeProperty) {
        // Nothing is written until the Completable is subscribed, and each subscription inserts
        // again. setTransactionSuccessful is reached only if insert returns; if it throws,
        // endTransaction rolls back and the Completable signals the error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCompleteProperty.insert(completeProperty);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final CompleteProperty completeProperty) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the keyed DELETE; a missing row deletes nothing, and the
                    // Completable still completes normally.
                    __deletionAdapterOfCompleteProperty.handle(completeProperty);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final CompleteProperty completeProperty) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the keyed UPDATE inside the transaction; a conflict under OR
                    // ABORT throws and rolls back like a failed insert.
                    __updateAdapterOfCompleteProperty.handle(completeProperty);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteById(final long idOffline) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is taken and bound before the transaction begins. It is released
                // in finally, after endTransaction, so the shared statement is freed even when
                // execution throws. Example: deleteById(7) removes the row whose idOffline is 7,
                // if any.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                _stmt.bindLong(1, idOffline);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same acquire, execute and release pattern as deleteById, but with nothing to
                // bind.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<CompleteProperty> getById(final long idOffline) {
        // Columns are aliased to plain names, so the name lookups below find them regardless of
        // their position in the result.
        final String _sql = "SELECT `completeProperty`.`files` AS `files`, `completeProperty`.`idOffline` AS `idOffline`, `completeProperty`.`images` AS `images`, `completeProperty`.`isNew` AS `isNew`, `completeProperty`.`leadInfo` AS `leadInfo`, `completeProperty`.`property` AS `property`, `completeProperty`.`spherics` AS `spherics`, `completeProperty`.`videos` AS `videos` FROM completeProperty WHERE idOffline = ?";
        // The pooled query is acquired and bound when getById is called, not on subscription. The
        // id is therefore fixed for the life of the returned Maybe, and every subscription reruns
        // the same query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idOffline);
        return Maybe.fromCallable(new Callable<CompleteProperty>() {
            @Override
            public CompleteProperty call() throws Exception {
                // The query runs on the subscribing thread, and the cursor is closed in finally
                // whether mapping succeeds or a converter throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // If a named column is absent from the result, getColumnIndexOrThrow throws
                    // rather than returning -1.
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    final int _cursorIndexOfIdOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "idOffline");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
                    final int _cursorIndexOfLeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "leadInfo");
                    final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
                    final int _cursorIndexOfSpherics = CursorUtil.getColumnIndexOrThrow(_cursor, "spherics");
                    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
                    final CompleteProperty _result;
                    // Only the first row is read. With no matching row the callable returns null,
                    // which Maybe.fromCallable turns into an empty completion instead of an error.
                    if (_cursor.moveToFirst()) {
                        _result = new CompleteProperty();
                        final String _tmpFiles;
                        _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                        // Stored text goes back through the list converters; a column written as
                        // SQL NULL reaches the converter as null.
                        _result.setFiles(Converters.fromJsonPFileList(_tmpFiles));
                        final long _tmpIdOffline;
                        _tmpIdOffline = _cursor.getLong(_cursorIndexOfIdOffline);
                        _result.setIdOffline(_tmpIdOffline);
                        final String _tmpImages;
                        _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        _result.setImages(Converters.fromJsonPFileList(_tmpImages));
                        final boolean _tmpIsNew;
                        final int _tmp;
                        // Example: a stored 1 gives true, and a stored 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp != 0;
                        _result.setNew(_tmpIsNew);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLeadInfo);
                        _result.setLeadInfo(Converters.fromLeadInfo(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfProperty);
                        _result.setProperty(Converters.fromProperty(_tmp_2));
                        final String _tmpSpherics;
                        _tmpSpherics = _cursor.getString(_cursorIndexOfSpherics);
                        _result.setSpherics(Converters.fromJsonPFileList(_tmpSpherics));
                        final String _tmpVideos;
                        _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
                        _result.setVideos(Converters.fromJsonPFileList(_tmpVideos));
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is handed back only when this callable is finalized, because
                // every subscription reuses the same bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<List<CompleteProperty>> getAll() {
        final String _sql = "SELECT `completeProperty`.`files` AS `files`, `completeProperty`.`idOffline` AS `idOffline`, `completeProperty`.`images` AS `images`, `completeProperty`.`isNew` AS `isNew`, `completeProperty`.`leadInfo` AS `leadInfo`, `completeProperty`.`property` AS `property`, `completeProperty`.`spherics` AS `spherics`, `completeProperty`.`videos` AS `videos` FROM completeProperty";
        // The query takes no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<CompleteProperty>>() {
            @Override
            public List<CompleteProperty> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                    final int _cursorIndexOfIdOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "idOffline");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
                    final int _cursorIndexOfLeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "leadInfo");
                    final int _cursorIndexOfProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "property");
                    final int _cursorIndexOfSpherics = CursorUtil.getColumnIndexOrThrow(_cursor, "spherics");
                    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // so this Maybe succeeds with a list rather than completing empty.
                    final List<CompleteProperty> _result = new ArrayList<CompleteProperty>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext maps every row,
                    // including the first. Each row gets its own CompleteProperty, filled the same
                    // way as in getById.
                    while(_cursor.moveToNext()) {
                        final CompleteProperty _item;
                        _item = new CompleteProperty();
                        final String _tmpFiles;
                        _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
                        _item.setFiles(Converters.fromJsonPFileList(_tmpFiles));
                        final long _tmpIdOffline;
                        _tmpIdOffline = _cursor.getLong(_cursorIndexOfIdOffline);
                        _item.setIdOffline(_tmpIdOffline);
                        final String _tmpImages;
                        _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        _item.setImages(Converters.fromJsonPFileList(_tmpImages));
                        final boolean _tmpIsNew;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp != 0;
                        _item.setNew(_tmpIsNew);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLeadInfo);
                        _item.setLeadInfo(Converters.fromLeadInfo(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfProperty);
                        _item.setProperty(Converters.fromProperty(_tmp_2));
                        final String _tmpSpherics;
                        _tmpSpherics = _cursor.getString(_cursorIndexOfSpherics);
                        _item.setSpherics(Converters.fromJsonPFileList(_tmpSpherics));
                        final String _tmpVideos;
                        _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
                        _item.setVideos(Converters.fromJsonPFileList(_tmpVideos));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
