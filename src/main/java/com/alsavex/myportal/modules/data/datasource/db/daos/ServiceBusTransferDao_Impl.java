/*
 * Stores and reads bus-transfer service rows in the ServiceBusTransfer SQLite table through Room,
 * exposing each operation as a suspending call that takes a Continuation and finishes through
 * CoroutinesRoom.execute. Writes (insert and delete by booking) run with the transaction flag set
 * and wrap their statement in an explicit begin, mark-successful, end sequence, while reads run
 * with the flag cleared. Every method shares the one RoomDatabase and the one DateConverter: dates
 * leave as nullable Longs when binding and come back through toDate when rows are mapped. insert
 * returns a rowid that getServiceByRowId can look up, and both getBookingBusTransfers and
 * deleteBookingBusTransfersByBooking select rows by bookingNumber.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceBusTransfer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceBusTransferDao_Impl implements ServiceBusTransferDao {
  // Database that every statement, transaction and cursor in this class goes through; it is also
  // handed to the insertion adapter and the shared delete statement so their SQL runs against the
  // same database.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of a DBServiceBusTransfer into it; used only by insert.
  private final EntityInsertionAdapter<DBServiceBusTransfer> __insertionAdapterOfDBServiceBusTransfer;

  // One converter instance serves all three date columns (startDate, endDate, pickupTime), both
  // when binding and when reading. It is created here rather than supplied by the database, which
  // is why getRequiredConverters lists none.
  private final DateConverter __dateConverter = new DateConverter();

  // Reusable DELETE keyed on bookingNumber; every use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingBusTransfersByBooking;

  // Only builds the two statement holders; nothing is executed against the database here.
  public ServiceBusTransferDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBServiceBusTransfer = new EntityInsertionAdapter<DBServiceBusTransfer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Columns are listed in the same order in which bind fills placeholders 1 to 16. nullif(?,
        // 0) turns a serviceId of 0 into NULL, so an entity built with serviceId 0 reaches SQLite
        // without an id, while any other id, say 42, is written as given. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `ServiceBusTransfer` (`serviceId`,`bookingNumber`,`serviceType`,`code`,`serviceLevel`,`startDate`,`endDate`,`remarks`,`status`,`transferDirection`,`transferType`,`pickupLocation`,`pickupTime`,`latitude`,`longitude`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBServiceBusTransfer entity) {
        // Indices are positional: serviceId is 1 and bookingNumber is 2, both primitive longs with
        // no null branch. Adding or reordering a column means renumbering every bind below
        // together with the column list above.
        statement.bindLong(1, entity.getServiceId());
        statement.bindLong(2, entity.getBookingNumber());
        // Each nullable text field binds SQL NULL when absent, so bindString is never handed a
        // null.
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
        if (entity.getServiceLevel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getServiceLevel());
        }
        // Dates pass through the converter first; a null Date, or a null result from the
        // converter, binds NULL in column 6. The same pattern fills endDate at 7 and pickupTime at
        // 13.
        final Long _tmp = __dateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        if (entity.getRemarks() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRemarks());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStatus());
        }
        if (entity.getTransferDirection() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTransferDirection());
        }
        if (entity.getTransferType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTransferType());
        }
        if (entity.getPickupLocation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPickupLocation());
        }
        final Long _tmp_2 = __dateConverter.fromDate(entity.getPickupTime());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        // The entity's pickupLocationLatitude and pickupLocationLongitude land in the columns
        // named latitude and longitude, indices 14 and 15, bound as doubles.
        if (entity.getPickupLocationLatitude() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getPickupLocationLatitude());
        }
        if (entity.getPickupLocationLongitude() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getPickupLocationLongitude());
        }
        // position is an Integer widened to long for binding; null stays NULL.
        if (entity.getPosition() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPosition());
        }
      }
    };
    // One DELETE statement shared across calls; each call binds its own booking number after
    // acquire, so no argument carries over from an earlier call.
    this.__preparedStmtOfDeleteBookingBusTransfersByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ServiceBusTransfer WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBServiceBusTransfer service,
      final Continuation<? super Long> $completion) {
    // Passing true marks the work as a transaction, so CoroutinesRoom runs the Callable on the
    // database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The commit happens only if insertAndReturnId returns. If it throws, for example on an OR
        // ABORT conflict, setTransactionSuccessful is skipped and endTransaction in finally rolls
        // the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // The returned value is the SQLite rowid of the new row, the key that getServiceByRowId
          // expects.
          final Long _result = __insertionAdapterOfDBServiceBusTransfer.insertAndReturnId(service);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookingBusTransfersByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // hands it back to the shared holder even when the delete or the transaction throws, so
        // later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingBusTransfersByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // Removes every row for the booking. Zero matches is not an error, and the
            // affected-row count is discarded, so callers cannot tell how many rows went.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingBusTransfersByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceByRowId(final long rowId,
      final Continuation<? super DBServiceBusTransfer> $completion) {
    // rowId is SQLite's implicit row key, matched against the value insert returns.
    final String _sql = "SELECT * FROM ServiceBusTransfer WHERE rowId = ?";
    // Pooled query with one argument slot, bound on the caller's side before dispatch. The finally
    // inside call hands it back with release, so it must not be used after the query completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBServiceBusTransfer>() {
      @Override
      @Nullable
      public DBServiceBusTransfer call() throws Exception {
        // Opens the cursor without copying it (false). The cursor is closed in finally whether
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * leaves their order to the
          // table definition. A missing column throws before any row is read, which is how a
          // schema that no longer matches this mapping shows up.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDirection");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocation");
          final int _cursorIndexOfPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTime");
          final int _cursorIndexOfPickupLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPickupLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final DBServiceBusTransfer _result;
          // Only the first matching row is mapped; with no match the method yields null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpServiceId;
            // serviceId and bookingNumber are read as primitive longs without an isNull check,
            // unlike every other column.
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
            final String _tmpServiceLevel;
            if (_cursor.isNull(_cursorIndexOfServiceLevel)) {
              _tmpServiceLevel = null;
            } else {
              _tmpServiceLevel = _cursor.getString(_cursorIndexOfServiceLevel);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            // Dates are read as nullable Longs, which keeps NULL distinct from 0, and are then
            // turned back into Date by the same converter used in bind.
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
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTransferDirection;
            if (_cursor.isNull(_cursorIndexOfTransferDirection)) {
              _tmpTransferDirection = null;
            } else {
              _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
            }
            final String _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            }
            final String _tmpPickupLocation;
            if (_cursor.isNull(_cursorIndexOfPickupLocation)) {
              _tmpPickupLocation = null;
            } else {
              _tmpPickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
            }
            final Date _tmpPickupTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPickupTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPickupTime);
            }
            _tmpPickupTime = __dateConverter.toDate(_tmp_2);
            final Double _tmpPickupLocationLatitude;
            // Coordinates come back as boxed Doubles, so a row stored without a pickup position
            // keeps null instead of 0.0.
            if (_cursor.isNull(_cursorIndexOfPickupLocationLatitude)) {
              _tmpPickupLocationLatitude = null;
            } else {
              _tmpPickupLocationLatitude = _cursor.getDouble(_cursorIndexOfPickupLocationLatitude);
            }
            final Double _tmpPickupLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfPickupLocationLongitude)) {
              _tmpPickupLocationLongitude = null;
            } else {
              _tmpPickupLocationLongitude = _cursor.getDouble(_cursorIndexOfPickupLocationLongitude);
            }
            // position is read with getInt into an Integer, mirroring the bindLong used on insert.
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Arguments are positional and must follow the entity constructor's parameter order
            // exactly. Cursor column order does not matter, because every value was fetched by
            // name.
            _result = new DBServiceBusTransfer(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpRemarks,_tmpStatus,_tmpTransferDirection,_tmpTransferType,_tmpPickupLocation,_tmpPickupTime,_tmpPickupLocationLatitude,_tmpPickupLocationLongitude,_tmpPosition);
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
  public Object getBookingBusTransfers(final long bookingNumber,
      final Continuation<? super List<DBServiceBusTransfer>> $completion) {
    // The query has no ORDER BY, so rows arrive in whatever order SQLite yields them. The position
    // column is carried along but is not used for sorting.
    final String _sql = "SELECT * FROM ServiceBusTransfer WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceBusTransfer>>() {
      @Override
      @NonNull
      public List<DBServiceBusTransfer> call() throws Exception {
        // Opens the cursor on the worker thread and outside a transaction, as in
        // getServiceByRowId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTransferDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDirection");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfPickupLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLocation");
          final int _cursorIndexOfPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTime");
          final int _cursorIndexOfPickupLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfPickupLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Pre-sized by the cursor's row count. When no row matches the booking, the loop never
          // runs and the method returns an empty list, never null.
          final List<DBServiceBusTransfer> _result = new ArrayList<DBServiceBusTransfer>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and
          // the loop stops after the last row.
          while (_cursor.moveToNext()) {
            final DBServiceBusTransfer _item;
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
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTransferDirection;
            if (_cursor.isNull(_cursorIndexOfTransferDirection)) {
              _tmpTransferDirection = null;
            } else {
              _tmpTransferDirection = _cursor.getString(_cursorIndexOfTransferDirection);
            }
            final String _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = _cursor.getString(_cursorIndexOfTransferType);
            }
            final String _tmpPickupLocation;
            if (_cursor.isNull(_cursorIndexOfPickupLocation)) {
              _tmpPickupLocation = null;
            } else {
              _tmpPickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
            }
            final Date _tmpPickupTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPickupTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPickupTime);
            }
            _tmpPickupTime = __dateConverter.toDate(_tmp_2);
            final Double _tmpPickupLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfPickupLocationLatitude)) {
              _tmpPickupLocationLatitude = null;
            } else {
              _tmpPickupLocationLatitude = _cursor.getDouble(_cursorIndexOfPickupLocationLatitude);
            }
            final Double _tmpPickupLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfPickupLocationLongitude)) {
              _tmpPickupLocationLongitude = null;
            } else {
              _tmpPickupLocationLongitude = _cursor.getDouble(_cursorIndexOfPickupLocationLongitude);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Same positional construction as in getServiceByRowId; one new entity is built per
            // row.
            _item = new DBServiceBusTransfer(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpRemarks,_tmpStatus,_tmpTransferDirection,_tmpTransferType,_tmpPickupLocation,_tmpPickupTime,_tmpPickupLocationLatitude,_tmpPickupLocationLongitude,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen on every path, including a
          // throw part-way through mapping, so a failed read leaves no open cursor behind.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no converters for the database to supply, because DateConverter is created directly in
  // this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
