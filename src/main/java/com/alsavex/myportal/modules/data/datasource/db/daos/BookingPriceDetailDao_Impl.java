/*
 * Stores and reads the price line items of bookings in the BookingPriceDetail table, as suspend
 * calls that Room runs off the caller's thread through CoroutinesRoom. Writes go through an INSERT
 * OR REPLACE adapter and a reusable DELETE statement, both built once in the constructor and
 * shared by every call on this instance. The read returns all rows of one booking in position
 * order. updateBookingPriceDetails wraps the interface's own default logic in one transaction, and
 * that logic is given this object, so its calls back into insert or delete run inside that
 * transaction.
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

import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingPriceDetailDao_Impl implements BookingPriceDetailDao {
  // Database every statement, transaction and query in this class goes through.
  private final RoomDatabase __db;

  // Built once and reused for each insert. Its bind indices 1 to 10 must stay in the same order as
  // the column list in its SQL.
  private final EntityInsertionAdapter<DBBookingPriceDetail> __insertionAdapterOfDBBookingPriceDetail;

  // One compiled DELETE shared by all calls. Each use must acquire it and release it so a later
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingPriceDetails;

  public BookingPriceDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingPriceDetail = new EntityInsertionAdapter<DBBookingPriceDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a key or unique constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `BookingPriceDetail` (`bookingNumber`,`position`,`quantity`,`description`,`unitAmount`,`unitCode`,`unitSymbol`,`totalAmount`,`totalCode`,`totalSymbol`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBookingPriceDetail value) {
        // These two values are bound without a null check, unlike the columns after them.
        stmt.bindLong(1, value.getBookingNumber());
        stmt.bindLong(2, value.getPosition());
        // Each nullable field is checked first so a null is stored as SQL NULL rather than
        // unboxed; for example, a null quantity leaves column 3 NULL.
        if (value.getQuantity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQuantity());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUnitAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnitAmount());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitCode());
        }
        if (value.getUnitSymbol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitSymbol());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalAmount());
        }
        if (value.getTotalCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalCode());
        }
        if (value.getTotalSymbol() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSymbol());
        }
      }
    };
    this.__preparedStmtOfDeleteBookingPriceDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every line item of one booking. The single placeholder is bound with the booking
        // number on each use.
        final String _query = "DELETE FROM BookingPriceDetail WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBBookingPriceDetail detail,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor because it writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is committed only if it returns normally. If it throws, endTransaction runs
        // without setTransactionSuccessful and the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBookingPriceDetail.insert(detail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Database work done by the default implementation is committed together, or rolled back if that
  // code throws.
  @Override
  public Object updateBookingPriceDetails(final long bookingNumber,
      final List<DBBookingPriceDetail> details, final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a transaction.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> BookingPriceDetailDao.DefaultImpls.updateBookingPriceDetails(BookingPriceDetailDao_Impl.this,
            bookingNumber, details, __cont), continuation);
  }

  @Override
  public Object deleteBookingPriceDetails(final long bookingNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Argument index 1 matches the only placeholder in the DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingPriceDetails.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        __db.beginTransaction();
        try {
          // The deleted-row count is discarded, so a booking with no rows deletes nothing and
          // still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, including when the delete throws, so the
          // shared statement is always returned for reuse.
          __preparedStmtOfDeleteBookingPriceDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getBookingPriceDetails(final long bookingNumber,
      final Continuation<? super List<DBBookingPriceDetail>> continuation) {
    // ORDER BY position returns items sorted by position whatever their insert order; stored
    // positions 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM BookingPriceDetail WHERE bookingNumber = ? ORDER BY position";
    // The query object is taken from a pool with room for one bound argument and is handed back in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // The false flag means no transaction. Cancelling the calling coroutine fires this signal and
    // aborts the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingPriceDetail>>() {
      @Override
      public List<DBBookingPriceDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop, and the lookup throws if
          // the result lacks that column.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUnitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitAmount");
          final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCode");
          final int _cursorIndexOfUnitSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "unitSymbol");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfTotalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCode");
          final int _cursorIndexOfTotalSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSymbol");
          // Sized to the row count. A booking with no rows yields an empty list, not null.
          final List<DBBookingPriceDetail> _result = new ArrayList<DBBookingPriceDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBBookingPriceDetail _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpQuantity;
            // A NULL column is checked with isNull before reading, so it comes back as null rather
            // than a numeric or empty default.
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Double _tmpUnitAmount;
            if (_cursor.isNull(_cursorIndexOfUnitAmount)) {
              _tmpUnitAmount = null;
            } else {
              _tmpUnitAmount = _cursor.getDouble(_cursorIndexOfUnitAmount);
            }
            final String _tmpUnitCode;
            if (_cursor.isNull(_cursorIndexOfUnitCode)) {
              _tmpUnitCode = null;
            } else {
              _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
            }
            final String _tmpUnitSymbol;
            if (_cursor.isNull(_cursorIndexOfUnitSymbol)) {
              _tmpUnitSymbol = null;
            } else {
              _tmpUnitSymbol = _cursor.getString(_cursorIndexOfUnitSymbol);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpTotalCode;
            if (_cursor.isNull(_cursorIndexOfTotalCode)) {
              _tmpTotalCode = null;
            } else {
              _tmpTotalCode = _cursor.getString(_cursorIndexOfTotalCode);
            }
            final String _tmpTotalSymbol;
            if (_cursor.isNull(_cursorIndexOfTotalSymbol)) {
              _tmpTotalSymbol = null;
            } else {
              _tmpTotalSymbol = _cursor.getString(_cursorIndexOfTotalSymbol);
            }
            // Constructor arguments follow the same field order as the insert columns.
            _item = new DBBookingPriceDetail(_tmpBookingNumber,_tmpPosition,_tmpQuantity,_tmpDescription,_tmpUnitAmount,_tmpUnitCode,_tmpUnitSymbol,_tmpTotalAmount,_tmpTotalCode,_tmpTotalSymbol);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty, since this class uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
