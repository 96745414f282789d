/*
 * Supplies the concrete database behind DbRoomHelper: it creates and validates the version 4
 * schema, names the tables the invalidation tracker watches, empties them on request, and builds
 * one DAO of each kind on first use. Room calls createOpenHelper when the database is built. Its
 * delegate creates every table on a fresh install, forwards lifecycle events to the callbacks
 * registered in DbRoomHelper.getInstance, and checks after opening or migrating that each table
 * matches its entity layout. All DAOs receive this instance, so they share one open helper and one
 * invalidation tracker.
 */
package com.cyteza.globalmls.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyteza.globalmls.data.db.dao.BCardTemplateDao;
import com.cyteza.globalmls.data.db.dao.BCardTemplateDao_Impl;
import com.cyteza.globalmls.data.db.dao.CompletePropertyDao;
import com.cyteza.globalmls.data.db.dao.CompletePropertyDao_Impl;
import com.cyteza.globalmls.data.db.dao.PhoneCodeDao;
import com.cyteza.globalmls.data.db.dao.PhoneCodeDao_Impl;
import com.cyteza.globalmls.data.db.dao.PropertyRangeDao;
import com.cyteza.globalmls.data.db.dao.PropertyRangeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbRoomHelper_Impl extends DbRoomHelper {
  // Each DAO field is volatile so that the unlocked first read in its accessor sees a fully built
  // object published by another thread.
  private volatile PhoneCodeDao _phoneCodeDao;

  private volatile PropertyRangeDao _propertyRangeDao;

  private volatile BCardTemplateDao _bCardTemplateDao;

  private volatile CompletePropertyDao _completePropertyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 4 must equal the target of the last registered migration; the two strings
    // that follow the delegate are schema identity hashes, which RoomOpenHelper compares with the
    // hash stored in room_master_table to tell whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // PhoneCode is keyed by iso alone, so two rows with the same iso cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneCode` (`country` TEXT, `code` TEXT, `iso` TEXT NOT NULL, PRIMARY KEY(`iso`))");
        // The composite key allows exactly one min/max row for each type and offering pair, the
        // same pair that getPropertyRangeBy receives.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PropertyRange` (`type` TEXT NOT NULL, `offering` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, PRIMARY KEY(`type`, `offering`))");
        // id is the primary key but carries no NOT NULL, which matches the false not-null flag
        // checked for it in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bcard` (`appId` INTEGER, `views` INTEGER NOT NULL, `about` TEXT, `backgroundImage` TEXT, `cardThumbnail` TEXT, `cardUrl` TEXT, `companyAddress` TEXT, `companyName` TEXT, `companyPhone` TEXT, `countryCode` TEXT, `dynamicLink` TEXT, `email` TEXT, `facebook` TEXT, `id` INTEGER, `industryCode` INTEGER NOT NULL, `lastName` TEXT, `linkedin` TEXT, `location` TEXT, `logo` TEXT, `name` TEXT, `shortId` INTEGER NOT NULL, `showAbout` INTEGER NOT NULL, `showCompanyAddress` INTEGER NOT NULL, `showCompanyPhone` INTEGER NOT NULL, `showFacebook` INTEGER NOT NULL, `showLinkedin` INTEGER NOT NULL, `showTwitter` INTEGER NOT NULL, `twitter` TEXT, `url` TEXT, `userId` INTEGER, `webSite` TEXT, `whatsApp` TEXT, `workPosition` TEXT, PRIMARY KEY(`id`))");
        // A fresh install gets isNew and leadInfo here directly, so a new file and one upgraded
        // through MIGRATION_2_3 and MIGRATION_3_4 end up with the same columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `completeProperty` (`files` TEXT, `idOffline` INTEGER NOT NULL, `images` TEXT, `isNew` INTEGER NOT NULL, `leadInfo` TEXT, `property` TEXT, `spherics` TEXT, `videos` TEXT, PRIMARY KEY(`idOffline`))");
        // Records the current identity hash so that the next open can detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de811640ae9185ea96f352c18ab387a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes all four tables and every row in them, then tells each registered callback that
        // a destructive migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `PhoneCode`");
        _db.execSQL("DROP TABLE IF EXISTS `PropertyRange`");
        _db.execSQL("DROP TABLE IF EXISTS `bcard`");
        _db.execSQL("DROP TABLE IF EXISTS `completeProperty`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first-creation events to the registered callbacks; this is how the phone-code
        // seeding in DbRoomHelper is reached.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before the callbacks run,
        // so a query issued from a callback runs against an initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before migrations touch the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after migrating, since this schema declares no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected layout of one table and compares it with what
        // TableInfo.read finds in the file. The first mismatch returns a failed result whose
        // message prints both layouts, and Room then refuses to open the database. Column
        // arguments are name, type affinity, not-null flag, position in the primary key (0 when
        // the column is not part of it), and default value.
        final HashMap<String, TableInfo.Column> _columnsPhoneCode = new HashMap<String, TableInfo.Column>(3);
        _columnsPhoneCode.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneCode.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // iso has not-null set and key position 1, matching the single-column primary key declared
        // in createAllTables.
        _columnsPhoneCode.put("iso", new TableInfo.Column("iso", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneCode = new TableInfo("PhoneCode", _columnsPhoneCode, _foreignKeysPhoneCode, _indicesPhoneCode);
        final TableInfo _existingPhoneCode = TableInfo.read(_db, "PhoneCode");
        if (! _infoPhoneCode.equals(_existingPhoneCode)) {
          return new RoomOpenHelper.ValidationResult(false, "PhoneCode(com.cyteza.globalmls.data.db.model.manage.PhoneCode).\n"
                  + " Expected:\n" + _infoPhoneCode + "\n"
                  + " Found:\n" + _existingPhoneCode);
        }
        final HashMap<String, TableInfo.Column> _columnsPropertyRange = new HashMap<String, TableInfo.Column>(4);
        // type and offering carry key positions 1 and 2, recording their order in the composite
        // key (type, offering).
        _columnsPropertyRange.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyRange.put("offering", new TableInfo.Column("offering", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // min and max are REAL and not null, so a range row always has both bounds.
        _columnsPropertyRange.put("min", new TableInfo.Column("min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyRange.put("max", new TableInfo.Column("max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyRange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyRange = new TableInfo("PropertyRange", _columnsPropertyRange, _foreignKeysPropertyRange, _indicesPropertyRange);
        final TableInfo _existingPropertyRange = TableInfo.read(_db, "PropertyRange");
        if (! _infoPropertyRange.equals(_existingPropertyRange)) {
          return new RoomOpenHelper.ValidationResult(false, "PropertyRange(com.cyteza.globalmls.data.db.model.complex.PropertyRange).\n"
                  + " Expected:\n" + _infoPropertyRange + "\n"
                  + " Found:\n" + _existingPropertyRange);
        }
        // The initial capacity of 33 equals the number of bcard columns put below.
        final HashMap<String, TableInfo.Column> _columnsBcard = new HashMap<String, TableInfo.Column>(33);
        _columnsBcard.put("appId", new TableInfo.Column("appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("cardThumbnail", new TableInfo.Column("cardThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("cardUrl", new TableInfo.Column("cardUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("companyAddress", new TableInfo.Column("companyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("companyPhone", new TableInfo.Column("companyPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("dynamicLink", new TableInfo.Column("dynamicLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has key position 1 but not-null false, because the column is a nullable INTEGER.
        _columnsBcard.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("industryCode", new TableInfo.Column("industryCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("linkedin", new TableInfo.Column("linkedin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("shortId", new TableInfo.Column("shortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showAbout", new TableInfo.Column("showAbout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showCompanyAddress", new TableInfo.Column("showCompanyAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showCompanyPhone", new TableInfo.Column("showCompanyPhone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showFacebook", new TableInfo.Column("showFacebook", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showLinkedin", new TableInfo.Column("showLinkedin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("showTwitter", new TableInfo.Column("showTwitter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("webSite", new TableInfo.Column("webSite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("whatsApp", new TableInfo.Column("whatsApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBcard.put("workPosition", new TableInfo.Column("workPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBcard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBcard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBcard = new TableInfo("bcard", _columnsBcard, _foreignKeysBcard, _indicesBcard);
        final TableInfo _existingBcard = TableInfo.read(_db, "bcard");
        if (! _infoBcard.equals(_existingBcard)) {
          return new RoomOpenHelper.ValidationResult(false, "bcard(com.cyteza.globalmls.data.db.model.manage.BCard).\n"
                  + " Expected:\n" + _infoBcard + "\n"
                  + " Found:\n" + _existingBcard);
        }
        // The eight completeProperty columns listed below include isNew and leadInfo, so a version
        // 3 file that has not yet gained leadInfo would not match.
        final HashMap<String, TableInfo.Column> _columnsCompleteProperty = new HashMap<String, TableInfo.Column>(8);
        _columnsCompleteProperty.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("idOffline", new TableInfo.Column("idOffline", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isNew must be not null, as both createAllTables and MIGRATION_2_3 declare it.
        _columnsCompleteProperty.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("leadInfo", new TableInfo.Column("leadInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("property", new TableInfo.Column("property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("spherics", new TableInfo.Column("spherics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteProperty.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompleteProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompleteProperty = new TableInfo("completeProperty", _columnsCompleteProperty, _foreignKeysCompleteProperty, _indicesCompleteProperty);
        final TableInfo _existingCompleteProperty = TableInfo.read(_db, "completeProperty");
        if (! _infoCompleteProperty.equals(_existingCompleteProperty)) {
          return new RoomOpenHelper.ValidationResult(false, "completeProperty(com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty).\n"
                  + " Expected:\n" + _infoCompleteProperty + "\n"
                  + " Found:\n" + _existingCompleteProperty);
        }
        // Reached only when all four tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de811640ae9185ea96f352c18ab387a2", "bd13100e65770eb3720a636b7142bcf2");
    // Wraps the delegate in a SQLite open-helper configuration under the database name given to
    // the builder, then lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the four base
    // tables are observed; writes to them notify observable queries that read those tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PhoneCode","PropertyRange","bcard","completeProperty");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread because the deletes, the checkpoint and VACUUM below
    // all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes run in one transaction: if any of them throws, endTransaction runs without
    // success having been marked and every table keeps its rows.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PhoneCode`");
      _db.execSQL("DELETE FROM `PropertyRange`");
      _db.execSQL("DELETE FROM `bcard`");
      _db.execSQL("DELETE FROM `completeProperty`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file. VACUUM, which SQLite
      // rejects inside a transaction and which is therefore skipped if one is still open, then
      // shrinks the file. Both run in finally, even when a delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PhoneCodeDao phoneCodeDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building an instance.
    if (_phoneCodeDao != null) {
      return _phoneCodeDao;
    } else {
      synchronized(this) {
        if(_phoneCodeDao == null) {
          _phoneCodeDao = new PhoneCodeDao_Impl(this);
        }
        return _phoneCodeDao;
      }
    }
  }

  @Override
  public PropertyRangeDao propertyRangeDao() {
    // Same build-once-on-first-use pattern as phoneCodeDao, locking on this database instance.
    if (_propertyRangeDao != null) {
      return _propertyRangeDao;
    } else {
      synchronized(this) {
        if(_propertyRangeDao == null) {
          _propertyRangeDao = new PropertyRangeDao_Impl(this);
        }
        return _propertyRangeDao;
      }
    }
  }

  @Override
  public BCardTemplateDao bCardTemplateDao() {
    // Same build-once-on-first-use pattern; every caller receives the one BCardTemplateDao_Impl
    // bound to this database.
    if (_bCardTemplateDao != null) {
      return _bCardTemplateDao;
    } else {
      synchronized(this) {
        if(_bCardTemplateDao == null) {
          _bCardTemplateDao = new BCardTemplateDao_Impl(this);
        }
        return _bCardTemplateDao;
      }
    }
  }

  @Override
  public CompletePropertyDao completePropertyDao() {
    // Same build-once-on-first-use pattern; AppDbHelper reaches all of its offline-property reads
    // and writes through this single instance.
    if (_completePropertyDao != null) {
      return _completePropertyDao;
    } else {
      synchronized(this) {
        if(_completePropertyDao == null) {
          _completePropertyDao = new CompletePropertyDao_Impl(this);
        }
        return _completePropertyDao;
      }
    }
  }
}
