/*
 * Stores and reads excursions tied to a booking number and an accommodation id, with each call
 * exposed as a suspending Room operation. The constructor builds one insertion adapter and two
 * shared DELETE statements. One DELETE removes a booking's excursions for a single accommodation;
 * the other removes every excursion of the booking. updateExcursions runs the interface's default
 * body inside one outer transaction keyed only by booking number. getExcursions reads back the
 * rows for a booking and accommodation pair.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExcursion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExcursionDao_Impl implements ExcursionDao {
  private final RoomDatabase __db;

  // Built once and reused; it keeps the compiled INSERT for all eight columns and rebinds it per
  // excursion.
  private final EntityInsertionAdapter<DBExcursion> __insertionAdapterOfDBExcursion;

  // DELETE matched on both bookingNumber and accommodationId, used by the two-argument
  // deleteExcursions.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExcursions;

  // DELETE matched on bookingNumber alone, used by the one-argument overload. The two overloads
  // keep separate statements because their WHERE clauses differ.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExcursions_1;

  public ExcursionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBExcursion = new EntityInsertionAdapter<DBExcursion>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a clash on a unique key throws, and the transaction around the insert rolls
        // back.
        return "INSERT OR ABORT INTO `Excursion` (`bookingNumber`,`accommodationId`,`excursionId`,`name`,`description`,`imageUrl`,`excursionUrl`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // bookingNumber, accommodationId and position go through bindLong with no null check. The
      // five text columns map null to SQL NULL; for example, a missing imageUrl is stored as NULL
      // in slot 6.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBExcursion entity) {
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getAccommodationId());
        if (entity.getExcursionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExcursionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        if (entity.getExcursionUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExcursionUrl());
        }
        statement.bindLong(8, entity.getPosition());
      }
    };
    this.__preparedStmtOfDeleteExcursions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Excursion WHERE bookingNumber=? AND accommodationId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExcursions_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Excursion WHERE bookingNumber=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBExcursion excursion, final Continuation<? super Unit> $completion) {
    // Passing true runs the insert on Room's transaction executor, away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert discards the row id, so the caller only gets Unit once the commit succeeds; a
          // clash throws and nothing is committed.
          __insertionAdapterOfDBExcursion.insert(excursion);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateExcursions(final long bookingNumber, final List<DBExcursion> excursions,
      final Continuation<? super Unit> $completion) {
    // Wraps the interface's default body in one transaction. Any deletes and inserts it issues,
    // each with its own nested begin/end pair, commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExcursionDao.DefaultImpls.updateExcursions(ExcursionDao_Impl.this, bookingNumber, excursions, __cont), $completion);
  }

  // Removes only the rows that match both keys. Both are numeric, so unlike the publication-code
  // deletes there is no null branch.
  @Override
  public Object deleteExcursions(final long bookingNumber, final long accommodationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExcursions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accommodationId);
        // The outer finally releases the statement even if the delete or the commit throws.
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
          __preparedStmtOfDeleteExcursions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Broader overload: for booking 42 it removes the rows of every accommodation of that booking.
  // The two-argument form removes only one accommodation's rows.
  @Override
  public Object deleteExcursions(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExcursions_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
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
          // Released to the same holder it was acquired from; releasing to the other statement
          // field would leave this one held.
          __preparedStmtOfDeleteExcursions_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds both numeric keys on the caller's thread, then runs the SELECT off it without a
  // transaction. The cancellation signal ties the query to the coroutine's cancellation.
  @Override
  public Object getExcursions(final long bookingNumber, final long accommodationId,
      final Continuation<? super List<DBExcursion>> $completion) {
    final String _sql = "SELECT * FROM Excursion WHERE bookingNumber=? AND accommodationId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accommodationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBExcursion>>() {
      @Override
      @NonNull
      public List<DBExcursion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All eight column indexes are resolved once by name; any missing column throws before
          // rows are read.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfExcursionId = CursorUtil.getColumnIndexOrThrow(_cursor, "excursionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfExcursionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "excursionUrl");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Presized to the row count; with no matching rows the result is an empty list, not
          // null.
          final List<DBExcursion> _result = new ArrayList<DBExcursion>(_cursor.getCount());
          // No ORDER BY is applied, so the list follows SQLite's order rather than the position
          // column.
          while (_cursor.moveToNext()) {
            final DBExcursion _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpAccommodationId;
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
            final String _tmpExcursionId;
            if (_cursor.isNull(_cursorIndexOfExcursionId)) {
              _tmpExcursionId = null;
            } else {
              _tmpExcursionId = _cursor.getString(_cursorIndexOfExcursionId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpExcursionUrl;
            if (_cursor.isNull(_cursorIndexOfExcursionUrl)) {
              _tmpExcursionUrl = null;
            } else {
              _tmpExcursionUrl = _cursor.getString(_cursorIndexOfExcursionUrl);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // Constructor arguments follow the table's column order, the same order the insert
            // binds them in.
            _item = new DBExcursion(_tmpBookingNumber,_tmpAccommodationId,_tmpExcursionId,_tmpName,_tmpDescription,_tmpImageUrl,_tmpExcursionUrl,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so a mapping
          // error leaks neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps to a long, int or String, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
