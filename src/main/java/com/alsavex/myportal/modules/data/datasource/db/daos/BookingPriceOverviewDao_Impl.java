/*
 * Stores and reads one price summary per booking in the BookingPriceOverview table, as suspend
 * calls run through CoroutinesRoom. Two of its columns hold dates, which a DateConverter turns
 * into numbers on write and back into Date objects on read. Writes use an INSERT OR REPLACE
 * adapter and a shared DELETE statement built in the constructor. The read returns the first
 * matching row or null. updateBookingPrice runs the interface's default logic in one transaction
 * and passes it this object, so its insert and delete calls share that transaction.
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

import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingPriceOverview;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingPriceOverviewDao_Impl implements BookingPriceOverviewDao {
  // Database every write, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // One converter instance, shared by the insert binding and the read, for the two date columns.
  private final DateConverter __dateConverter = new DateConverter();

  // Reused for each insert. Its bind indices 1 to 8 follow the column list in its SQL.
  private final EntityInsertionAdapter<DBBookingPriceOverview> __insertionAdapterOfDBBookingPriceOverview;

  // Shared compiled DELETE. Each call acquires it and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingPrice;

  public BookingPriceOverviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingPriceOverview = new EntityInsertionAdapter<DBBookingPriceOverview>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing row on a key or unique constraint is replaced, so
        // calling insert again for the same key does not fail.
        return "INSERT OR REPLACE INTO `BookingPriceOverview` (`bookingNumber`,`totalAmount`,`totalAmountDueDate`,`downPaymentAmount`,`downPaymentDueDate`,`amountAlreadyPaid`,`code`,`symbol`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBookingPriceOverview value) {
        stmt.bindLong(1, value.getBookingNumber());
        // Nullable values are checked first and stored as SQL NULL when absent, instead of being
        // unboxed.
        if (value.getTotalAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getTotalAmount());
        }
        // A due date goes through two null checks: a null Date skips the converter, and a null
        // result from the converter also binds NULL in column 3.
        final Long _tmp;
        if (value.getTotalAmountDueDate() == null) {
          _tmp = null;
        } else {
          _tmp = __dateConverter.fromDate(value.getTotalAmountDueDate());
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDownPaymentAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDownPaymentAmount());
        }
        // The down-payment date is converted the same way and stored in column 5.
        final Long _tmp_1;
        if (value.getDownPaymentDueDate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dateConverter.fromDate(value.getDownPaymentDueDate());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getAmountAlreadyPaid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAmountAlreadyPaid());
        }
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        if (value.getSymbol() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSymbol());
        }
      }
    };
    this.__preparedStmtOfDeleteBookingPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the summary row or rows for one booking number.
        final String _query = "DELETE FROM BookingPriceOverview WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBBookingPriceOverview priceOverview,
      final Continuation<? super Unit> continuation) {
    // The true flag puts this write on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is committed only when it returns normally. A thrown exception reaches
        // endTransaction without the success flag, so the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBookingPriceOverview.insert(priceOverview);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Database work done by the default implementation is committed as one unit, or rolled back if
  // it throws.
  @Override
  public Object updateBookingPrice(final long bookingNumber,
      final DBBookingPriceOverview priceOverview, final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a transaction.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> BookingPriceOverviewDao.DefaultImpls.updateBookingPrice(BookingPriceOverviewDao_Impl.this,
            bookingNumber, priceOverview, __cont), continuation);
  }

  @Override
  public Object deleteBookingPrice(final long bookingNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound at index 1, the only placeholder in the DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingPrice.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, so deleting a booking that has no summary still
          // succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned after the transaction closes, even on failure, so the next delete can acquire
          // it.
          __preparedStmtOfDeleteBookingPrice.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getBookingPrice(final long bookingNumber,
      final Continuation<? super DBBookingPriceOverview> continuation) {
    // LIMIT 1 keeps at most one row even if several share the booking number.
    final String _sql = "SELECT * FROM BookingPriceOverview WHERE bookingNumber = ? LIMIT 1";
    // Pooled query object with one argument slot, handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // Reads run without a transaction. Cancelling the coroutine aborts the query through this
    // signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBBookingPriceOverview>() {
      @Override
      public DBBookingPriceOverview call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, and the lookup throws if the result lacks any of
          // them.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfTotalAmountDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmountDueDate");
          final int _cursorIndexOfDownPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "downPaymentAmount");
          final int _cursorIndexOfDownPaymentDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "downPaymentDueDate");
          final int _cursorIndexOfAmountAlreadyPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountAlreadyPaid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final DBBookingPriceOverview _result;
          // With no matching row, moveToFirst is false and the method returns null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final Date _tmpTotalAmountDueDate;
            final Long _tmp;
            // A stored date is read as a long and then passed to the converter. A NULL column
            // skips the converter and gives a null Date.
            if (_cursor.isNull(_cursorIndexOfTotalAmountDueDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTotalAmountDueDate);
            }
            if (_tmp == null) {
              _tmpTotalAmountDueDate = null;
            } else {
              _tmpTotalAmountDueDate = __dateConverter.toDate(_tmp);
            }
            final Double _tmpDownPaymentAmount;
            if (_cursor.isNull(_cursorIndexOfDownPaymentAmount)) {
              _tmpDownPaymentAmount = null;
            } else {
              _tmpDownPaymentAmount = _cursor.getDouble(_cursorIndexOfDownPaymentAmount);
            }
            final Date _tmpDownPaymentDueDate;
            // Same two-step read for the down-payment date.
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDownPaymentDueDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDownPaymentDueDate);
            }
            if (_tmp_1 == null) {
              _tmpDownPaymentDueDate = null;
            } else {
              _tmpDownPaymentDueDate = __dateConverter.toDate(_tmp_1);
            }
            final Double _tmpAmountAlreadyPaid;
            if (_cursor.isNull(_cursorIndexOfAmountAlreadyPaid)) {
              _tmpAmountAlreadyPaid = null;
            } else {
              _tmpAmountAlreadyPaid = _cursor.getDouble(_cursorIndexOfAmountAlreadyPaid);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            // Argument order must match the entity constructor, which follows the column order
            // used by the insert.
            _result = new DBBookingPriceOverview(_tmpBookingNumber,_tmpTotalAmount,_tmpTotalAmountDueDate,_tmpDownPaymentAmount,_tmpDownPaymentDueDate,_tmpAmountAlreadyPaid,_tmpCode,_tmpSymbol);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool whether reading succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because the DateConverter is created by this class itself, so nothing has to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
