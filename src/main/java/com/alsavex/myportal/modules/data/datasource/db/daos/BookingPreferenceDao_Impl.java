/*
 * Stores and reads the preferences chosen for a booking in the BookingPreference table. The
 * constructor prepares an insert-or-replace adapter and a shared delete-by-booking statement.
 * Single inserts return the written row id, deletes return Unit, and each runs in its own
 * transaction on Room's transaction executor. The list update delegates to the interface's default
 * routine inside withTransaction. The read maps every matching row into a DBBookingPreference.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPreference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingPreferenceDao_Impl implements BookingPreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBBookingPreference> __insertionAdapterOfDBBookingPreference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingPreferencesByBooking;

  public BookingPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingPreference = new EntityInsertionAdapter<DBBookingPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a key clash into an overwrite of the existing row, so inserting the
        // same preference twice does not fail.
        return "INSERT OR REPLACE INTO `BookingPreference` (`bookingNumber`,`preferenceId`,`code`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingPreference entity) {
        // bookingNumber and preferenceId are primitives and are bound directly. code and
        // description fall back to NULL when absent.
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getPreferenceId());
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
      }
    };
    // Deletes all preferences of one booking in a single statement.
    this.__preparedStmtOfDeleteBookingPreferencesByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingPreference WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBBookingPreference userSelf,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the written row, boxed as a Long for the
          // continuation.
          final Long _result = __insertionAdapterOfDBBookingPreference.insertAndReturnId(userSelf);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBookingPreferences(final long bookingNumber,
      final List<DBBookingPreference> preferences, final Continuation<? super Unit> $completion) {
    // The DefaultImpls routine receives this DAO and runs inside withTransaction, so its writes
    // for the booking are applied all together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingPreferenceDao.DefaultImpls.updateBookingPreferences(BookingPreferenceDao_Impl.this, bookingNumber, preferences, __cont), $completion);
  }

  @Override
  public Object deleteBookingPreferencesByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound first, and the outer finally releases it whether the
        // delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingPreferencesByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // The row count is not used, so a booking without preferences deletes nothing and
            // still succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingPreferencesByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingPreferences(final long bookingNumber,
      final Continuation<? super List<DBBookingPreference>> $completion) {
    // There is no ORDER BY, so preferences come back in SQLite's own order and callers must sort
    // them if they need a fixed sequence.
    final String _sql = "SELECT * FROM BookingPreference WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // Lets coroutine cancellation abort the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingPreference>>() {
      @Override
      @NonNull
      public List<DBBookingPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once per query. A missing column throws here.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfPreferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preferenceId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Presized to the row count. No match yields an empty list, not null.
          final List<DBBookingPreference> _result = new ArrayList<DBBookingPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBBookingPreference _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpPreferenceId;
            _tmpPreferenceId = _cursor.getLong(_cursorIndexOfPreferenceId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments follow the constructor's parameter order: booking, preference id, code,
            // description.
            _item = new DBBookingPreference(_tmpBookingNumber,_tmpPreferenceId,_tmpCode,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor closes before the pooled query is released, in a finally so that errors do
          // not leak them.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because the columns are two longs and two strings.
    return Collections.emptyList();
  }
}
