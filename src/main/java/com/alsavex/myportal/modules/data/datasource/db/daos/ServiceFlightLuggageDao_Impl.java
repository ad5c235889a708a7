/*
 * Stores, finds and deletes the luggage text rows that belong to a flight service in the
 * ServiceFlightLuggage table, offering each action as a suspending call. Every method passes a
 * Callable to CoroutinesRoom.execute. Writes run inside a database transaction. Reads carry a
 * cancellation signal so that a cancelled coroutine can stop the query. The insert adapter and the
 * delete statement are built once in the constructor and shared by all calls on this instance,
 * while each read takes its own pooled query and releases it afterwards. Rows are mapped column by
 * column into DBServiceFlightLuggage, and SQL NULL text becomes a null String.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceFlightLuggageDao_Impl implements ServiceFlightLuggageDao {
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses it for every insert call on this instance.
  private final EntityInsertionAdapter<DBServiceFlightLuggage> __insertionAdapterOfDBServiceFlightLuggage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingFlightLuggageByFlightServiceId;

  public ServiceFlightLuggageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBServiceFlightLuggage = new EntityInsertionAdapter<DBServiceFlightLuggage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif stores a serviceId of 0 as NULL instead of 0, while any other id is written as
        // given. OR ABORT makes a constraint clash throw, which skips setTransactionSuccessful, so
        // the insert is rolled back.
        return "INSERT OR ABORT INTO `ServiceFlightLuggage` (`serviceId`,`flightServiceId`,`text`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBServiceFlightLuggage entity) {
        // Bind indexes are 1-based and follow the column list above: 1 is serviceId, 2 is
        // flightServiceId and 3 is text.
        statement.bindLong(1, entity.getServiceId());
        statement.bindLong(2, entity.getFlightServiceId());
        // Text is nullable in the entity, so a null value is bound as SQL NULL rather than passed
        // to bindString.
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
      }
    };
    this.__preparedStmtOfDeleteBookingFlightLuggageByFlightServiceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every luggage row of one flight service; matching no rows is not an error.
        final String _query = "DELETE FROM ServiceFlightLuggage WHERE flightServiceId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBServiceFlightLuggage service,
      final Continuation<? super Long> $completion) {
    // Passing true makes CoroutinesRoom run the block on its transaction dispatcher instead of the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned id is the SQLite rowid of the new row, which is the value
          // getServiceByRowId looks up.
          final Long _result = __insertionAdapterOfDBServiceFlightLuggage.insertAndReturnId(service);
          // This is reached only when the insert did not throw; without it, endTransaction would
          // roll the row back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookingFlightLuggageByFlightServiceId(final long flightServiceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is compiled once and handed out per call. It is released in the outer
        // finally so that the next delete can reuse it even if this one fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingFlightLuggageByFlightServiceId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, flightServiceId);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded, and callers only learn that the delete
            // finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingFlightLuggageByFlightServiceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceByRowId(final long rowId,
      final Continuation<? super DBServiceFlightLuggage> $completion) {
    final String _sql = "SELECT * FROM ServiceFlightLuggage WHERE rowId = ?";
    // This pooled query with one argument slot is acquired on the caller's thread and released in
    // the finally inside call, once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs a plain read with no transaction. The signal lets coroutine cancellation
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBServiceFlightLuggage>() {
      @Override
      @Nullable
      public DBServiceFlightLuggage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a column missing from SELECT * throws instead of
          // reading the wrong index.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfFlightServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightServiceId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final DBServiceFlightLuggage _result;
          // Only the first row is read. When no row has that rowId, the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final long _tmpFlightServiceId;
            _tmpFlightServiceId = _cursor.getLong(_cursorIndexOfFlightServiceId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result = new DBServiceFlightLuggage(_tmpServiceId,_tmpFlightServiceId,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the query goes back to the pool, on success and on
          // failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceFlightLuggage(final long flightServiceId,
      final Continuation<? super List<DBServiceFlightLuggage>> $completion) {
    final String _sql = "SELECT * FROM ServiceFlightLuggage WHERE flightServiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flightServiceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceFlightLuggage>>() {
      @Override
      @NonNull
      public List<DBServiceFlightLuggage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfFlightServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightServiceId");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // The list is sized to the row count. A flight service with no luggage gives an empty
          // list, never null.
          final List<DBServiceFlightLuggage> _result = new ArrayList<DBServiceFlightLuggage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBServiceFlightLuggage _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final long _tmpFlightServiceId;
            _tmpFlightServiceId = _cursor.getLong(_cursorIndexOfFlightServiceId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new DBServiceFlightLuggage(_tmpServiceId,_tmpFlightServiceId,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, because this DAO names no type converters.
    return Collections.emptyList();
  }
}
