/*
 * Defines the app's single Room database, its four DAO accessors, and the schema steps from
 * version 1 to 4. getInstance builds the database once per process on the application context. It
 * registers a creation callback that seeds the phone-code table. The migrations are all
 * registered, so an install at any older version is moved forward one step at a time up to the
 * version 4 that DbRoomHelper_Impl declares.
 */
package com.cyteza.globalmls.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyteza.globalmls.data.db.dao.BCardTemplateDao;
import com.cyteza.globalmls.data.db.dao.CompletePropertyDao;
import com.cyteza.globalmls.data.db.dao.PhoneCodeDao;
import com.cyteza.globalmls.data.db.dao.PropertyRangeDao;
import com.cyteza.globalmls.data.db.model.manage.PhoneCode;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class DbRoomHelper extends RoomDatabase {
    private static DbRoomHelper instance;

    /**
     * Version 2 adds the completeProperty table for offline records; IF NOT EXISTS keeps the step
     * harmless if the table is already present.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `completeProperty` (`files` TEXT, `idOffline` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `images` TEXT, `property` TEXT, `spherics` TEXT, `videos` TEXT)");
        }
    };

    /**
     * Existing rows get isNew 0, which the NOT NULL constraint requires when a column is added to
     * a table that may already hold rows.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE completeProperty ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // leadInfo is nullable, so existing rows need no default and simply read as null.
            database.execSQL("ALTER TABLE completeProperty ADD COLUMN leadInfo TEXT");
        }
    };

    /**
     * Synchronized DbRoomHelper
     *
     * @param context Context
     * @return DbRoomHelper
     */
    public static synchronized DbRoomHelper getInstance(final Context context) {
        if (instance == null) {
            // The application context is used instead of the passed one so the process-wide
            // singleton does not keep an activity alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), DbRoomHelper.class, "MapLanderDatabase")
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            // onCreate fires only when the database file is first created, not on
                            // later opens or migrations.
                            super.onCreate(db);

                            // Seeding runs off the calling thread because Room rejects queries on
                            // the main thread by default; build() does not open the file, so
                            // instance is already set when this runs and the nested getInstance
                            // returns it.
                            ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();

                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbRoomHelper.getInstance(context).phoneCodeDao().insertAll(PhoneCode.populateData(context));
                                }
                            });
                        }
                    })
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4).build();
        }
        return instance;
    }

    public abstract PhoneCodeDao phoneCodeDao();
    public abstract PropertyRangeDao propertyRangeDao();
    public abstract BCardTemplateDao bCardTemplateDao();
    public abstract CompletePropertyDao completePropertyDao();
}
