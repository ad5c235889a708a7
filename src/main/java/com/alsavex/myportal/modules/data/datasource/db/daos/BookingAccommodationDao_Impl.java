/*
 * Stores and reads the accommodations attached to a booking in the BookingAccommodation table
 * through one Room database handle. The constructor builds an insert-or-replace adapter and a
 * reusable delete-by-booking statement. Each suspend method hands its work to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given continuation
 * with the result. Single writes open their own transaction. The list update runs the interface's
 * default routine inside withTransaction, so all of its steps commit or roll back together. Reads
 * come back sorted by position.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingAccommodation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingAccommodationDao_Impl implements BookingAccommodationDao {
  // Every adapter, statement and transaction in this class goes through this handle, so all of
  // them act on the database passed to the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBBookingAccommodation> __insertionAdapterOfDBBookingAccommodation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingAccommodationByBooking;

  public BookingAccommodationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row whose key clashes with an existing one overwrite that row
    // instead of failing. The entity decides which columns form that key.
    this.__insertionAdapterOfDBBookingAccommodation = new EntityInsertionAdapter<DBBookingAccommodation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `BookingAccommodation` (`bookingNumber`,`accommodationId`,`accommodationName`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingAccommodation entity) {
        // Bind indexes are 1-based and follow the column order in createQuery, so reordering the
        // columns means reordering these calls too.
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getAccommodationId());
        // Nullable fields get an explicit bindNull, so bindString and bindLong are never handed a
        // null value.
        if (entity.getAccommodationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccommodationName());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
      }
    };
    // The delete SQL is compiled once and shared across calls through acquire and release instead
    // of being rebuilt every time.
    this.__preparedStmtOfDeleteBookingAccommodationByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingAccommodation WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertOrUpdate(final DBBookingAccommodation bookingAccommodationRoom,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the work to Room's transaction executor, and the explicit begin/end
    // below makes the insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBookingAccommodation.insert(bookingAccommodationRoom);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBookingAccommodation(final long bookingNumber,
      final List<DBBookingAccommodation> accommodations,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the DefaultImpls routine in one suspending transaction and passes this
    // DAO to it, so any delete and insert calls it makes back into this class either all commit or
    // none do.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingAccommodationDao.DefaultImpls.updateBookingAccommodation(BookingAccommodationDao_Impl.this, bookingNumber, accommodations, __cont), $completion);
  }

  @Override
  public Object deleteBookingAccommodationByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // releases it even when execution throws, so the shared statement is not left held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingAccommodationByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is dropped, so deleting for a booking that has no rows is not
            // an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingAccommodationByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingAccommodations(final long bookingNumber,
      final Continuation<? super List<DBBookingAccommodation>> $completion) {
    // In ascending order SQLite puts NULL first, so accommodations with no position come before
    // those with position 1, 2 and so on.
    final String _sql = "SELECT * FROM BookingAccommodation WHERE bookingNumber = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // The signal lets cancelling the calling coroutine abort the query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingAccommodation>>() {
      @Override
      @NonNull
      public List<DBBookingAccommodation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, by name, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfAccommodationName = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationName");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The list is presized to the row count. No matching rows gives an empty list, not null.
          final List<DBBookingAccommodation> _result = new ArrayList<DBBookingAccommodation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBBookingAccommodation _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpAccommodationId;
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
            final String _tmpAccommodationName;
            if (_cursor.isNull(_cursorIndexOfAccommodationName)) {
              _tmpAccommodationName = null;
            } else {
              _tmpAccommodationName = _cursor.getString(_cursorIndexOfAccommodationName);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // position is kept as an Integer, so a NULL column stays null instead of turning
              // into 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            _item = new DBBookingAccommodation(_tmpBookingNumber,_tmpAccommodationId,_tmpAccommodationName,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is given back only after the cursor has closed, and the
          // finally does this on the failure path too.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a long, String or
    // Integer.
    return Collections.emptyList();
  }
}
