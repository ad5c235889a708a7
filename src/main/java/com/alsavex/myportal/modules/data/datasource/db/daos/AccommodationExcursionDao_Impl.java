/*
 * Keeps the excursion rows linked to bookings in the AccommodationExcursion table; each row holds
 * a booking number, an accommodation id and an optional url. A single insert returns the new row
 * id, while deletion and lookup both act on every row of one booking number. The replace-all
 * update runs an interface default body inside one Room transaction. All calls suspend while Room
 * does the work off the caller's thread.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccommodationExcursionDao_Impl implements AccommodationExcursionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBAccommodationExcursion> __insertionAdapterOfDBAccommodationExcursion;

  // Shared delete statement; acquire and release bracket each use in deleteAccommodationExcursion.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccommodationExcursion;

  public AccommodationExcursionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBAccommodationExcursion = new EntityInsertionAdapter<DBAccommodationExcursion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes on a primary or unique key instead of
        // failing; the three placeholders are bound in this column order.
        return "INSERT OR REPLACE INTO `AccommodationExcursion` (`bookingNumber`,`accommodationId`,`url`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBAccommodationExcursion entity) {
        // bookingNumber and accommodationId are primitive longs and are bound as they are; only
        // url may be NULL.
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getAccommodationId());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAccommodationExcursion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AccommodationExcursion WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBAccommodationExcursion excursion,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite row id of the written row, which becomes the
          // suspend function's result.
          final Long _result = __insertionAdapterOfDBAccommodationExcursion.insertAndReturnId(excursion);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAccommodationExcursions(final long bookingNumber,
      final List<DBAccommodationExcursion> excursions,
      final Continuation<? super Unit> $completion) {
    // The default body and every DAO call inside it run in one transaction, so a failure part-way
    // leaves the booking's rows as they were before the call.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AccommodationExcursionDao.DefaultImpls.updateAccommodationExcursions(AccommodationExcursionDao_Impl.this, bookingNumber, excursions, __cont), $completion);
  }

  @Override
  public Object deleteAccommodationExcursion(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction, and the outer finally hands the statement back
        // even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccommodationExcursion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // Removes every row with this booking number; zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAccommodationExcursion.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccommodationExcursions(final long bookingNumber,
      final Continuation<? super List<DBAccommodationExcursion>> $completion) {
    final String _sql = "SELECT * FROM AccommodationExcursion WHERE bookingNumber = ?";
    // Pooled query with one argument, released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBAccommodationExcursion>>() {
      @Override
      @NonNull
      public List<DBAccommodationExcursion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once; a missing column throws before any row is
          // mapped.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The list is sized to the row count; with no rows the caller gets an empty list, never
          // null.
          final List<DBAccommodationExcursion> _result = new ArrayList<DBAccommodationExcursion>(_cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, because the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            final DBAccommodationExcursion _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpAccommodationId;
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new DBAccommodationExcursion(_tmpBookingNumber,_tmpAccommodationId,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even when mapping throws.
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
