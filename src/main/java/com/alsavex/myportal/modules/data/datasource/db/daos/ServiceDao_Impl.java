/*
 * Stores and reads general booking services in the Service SQLite table through Room, with every
 * operation a suspending call that finishes through CoroutinesRoom.execute. It follows the same
 * pattern as the bus-transfer DAO, with fewer columns: insert and delete-by-booking run inside
 * explicit transactions, and the rowid and booking lookups map cursor rows back into DBService.
 * The RoomDatabase and one DateConverter are shared by all methods; dates are bound as nullable
 * Longs and read back through toDate.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDao_Impl implements ServiceDao {
  // Database used for every statement, transaction and cursor below, and handed to both statement
  // holders.
  private final RoomDatabase __db;

  // Holds the INSERT text and binds a DBService into its 11 placeholders; used only by insert.
  private final EntityInsertionAdapter<DBService> __insertionAdapterOfDBService;

  // Single converter for startDate and endDate in both directions; because it is instantiated
  // here, getRequiredConverters returns an empty list.
  private final DateConverter __dateConverter = new DateConverter();

  // Reusable DELETE keyed on bookingNumber, shared between calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingServicesByBooking;

  public ServiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBService = new EntityInsertionAdapter<DBService>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends a serviceId of 0 as NULL, so 0 means that no id was supplied, while a
        // value such as 7 is stored unchanged. OR ABORT turns a constraint conflict into an
        // exception, and placeholder order must match the column list exactly.
        return "INSERT OR ABORT INTO `Service` (`serviceId`,`bookingNumber`,`serviceType`,`code`,`name`,`typeDescription`,`serviceLevel`,`startDate`,`endDate`,`productId`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBService entity) {
        // serviceId fills slot 1 and bookingNumber slot 2, both primitive, so neither can bind
        // NULL here.
        statement.bindLong(1, entity.getServiceId());
        statement.bindLong(2, entity.getBookingNumber());
        // Optional text fields bind NULL when absent rather than passing null to bindString.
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
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getTypeDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTypeDescription());
        }
        if (entity.getServiceLevel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getServiceLevel());
        }
        // Dates are converted to nullable Longs first; a null from the converter binds NULL in
        // slot 8, and likewise in slot 9 for endDate.
        final Long _tmp = __dateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // productId is a nullable Long, so an unset product reaches the row as NULL rather than 0.
        if (entity.getProductId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getProductId());
        }
        // position is an Integer bound as long, with null kept as NULL.
        if (entity.getPosition() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPosition());
        }
      }
    };
    // Shared DELETE whose argument is re-bound on every call, so calls do not see each other's
    // booking numbers.
    this.__preparedStmtOfDeleteBookingServicesByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Service WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBService service, final Continuation<? super Long> $completion) {
    // Passing true asks CoroutinesRoom to run this work on the transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, the success mark is never set, and endTransaction in
        // finally discards the insert before the exception propagates.
        __db.beginTransaction();
        try {
          // Yields the SQLite rowid of the inserted row, which getServiceByRowId takes as input.
          final Long _result = __insertionAdapterOfDBService.insertAndReturnId(service);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookingServicesByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire and bind happen before the transaction begins; release sits in the outermost
        // finally so the shared statement is always returned, even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingServicesByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // Removes all rows for the booking. Nothing matching is not an error, and the
            // affected-row count is thrown away.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingServicesByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceByRowId(final long rowId,
      final Continuation<? super DBService> $completion) {
    // Matches SQLite's implicit rowId, the value produced by insert.
    final String _sql = "SELECT * FROM Service WHERE rowId = ?";
    // Pooled one-argument query bound before dispatch; it is released in the Callable's finally
    // and must not be reused afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBService>() {
      @Override
      @Nullable
      public DBService call() throws Exception {
        // Cursor opened uncopied; it is always closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name once, and any
          // missing column throws before rows are read.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final DBService _result;
          // Only the first row is used; no match returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpServiceId;
            // The two id columns are read as primitive longs with no null check.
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
            final Date _tmpStartDate;
            final Long _tmp;
            // A NULL date stays null through the converter instead of becoming 0.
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
            // Reading productId as a boxed Long keeps a NULL column as null, matching how insert
            // binds it.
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
            // Constructor arguments are positional and must stay in DBService's declared parameter
            // order.
            _result = new DBService(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpProductId,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingServices(final long bookingNumber,
      final Continuation<? super List<DBService>> $completion) {
    // No ORDER BY, so row order is whatever SQLite returns; position is not used for sorting.
    final String _sql = "SELECT * FROM Service WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBService>>() {
      @Override
      @NonNull
      public List<DBService> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Sized from the row count. A booking with no services yields an empty list, never null.
          final List<DBService> _result = new ArrayList<DBService>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once from row 0.
          while (_cursor.moveToNext()) {
            final DBService _item;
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
            _item = new DBService(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpProductId,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure alike, so neither the cursor nor the pooled query
          // leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because DateConverter is created directly here instead of being supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
