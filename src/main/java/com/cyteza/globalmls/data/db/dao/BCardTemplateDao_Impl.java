/*
 * Implements BCardTemplateDao on a RoomDatabase by mapping each BCard field to a column of the
 * bcard table. Writes go through one insertion adapter built in the constructor, and its bind step
 * fills the 33 placeholders of an INSERT OR REPLACE statement. Reads run a SELECT that names every
 * column and copy each cursor row into a new BCard through its setters. Both operations are
 * wrapped in RxJava sources built from callables, so no SQL runs until something subscribes.
 * Several fields pass through Converters in both directions, so the write and read converters for
 * a field must stay matched.
 */
package com.cyteza.globalmls.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyteza.globalmls.data.db.model.Converters;
import com.cyteza.globalmls.data.db.model.manage.BCard;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BCardTemplateDao_Impl implements BCardTemplateDao {
  /**
   * Database shared by both operations: it supplies the transaction for inserts and runs the query
   * for reads.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertAll call; it compiles the SQL from createQuery
   * and calls bind once for each card.
   */
  private final EntityInsertionAdapter<BCard> __insertionAdapterOfBCard;

  /**
   * The adapter is tied to the database passed here, so the DAO must be built with the same
   * database it is used on.
   */
  public BCardTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBCard = new EntityInsertionAdapter<BCard>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that collides on a primary key or unique constraint
        // and then writes the new one, matching the REPLACE strategy on the interface. The column
        // order here fixes the placeholder numbers used in bind: appId is 1, views is 2, and so on
        // up to workPosition at 33. Adding or moving a column therefore means renumbering every
        // bind call after it.
        return "INSERT OR REPLACE INTO `bcard` (`appId`,`views`,`about`,`backgroundImage`,`cardThumbnail`,`cardUrl`,`companyAddress`,`companyName`,`companyPhone`,`countryCode`,`dynamicLink`,`email`,`facebook`,`id`,`industryCode`,`lastName`,`linkedin`,`location`,`logo`,`name`,`shortId`,`showAbout`,`showCompanyAddress`,`showCompanyPhone`,`showFacebook`,`showLinkedin`,`showTwitter`,`twitter`,`url`,`userId`,`webSite`,`whatsApp`,`workPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BCard value) {
        // appId is a boxed Long, so null must be bound explicitly. Passing it straight to bindLong
        // would unbox null and throw NullPointerException.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAppId());
        }
        // views is a primitive, bound with no null branch, and is read back with getInt.
        stmt.bindLong(2, value.getViews());
        if (value.getAbout() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAbout());
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImage());
        }
        if (value.getCardThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardThumbnail());
        }
        if (value.getCardUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardUrl());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyAddress());
        }
        // companyName is not stored as-is. It is turned into a String by
        // Converters.fromElemObject, and that String, not the field itself, decides whether NULL
        // is bound. On read it goes back through Converters.fromJsonElem.
        final String _tmp = Converters.fromElemObject(value.getCompanyName());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getCompanyPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyPhone());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountryCode());
        }
        if (value.getDynamicLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDynamicLink());
        }
        final String _tmp_1 = Converters.fromElemObject(value.getEmail());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getFacebook() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFacebook());
        }
        // id is nullable like appId and sits at position 14 because it is the fourteenth column in
        // the INSERT list.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
        // industryCode here and shortId at 21 are primitives bound as integers with no null check.
        stmt.bindLong(15, value.getIndustryCode());
        final String _tmp_2 = Converters.fromElemObject(value.getLastName());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        if (value.getLinkedin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLinkedin());
        }
        // location uses its own converter pair, fromGeoPtObject here and fromJsonGeoPt on read,
        // unlike the other converted fields.
        final String _tmp_3 = Converters.fromGeoPtObject(value.getLocation());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        final String _tmp_4 = Converters.fromElemObject(value.getLogo());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = Converters.fromElemObject(value.getName());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        stmt.bindLong(21, value.getShortId());
        // Booleans are stored as integers, true as 1 and false as 0, since SQLite has no boolean
        // type. The read side treats any non-zero value as true.
        final int _tmp_6 = value.isShowAbout() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        final int _tmp_7 = value.isShowCompanyAddress() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8 = value.isShowCompanyPhone() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        final int _tmp_9 = value.isShowFacebook() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        final int _tmp_10 = value.isShowLinkedin() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        final int _tmp_11 = value.isShowTwitter() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        if (value.getTwitter() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTwitter());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUrl());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getUserId());
        }
        final String _tmp_12 = Converters.fromElemObject(value.getWebSite());
        if (_tmp_12 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_12);
        }
        final String _tmp_13 = Converters.fromElemObject(value.getWhatsApp());
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        final String _tmp_14 = Converters.fromElemObject(value.getWorkPosition());
        if (_tmp_14 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_14);
        }
      }
    };
  }

  /**
   * Returns a Completable that does nothing until subscribed, and each subscription inserts all
   * the given cards again. With no cards, the transaction still opens and commits with nothing
   * written.
   */
  @Override
  public Completable insertAll(final BCard... bCards) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All cards are written in one transaction. A failure on any card rolls back the ones
        // written before it, and the Completable signals the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBCard.insert(bCards);
          // Marks the transaction to commit. If insert throws, this line is skipped and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so returning null is enough to
          // signal completion.
          return null;
        } finally {
          // Runs on both the success and the exception path, so the transaction is never left
          // open.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns a Maybe that queries only when subscribed. The callable always returns a list,
   * possibly empty, so the Maybe emits a success value rather than completing empty when the table
   * has no rows.
   */
  @Override
  public Maybe<List<BCard>> getAll() {
    // Each column is listed and aliased to its own name, so the cursor's column names match the
    // strings passed to getColumnIndexOrThrow below even though the interface declares SELECT *.
    final String _sql = "SELECT `bcard`.`appId` AS `appId`, `bcard`.`views` AS `views`, `bcard`.`about` AS `about`, `bcard`.`backgroundImage` AS `backgroundImage`, `bcard`.`cardThumbnail` AS `cardThumbnail`, `bcard`.`cardUrl` AS `cardUrl`, `bcard`.`companyAddress` AS `companyAddress`, `bcard`.`companyName` AS `companyName`, `bcard`.`companyPhone` AS `companyPhone`, `bcard`.`countryCode` AS `countryCode`, `bcard`.`dynamicLink` AS `dynamicLink`, `bcard`.`email` AS `email`, `bcard`.`facebook` AS `facebook`, `bcard`.`id` AS `id`, `bcard`.`industryCode` AS `industryCode`, `bcard`.`lastName` AS `lastName`, `bcard`.`linkedin` AS `linkedin`, `bcard`.`location` AS `location`, `bcard`.`logo` AS `logo`, `bcard`.`name` AS `name`, `bcard`.`shortId` AS `shortId`, `bcard`.`showAbout` AS `showAbout`, `bcard`.`showCompanyAddress` AS `showCompanyAddress`, `bcard`.`showCompanyPhone` AS `showCompanyPhone`, `bcard`.`showFacebook` AS `showFacebook`, `bcard`.`showLinkedin` AS `showLinkedin`, `bcard`.`showTwitter` AS `showTwitter`, `bcard`.`twitter` AS `twitter`, `bcard`.`url` AS `url`, `bcard`.`userId` AS `userId`, `bcard`.`webSite` AS `webSite`, `bcard`.`whatsApp` AS `whatsApp`, `bcard`.`workPosition` AS `workPosition` FROM bcard";
    // The statement takes no arguments, hence 0. It is acquired from Room's shared pool once per
    // getAll call and released only in finalize below, so every subscription to the same Maybe
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<BCard>>() {
      @Override
      public List<BCard> call() throws Exception {
        // Runs on the subscribing thread. false means the cursor is not copied into memory first,
        // and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once, before the loop. A missing column throws
          // IllegalArgumentException here instead of yielding -1, and that error reaches the
          // Maybe's subscriber.
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfCardThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cardThumbnail");
          final int _cursorIndexOfCardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cardUrl");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhone");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfDynamicLink = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicLink");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndustryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "industryCode");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortId");
          final int _cursorIndexOfShowAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "showAbout");
          final int _cursorIndexOfShowCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "showCompanyAddress");
          final int _cursorIndexOfShowCompanyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "showCompanyPhone");
          final int _cursorIndexOfShowFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "showFacebook");
          final int _cursorIndexOfShowLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "showLinkedin");
          final int _cursorIndexOfShowTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "showTwitter");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWebSite = CursorUtil.getColumnIndexOrThrow(_cursor, "webSite");
          final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
          final int _cursorIndexOfWorkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "workPosition");
          // Presized to the row count. An empty table gives an empty list, never null.
          final List<BCard> _result = new ArrayList<BCard>(_cursor.getCount());
          // The cursor starts before the first row, so each pass handles exactly one row and the
          // loop ends after the last one.
          while(_cursor.moveToNext()) {
            final BCard _item;
            _item = new BCard();
            final Long _tmpAppId;
            // Nullable Long columns check isNull first, because getLong on NULL gives 0 and would
            // be indistinguishable from a stored 0.
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
            }
            _item.setAppId(_tmpAppId);
            final int _tmpViews;
            // views, industryCode and shortId use getInt with no null check, so a NULL in any of
            // these columns reads back as 0.
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            _item.setViews(_tmpViews);
            final String _tmpAbout;
            // getString returns null for a NULL column, so plain String fields need no isNull
            // check.
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            _item.setAbout(_tmpAbout);
            final String _tmpBackgroundImage;
            _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            _item.setBackgroundImage(_tmpBackgroundImage);
            final String _tmpCardThumbnail;
            _tmpCardThumbnail = _cursor.getString(_cursorIndexOfCardThumbnail);
            _item.setCardThumbnail(_tmpCardThumbnail);
            final String _tmpCardUrl;
            _tmpCardUrl = _cursor.getString(_cursorIndexOfCardUrl);
            _item.setCardUrl(_tmpCardUrl);
            final String _tmpCompanyAddress;
            _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
            _item.setCompanyAddress(_tmpCompanyAddress);
            // The raw String, or null, goes to Converters.fromJsonElem, the read-side partner of
            // the fromElemObject call in bind.
            _item.setCompanyName(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfCompanyName)));
            final String _tmpCompanyPhone;
            _tmpCompanyPhone = _cursor.getString(_cursorIndexOfCompanyPhone);
            _item.setCompanyPhone(_tmpCompanyPhone);
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpDynamicLink;
            _tmpDynamicLink = _cursor.getString(_cursorIndexOfDynamicLink);
            _item.setDynamicLink(_tmpDynamicLink);
            _item.setEmail(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfEmail)));
            final String _tmpFacebook;
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            _item.setFacebook(_tmpFacebook);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpIndustryCode;
            _tmpIndustryCode = _cursor.getInt(_cursorIndexOfIndustryCode);
            _item.setIndustryCode(_tmpIndustryCode);
            _item.setLastName(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfLastName)));
            final String _tmpLinkedin;
            _tmpLinkedin = _cursor.getString(_cursorIndexOfLinkedin);
            _item.setLinkedin(_tmpLinkedin);
            _item.setLocation(Converters.fromJsonGeoPt(_cursor.getString(_cursorIndexOfLocation)));
            _item.setLogo(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfLogo)));
            _item.setName(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfName)));
            final int _tmpShortId;
            _tmpShortId = _cursor.getInt(_cursorIndexOfShortId);
            _item.setShortId(_tmpShortId);
            final boolean _tmpShowAbout;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowAbout);
            // Any non-zero value reads as true: a stored 2 or -1 becomes true, and only 0 becomes
            // false.
            _tmpShowAbout = _tmp != 0;
            _item.setShowAbout(_tmpShowAbout);
            final boolean _tmpShowCompanyAddress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowCompanyAddress);
            _tmpShowCompanyAddress = _tmp_1 != 0;
            _item.setShowCompanyAddress(_tmpShowCompanyAddress);
            final boolean _tmpShowCompanyPhone;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowCompanyPhone);
            _tmpShowCompanyPhone = _tmp_2 != 0;
            _item.setShowCompanyPhone(_tmpShowCompanyPhone);
            final boolean _tmpShowFacebook;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowFacebook);
            _tmpShowFacebook = _tmp_3 != 0;
            _item.setShowFacebook(_tmpShowFacebook);
            final boolean _tmpShowLinkedin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowLinkedin);
            _tmpShowLinkedin = _tmp_4 != 0;
            _item.setShowLinkedin(_tmpShowLinkedin);
            final boolean _tmpShowTwitter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowTwitter);
            _tmpShowTwitter = _tmp_5 != 0;
            _item.setShowTwitter(_tmpShowTwitter);
            final String _tmpTwitter;
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
            _item.setTwitter(_tmpTwitter);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _item.setWebSite(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfWebSite)));
            _item.setWhatsApp(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfWhatsApp)));
            _item.setWorkPosition(Converters.fromJsonElem(_cursor.getString(_cursorIndexOfWorkPosition)));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so if a converter or setter throws, the cursor is still released
          // and the error reaches the subscriber.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is garbage collected. It
      // therefore stays held for as long as the Maybe is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
