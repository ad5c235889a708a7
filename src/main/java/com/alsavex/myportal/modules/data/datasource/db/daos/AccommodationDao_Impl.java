/*
 * Stores and reads accommodation rows in the Accommodation table of a Room database, and every
 * query selects by an accommodation id paired with a publication code. Writes go through an
 * insertion adapter that maps each entity field to a positional parameter, and through a delete
 * statement that is compiled once and shared between calls. Every operation is a suspending call
 * that Room runs off the caller's thread. Writes happen inside a database transaction, and the
 * combined insert-or-update runs an interface default body inside one transaction, so all of its
 * steps commit or roll back together.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodation;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccommodationDao_Impl implements AccommodationDao {
  // The database that every statement, cursor and transaction in this class runs against; the
  // constructor builds both fields below from it.
  private final RoomDatabase __db;

  // Compiled insert used by insert(); it binds one entity per call and replaces any conflicting
  // row.
  private final EntityInsertionAdapter<DBAccommodation> __insertionAdapterOfDBAccommodation;

  // Reusable delete statement; each acquire() must be followed by release() so that the next call
  // can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccommodation;

  public AccommodationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAccommodation = new EntityInsertionAdapter<DBAccommodation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a repeat write whose row clashes with an existing primary or
        // unique key deletes the old row and stores this one instead of failing. bind() fills the
        // eleven placeholders by position, so the column list and the bind indexes must stay in
        // the same order.
        return "INSERT OR REPLACE INTO `Accommodation` (`accommodationId`,`publicationCode`,`name`,`description`,`cityId`,`address`,`latitude`,`longitude`,`zipCode`,`userRating`,`numReviews`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBAccommodation entity) {
        // Parameter 1 is a primitive long, so it is bound directly. For every later, nullable
        // column, a null getter result is bound as SQL NULL, and only non-null values are unboxed
        // or passed to the typed bind calls.
        statement.bindLong(1, entity.getAccommodationId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getCityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCityId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLongitude());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getZipCode());
        }
        if (entity.getUserRating() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getUserRating());
        }
        if (entity.getNumReviews() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getNumReviews());
        }
      }
    };
    this.__preparedStmtOfDeleteAccommodation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both keys must match; when publicationCode is bound as NULL the comparison is never true
        // in SQL, so no row is deleted.
        final String _query = "DELETE FROM Accommodation WHERE accommodationId = ? AND publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBAccommodation accommodation,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable through Room's transaction-aware path off the caller's
    // thread. The coroutine resumes with the callable's return value or its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; the exception then reaches the suspended caller.
        try {
          __insertionAdapterOfDBAccommodation.insert(accommodation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateAccommodation(final DBAccommodation accommodation,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default body with this DAO inside withTransaction, so every DAO call
    // that body makes shares one transaction and commits only if the whole body completes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AccommodationDao.DefaultImpls.insertOrUpdateAccommodation(AccommodationDao_Impl.this, accommodation, __cont), $completion);
  }

  @Override
  public Object deleteAccommodation(final long accommodationId, final String publicationCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts, and the outer finally returns the
        // statement to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccommodation.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accommodationId);
        _argIndex = 2;
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAccommodation.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccommodation(final long accommodationId, final String publicationCode,
      final Continuation<? super DBAccommodation> $completion) {
    final String _sql = "SELECT * FROM Accommodation WHERE accommodationId = ? AND publicationCode = ?";
    // Takes a query object from Room's pool, sized for two arguments; the finally block below
    // releases it once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accommodationId);
    _argIndex = 2;
    // A null code is bound as NULL, and since publicationCode = NULL never holds, the lookup then
    // finds no row and returns null.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBAccommodation>() {
      @Override
      @NonNull
      public DBAccommodation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws here instead of reading the wrong field.
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfNumReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numReviews");
          final DBAccommodation _result;
          // Only the first row is used; with no matching row the result is null rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            final long _tmpAccommodationId;
            // accommodationId is read without a null check because it is a primitive long, while
            // the other columns map SQL NULL to a null field.
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCityId;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCityId = null;
            } else {
              _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Integer _tmpNumReviews;
            if (_cursor.isNull(_cursorIndexOfNumReviews)) {
              _tmpNumReviews = null;
            } else {
              _tmpNumReviews = _cursor.getInt(_cursorIndexOfNumReviews);
            }
            _result = new DBAccommodation(_tmpAccommodationId,_tmpPublicationCode,_tmpName,_tmpDescription,_tmpCityId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpZipCode,_tmpUserRating,_tmpNumReviews);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run whether or not the mapping threw, so
          // the pooled query object is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
