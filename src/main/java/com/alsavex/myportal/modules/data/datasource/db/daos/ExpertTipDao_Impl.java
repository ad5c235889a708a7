/*
 * Implements Room storage for rows of the ExpertTip table, each tied to a country, city or region
 * id and a publication code. The constructor prepares one insert adapter and three reusable delete
 * statements against the shared RoomDatabase. Single inserts and deletes run as suspend calls
 * inside explicit transactions. The three insertBy methods hand control to the interface's default
 * bodies inside withTransaction. The three getBy methods bind a fresh pooled query, read its
 * cursor and map each row to a DBExpertTip. Every statement or query that is acquired is released
 * in a finally block, so it can be reused even after a failure.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpertTipDao_Impl implements ExpertTipDao {
  // Database that every statement, transaction and query below runs against; the suspend calls use
  // it to pick Room's coroutine executors.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it compiles the INSERT from createQuery and fills it
  // through bind for each entity.
  private final EntityInsertionAdapter<DBExpertTip> __insertionAdapterOfDBExpertTip;

  // Reusable compiled statement: acquire() hands it out for one use and release() must follow, or
  // later callers get a fresh, uncached statement instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRegion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCountry;

  // Only supplies the SQL and binding rules here; nothing touches the database until a method is
  // called.
  public ExpertTipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBExpertTip = new EntityInsertionAdapter<DBExpertTip>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing the row. nullif turns a
        // bound primary of 0 into NULL so the database supplies the key, while a value such as 7
        // is stored as given.
        return "INSERT OR ABORT INTO `ExpertTip` (`primary`,`orderId`,`countryId`,`cityId`,`regionId`,`publicationCode`,`description`,`image`,`authorPicture`,`authorName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBExpertTip value) {
        // Parameter indexes 1 to 10 follow the column list in createQuery, so a column added or
        // reordered there needs the same change here; primary is a plain int and needs no null
        // check.
        stmt.bindLong(1, value.getPrimary());
        // getOrderId returns a boxed Long, and passing a null straight to bindLong would unbox it
        // and throw, so NULL is bound explicitly instead.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderId());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountryId());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCityId());
        }
        if (value.getRegionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRegionId());
        }
        // String columns use the same split, because the platform's bindString rejects a null
        // argument.
        if (value.getPublicationCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicationCode());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getAuthorPicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthorPicture());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthorName());
        }
      }
    };
    // Removes only rows matching both the region id and the publication code, so the same region
    // under another code is kept.
    this.__preparedStmtOfDeleteByRegion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With "= ?" a bound NULL never matches in SQL, so a null publicationCode deletes no rows.
        final String _query = "DELETE FROM ExpertTip WHERE regionId = ? AND publicationCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExpertTip WHERE cityId = ? AND publicationCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExpertTip WHERE countryId = ? AND publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBExpertTip expertTip, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing; notifications to observers of
        // the table are sent when it ends.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBExpertTip.insert(expertTip);
          // Reached only if the insert did not throw; an OR ABORT conflict skips this line, so
          // endTransaction rolls the change back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertByRegion(final List<DBExpertTip> expertTips, final long regionId,
      final String publicationCode, Continuation<? super Unit> continuation) {
    // Room supplies __cont, the continuation of the transaction block, which must be passed on to
    // the default body instead of the outer continuation.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExpertTipDao.DefaultImpls.insertByRegion(ExpertTipDao_Impl.this, expertTips, regionId, publicationCode, __cont), continuation);
  }

  @Override
  public Object insertByCity(final List<DBExpertTip> expertTips, final long cityId,
      final String publicationCode, Continuation<? super Unit> continuation) {
    // Same wrapping as insertByRegion, keyed by city id instead of region id.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExpertTipDao.DefaultImpls.insertByCity(ExpertTipDao_Impl.this, expertTips, cityId, publicationCode, __cont), continuation);
  }

  @Override
  public Object insertByCountry(final List<DBExpertTip> expertTips, final long countryId,
      final String publicationCode, Continuation<? super Unit> continuation) {
    // Same wrapping as insertByRegion, keyed by country id instead of region id.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExpertTipDao.DefaultImpls.insertByCountry(ExpertTipDao_Impl.this, expertTips, countryId, publicationCode, __cont), continuation);
  }

  @Override
  public Object deleteByRegion(final long regionId, final String publicationCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement keeps its last bindings, so both slots are rebound on every call
        // before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRegion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, regionId);
        _argIndex = 2;
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        // Binding happens before the transaction opens; only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          // The number of removed rows is discarded; zero matching rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and in the finally block, so a failing delete still
          // returns the statement for reuse.
          __preparedStmtOfDeleteByRegion.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByCity(final long cityId, final String publicationCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cityId);
        _argIndex = 2;
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Must stay paired with the acquire above on every path, including exceptions.
          __preparedStmtOfDeleteByCity.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByCountry(final long countryId, final String publicationCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCountry.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, countryId);
        _argIndex = 2;
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the country delete statement to its shared slot even if the delete threw.
          __preparedStmtOfDeleteByCountry.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByRegion(final long regionId, final String publicationCode,
      Continuation<? super List<DBExpertTip>> continuation) {
    final String _sql = "SELECT * FROM ExpertTip WHERE regionId = ? AND publicationCode = ?";
    // Takes a pooled query object sized for two arguments; it must be released once the read is
    // done, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a write transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBExpertTip>>() {
      @Override
      public List<DBExpertTip> call() throws Exception {
        // The two extra arguments are false for copying the cursor and null for a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
          // throws if the table lacks a column, so a schema mismatch fails before any row is read.
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAuthorPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPicture");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          // Capacity is preset from the row count; with no matching rows the loop never runs and
          // an empty list, not null, is returned.
          final List<DBExpertTip> _result = new ArrayList<DBExpertTip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBExpertTip _item;
            final int _tmpPrimary;
            // Read without a null check because primary is a plain int in the entity.
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
            final Long _tmpOrderId;
            // isNull is checked first because reading a NULL with getLong would yield a number
            // instead of null, so an unset id would look like a real one.
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            final Long _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final Long _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpAuthorPicture;
            if (_cursor.isNull(_cursorIndexOfAuthorPicture)) {
              _tmpAuthorPicture = null;
            } else {
              _tmpAuthorPicture = _cursor.getString(_cursorIndexOfAuthorPicture);
            }
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            // Arguments follow the same column order as the insert binding, primary first and
            // authorName last.
            _item = new DBExpertTip(_tmpPrimary,_tmpOrderId,_tmpCountryId,_tmpCityId,_tmpRegionId,_tmpPublicationCode,_tmpDescription,_tmpImage,_tmpAuthorPicture,_tmpAuthorName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even if mapping throws; the
          // release sits inside the callable, so it happens after the query has actually run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByCity(final long cityId, final String publicationCode,
      Continuation<? super List<DBExpertTip>> continuation) {
    final String _sql = "SELECT * FROM ExpertTip WHERE cityId = ? AND publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBExpertTip>>() {
      @Override
      public List<DBExpertTip> call() throws Exception {
        // Same cursor mapping as the region query; all ten columns are resolved by name before
        // iterating.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAuthorPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPicture");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          // An empty cursor produces an empty list here too.
          final List<DBExpertTip> _result = new ArrayList<DBExpertTip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBExpertTip _item;
            final int _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            final Long _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final Long _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpAuthorPicture;
            if (_cursor.isNull(_cursorIndexOfAuthorPicture)) {
              _tmpAuthorPicture = null;
            } else {
              _tmpAuthorPicture = _cursor.getString(_cursorIndexOfAuthorPicture);
            }
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            // Nullable columns arrive as null rather than 0 or an empty string, thanks to the
            // isNull checks above.
            _item = new DBExpertTip(_tmpPrimary,_tmpOrderId,_tmpCountryId,_tmpCityId,_tmpRegionId,_tmpPublicationCode,_tmpDescription,_tmpImage,_tmpAuthorPicture,_tmpAuthorName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query object once the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByCountry(final long countryId, final String publicationCode,
      Continuation<? super List<DBExpertTip>> continuation) {
    final String _sql = "SELECT * FROM ExpertTip WHERE countryId = ? AND publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBExpertTip>>() {
      @Override
      public List<DBExpertTip> call() throws Exception {
        // Runs the bound country query on the executor thread chosen by CoroutinesRoom.execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfAuthorPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "authorPicture");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          // The list is created fresh on each call, so callers may keep or change it without
          // affecting later reads.
          final List<DBExpertTip> _result = new ArrayList<DBExpertTip>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBExpertTip _item;
            final int _tmpPrimary;
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
            final Long _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            }
            final Long _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final Long _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            }
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpAuthorPicture;
            if (_cursor.isNull(_cursorIndexOfAuthorPicture)) {
              _tmpAuthorPicture = null;
            } else {
              _tmpAuthorPicture = _cursor.getString(_cursorIndexOfAuthorPicture);
            }
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            // Each row becomes a new DBExpertTip; rows are added in cursor order, since the query
            // sets no ORDER BY.
            _item = new DBExpertTip(_tmpPrimary,_tmpOrderId,_tmpCountryId,_tmpCityId,_tmpRegionId,_tmpPublicationCode,_tmpDescription,_tmpImage,_tmpAuthorPicture,_tmpAuthorName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup order is cursor first, then the pooled query, matching the other two reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to int, Long or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
