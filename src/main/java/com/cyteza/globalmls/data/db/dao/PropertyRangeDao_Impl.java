/*
 * Stores PropertyRange rows, each pairing a property type and an offering type (stored as text
 * through Converters) with a min and a max number. insertAll replaces conflicting rows inside one
 * transaction once its Completable is subscribed. getBy converts both enums to text at call time
 * and binds them as LIKE patterns. On subscription it maps at most the first matching row back to
 * a PropertyRange, turning the text back into enums.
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

import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.Converters;
import com.cyteza.globalmls.data.db.model.complex.PropertyRange;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class PropertyRangeDao_Impl implements PropertyRangeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PropertyRange> __insertionAdapterOfPropertyRange;

    public PropertyRangeDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPropertyRange = new EntityInsertionAdapter<PropertyRange>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or key column, if the table
                // has one, is deleted and the new row is inserted instead of the statement
                // failing.
                return "INSERT OR REPLACE INTO `PropertyRange` (`type`,`offering`,`min`,`max`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PropertyRange value) {
                // A null enum is stored as SQL NULL. getBy can never find such a row, because a
                // NULL value is never LIKE any pattern.
                final String _tmp = Converters.fromPropertyTypeObject(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                final String _tmp_1 = Converters.fromOfferingTypeObject(value.getOffering());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                // min and max are primitive doubles, so they are always bound as numbers and never
                // as NULL.
                stmt.bindDouble(3, value.getMin());
                stmt.bindDouble(4, value.getMax());
            }
        };
    }

    @Override
    public Completable insertAll(final PropertyRange... propertyRanges) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // All ranges go in one transaction; if any insert throws, no row of the batch
                    // is kept.
                    __insertionAdapterOfPropertyRange.insert(propertyRanges);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<PropertyRange> getBy(PropertyTypeEnum type, OfferingTypeEnum offering) {
        final String _sql = "SELECT `PropertyRange`.`type` AS `type`, `PropertyRange`.`offering` AS `offering`, `PropertyRange`.`min` AS `min`, `PropertyRange`.`max` AS `max` FROM propertyrange WHERE type LIKE ? AND offering LIKE ?";
        // Both enum arguments are converted and bound now, when getBy is called, so every
        // subscription to the returned Maybe uses these same values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp = Converters.fromPropertyTypeObject(type);
        // A null type or offering binds NULL. Since LIKE NULL matches no row, the Maybe then
        // completes empty.
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1 = Converters.fromOfferingTypeObject(offering);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        return Maybe.fromCallable(new Callable<PropertyRange>() {
            @Override
            public PropertyRange call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfOffering = CursorUtil.getColumnIndexOrThrow(_cursor, "offering");
                    final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
                    final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
                    final PropertyRange _result;
                    // Only the first matching row is mapped. The query has no ORDER BY, so if
                    // several rows match the patterns, it does not fix which one comes first.
                    if (_cursor.moveToFirst()) {
                        _result = new PropertyRange();
                        final PropertyTypeEnum _tmpType;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfType);
                        _tmpType = Converters.fromJsonPropertyType(_tmp_2);
                        _result.setType(_tmpType);
                        final OfferingTypeEnum _tmpOffering;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfOffering);
                        _tmpOffering = Converters.fromJsonOfferingType(_tmp_3);
                        _result.setOffering(_tmpOffering);
                        final double _tmpMin;
                        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
                        _result.setMin(_tmpMin);
                        final double _tmpMax;
                        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
                        _result.setMax(_tmpMax);
                    } else {
                        // With no matching row the callable returns null, and Maybe.fromCallable
                        // completes empty.
                        _result = null;
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is returned to the pool only when this callable is finalized,
                // since later subscriptions rerun it.
                _statement.release();
            }
        });
    }
}
