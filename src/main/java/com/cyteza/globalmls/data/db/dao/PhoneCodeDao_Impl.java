/*
 * Stores and lists PhoneCode rows made of country, code and iso text. insertAll writes
 * synchronously on the calling thread inside one transaction. getAll returns a Maybe that queries
 * on subscription and builds one PhoneCode per row. All three columns are plain strings, so no
 * converters are involved, and null fields are stored as SQL NULL.
 */
package com.cyteza.globalmls.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyteza.globalmls.data.db.model.manage.PhoneCode;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class PhoneCodeDao_Impl implements PhoneCodeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PhoneCode> __insertionAdapterOfPhoneCode;

    public PhoneCodeDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhoneCode = new EntityInsertionAdapter<PhoneCode>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict throws; the whole batch then rolls back
                // because the transaction is never marked successful.
                return "INSERT OR ABORT INTO `PhoneCode` (`country`,`code`,`iso`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhoneCode value) {
                // Each null field is bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (value.getCountry() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCountry());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCode());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIso());
                }
            }
        };
    }

    @Override
    public void insertAll(PhoneCode... phoneCode) {
        // Throws if called from inside a suspending transaction, since this method blocks the
        // calling thread, unlike the Rx-returning methods.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The varargs array is inserted row by row inside one transaction, so one failing row
            // also undoes the rows before it. An empty array inserts nothing and commits.
            __insertionAdapterOfPhoneCode.insert(phoneCode);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<List<PhoneCode>> getAll() {
        final String _sql = "SELECT `PhoneCode`.`country` AS `country`, `PhoneCode`.`code` AS `code`, `PhoneCode`.`iso` AS `iso` FROM phonecode";
        // The query is acquired when getAll is called and released only on finalize, so each
        // subscription reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<PhoneCode>>() {
            @Override
            public List<PhoneCode> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfIso = CursorUtil.getColumnIndexOrThrow(_cursor, "iso");
                    // An empty table gives an empty list, not an empty Maybe.
                    final List<PhoneCode> _result = new ArrayList<PhoneCode>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PhoneCode _item;
                        _item = new PhoneCode();
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item.setCountry(_tmpCountry);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        _item.setIso(_tmpIso);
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
