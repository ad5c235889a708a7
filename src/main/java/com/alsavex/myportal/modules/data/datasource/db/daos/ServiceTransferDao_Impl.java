/*
 * Writes and reads transfer services of a booking in the ServiceTransfer table, exposing insert,
 * delete-by-booking and two lookups as suspending calls. Writes go through CoroutinesRoom.execute
 * inside a transaction. Reads run without one but with a cancellation signal. One insertion
 * adapter, one shared delete statement and one DateConverter are created with the instance and
 * used by every call. The converter turns Date fields into Long values when binding and back into
 * Dates when mapping rows. Each row maps column by column into a DBServiceTransfer whose strings,
 * dates, productId and position may all be null.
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
import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceTransfer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceTransferDao_Impl implements ServiceTransferDao {
  private final RoomDatabase __db;

  // Holds the compiled twelve-column INSERT, reused for every insert on this instance.
  private final EntityInsertionAdapter<DBServiceTransfer> __insertionAdapterOfDBServiceTransfer;

  // Used in both directions: fromDate when binding startDate and endDate, and toDate when reading
  // them back. Its own handling of null decides whether NULL is stored.
  private final DateConverter __dateConverter = new DateConverter();

  // The compiled DELETE is shared across calls, so each use must acquire it and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingTransfersByBooking;

  public ServiceTransferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBServiceTransfer = new EntityInsertionAdapter<DBServiceTransfer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders match the twelve columns in order. Only the first is wrapped in
        // nullif, so a serviceId of 0 is stored as NULL and every other value is written as given.
        return "INSERT OR ABORT INTO `ServiceTransfer` (`serviceId`,`bookingNumber`,`serviceType`,`code`,`transferType`,`name`,`typeDescription`,`serviceLevel`,`startDate`,`endDate`,`productId`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBServiceTransfer entity) {
        // serviceId and bookingNumber are primitives and are always bound as numbers, while every
        // later column checks for null first.
        statement.bindLong(1, entity.getServiceId());
        statement.bindLong(2, entity.getBookingNumber());
        // Each nullable string is bound as SQL NULL when missing. For example, an entity with code
        // null binds NULL at index 4 and leaves the other columns unaffected.
        if (entity.getServiceType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceType());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getTransferType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTransferType());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getTypeDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeDescription());
        }
        if (entity.getServiceLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServiceLevel());
        }
        // The Date is turned into a Long by the converter, and a null Long binds NULL at index 9.
        final Long _tmp = __dateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // End date follows the same path as start date, at index 10.
        final Long _tmp_1 = __dateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // productId is a boxed Long, so a null value is stored as NULL instead of 0.
        if (entity.getProductId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getProductId());
        }
        // position is an Integer that is bound through bindLong and read back with getInt. For
        // example, a position of 3 is stored as 3 and read back as Integer 3.
        if (entity.getPosition() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteBookingTransfersByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every transfer of one booking; matching no rows is not an error.
        final String _query = "DELETE FROM ServiceTransfer WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBServiceTransfer service,
      final Continuation<? super Long> $completion) {
    // Passing true runs the block on CoroutinesRoom's transaction dispatcher instead of the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the SQLite rowid of the new row, which is the key getServiceByRowId expects.
          final Long _result = __insertionAdapterOfDBServiceTransfer.insertAndReturnId(service);
          // This is skipped when the insert throws, for example on an OR ABORT constraint clash,
          // so endTransaction rolls the row back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookingTransfersByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The argument is bound before the transaction starts, because binding only touches the
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingTransfersByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored, and the caller gets Unit once the delete
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the shared statement even when the delete or
          // the commit throws.
          __preparedStmtOfDeleteBookingTransfersByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceByRowId(final long rowId,
      final Continuation<? super DBServiceTransfer> $completion) {
    final String _sql = "SELECT * FROM ServiceTransfer WHERE rowId = ?";
    // This pooled query with one argument slot is released in call's finally, after the cursor is
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction. The cancellation signal ties the read to the coroutine's
    // cancellation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBServiceTransfer>() {
      @Override
      @Nullable
      public DBServiceTransfer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a column missing from SELECT * throws rather than
          // shifting values between fields.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final DBServiceTransfer _result;
          // Only the first row is mapped, and no match yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTypeDescription;
            if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
              _tmpTypeDescription = null;
            } else {
              _tmpTypeDescription = _cursor.getString(_cursorIndexOfTypeDescription);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            // The date is read into a boxed Long first, because reading NULL through getLong would
            // not give null. The converter then decides what null becomes.
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.toDate(_tmp_1);
            // productId stays null when the column is NULL, keeping the difference between an
            // absent id and 0.
            final Long _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            // position is read with getInt into an Integer, the inverse of the bindLong used on
            // insert.
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Arguments follow the entity constructor's order, which matches the insert's column
            // order.
            _result = new DBServiceTransfer(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpTransferType,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpProductId,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the query is released back to the pool, on every exit
          // path.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingTransfers(final long bookingNumber,
      final Continuation<? super List<DBServiceTransfer>> $completion) {
    final String _sql = "SELECT * FROM ServiceTransfer WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceTransfer>>() {
      @Override
      @NonNull
      public List<DBServiceTransfer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The list is sized to the row count, so a booking with no transfers gives an empty
          // list, never null.
          final List<DBServiceTransfer> _result = new ArrayList<DBServiceTransfer>(_cursor.getCount());
          // moveToNext starts before the first row, so each matching row is visited exactly once.
          while (_cursor.moveToNext()) {
            final DBServiceTransfer _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTypeDescription;
            if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
              _tmpTypeDescription = null;
            } else {
              _tmpTypeDescription = _cursor.getString(_cursorIndexOfTypeDescription);
            }
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            // Dates go through the same Long-then-converter path as in the single-row lookup.
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.toDate(_tmp_1);
            final Long _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // A new entity is built for each row and appended in cursor order. The query has no
            // ORDER BY, so this order is whatever SQLite returns.
            _item = new DBServiceTransfer(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpTransferType,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpProductId,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both cleanup steps run even when mapping a row throws partway through the list.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, even though this DAO keeps a DateConverter field of its own.
    return Collections.emptyList();
  }
}
