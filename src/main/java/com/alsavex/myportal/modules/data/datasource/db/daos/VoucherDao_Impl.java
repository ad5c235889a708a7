/*
 * Stores and reads DBVoucher rows in the Voucher table of a Room database: it inserts with
 * replace-on-conflict, deletes every row, and lists all rows ordered by expiration date and then
 * pending amount. Each suspending method hands its work to CoroutinesRoom.execute or
 * withTransaction, and each write runs inside a database transaction. Dates are stored as Long
 * values through the shared DateConverter, and the boolean is stored as 0 or 1. Rows read back are
 * rebuilt field by field in the same column order the insert binds.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every operation runs against the one RoomDatabase passed to the constructor; insert and
 * deleteAll open their own transaction, while getAllVouchers only reads through a cursor.
 */
public final class VoucherDao_Impl implements VoucherDao {
  /**
   * The database that all statements and queries here use, also passed to CoroutinesRoom.execute
   * and withTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement, so a row that clashes with an existing row
   * on a unique key is replaced instead of raising a conflict error.
   */
  private final EntityInsertionAdapter<DBVoucher> __insertionAdapterOfDBVoucher;

  /**
   * Reusable DELETE statement; each acquire must be paired with a release so the shared statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts Date to Long and back for expirationDate and birthDate; the same instance serves both
   * binding and reading.
   */
  private final DateConverter __dateConverter = new DateConverter();

  public VoucherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBVoucher = new EntityInsertionAdapter<DBVoucher>(__db) {
      @Override
      public String createQuery() {
        // The 13 columns appear in the same order as the placeholders, so each bind index below
        // must match its list position (1 = voucherCode through 13 = hasUsages).
        return "INSERT OR REPLACE INTO `Voucher` (`voucherCode`,`expirationDate`,`initialAmount`,`amountPending`,`amountSymbol`,`amountCode`,`voucherType`,`companyOrigin`,`email`,`birthDate`,`bonusAmountExtra`,`bonusPercentage`,`hasUsages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one DBVoucher by 1-based position: nullable fields get bindNull, and the others are
      // bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBVoucher value) {
        if (value.getVoucherCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVoucherCode());
        }
        // A date takes two steps: a null Date stays null, otherwise DateConverter yields a Long,
        // and a null Long is again bound as SQL NULL.
        final Long _tmp;
        if (value.getExpirationDate() == null) {
          _tmp = null;
        } else {
          _tmp = __dateConverter.fromDate(value.getExpirationDate());
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Both amounts are bound without a null check, matching the primitive doubles read back in
        // getAllVouchers.
        stmt.bindDouble(3, value.getInitialAmount());
        stmt.bindDouble(4, value.getAmountPending());
        if (value.getAmountSymbol() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmountSymbol());
        }
        if (value.getAmountCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAmountCode());
        }
        if (value.getVoucherType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVoucherType());
        }
        if (value.getCompanyOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyOrigin());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        final Long _tmp_1;
        if (value.getBirthDate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dateConverter.fromDate(value.getBirthDate());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // A null bonus field is stored as SQL NULL, which getAllVouchers turns back into a null
        // Double.
        if (value.getBonusAmountExtra() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBonusAmountExtra());
        }
        if (value.getBonusPercentage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getBonusPercentage());
        }
        // SQLite has no boolean type, so hasUsages is stored as 1 for true and 0 for false.
        final int _tmp_2;
        _tmp_2 = value.getHasUsages() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
    // The statement has no WHERE clause, so it removes every voucher row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Voucher";
        return _query;
      }
    };
  }

  /**
   * Suspending write that resumes with the row ID that insertAndReturnId returns for the inserted
   * row.
   */
  @Override
  public Object insert(final DBVoucher voucher, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached; if the insert
        // throws, endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDBVoucher.insertAndReturnId(voucher);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default updateVouchers body inside withTransaction and passes it this
   * DAO, so whatever that body does here is committed or rolled back as one unit.
   */
  @Override
  public Object updateVouchers(final List<DBVoucher> vouchers,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> VoucherDao.DefaultImpls.updateVouchers( VoucherDao_Impl.this,vouchers,__cont), $completion);
  }

  /**
   * Suspending write that empties the Voucher table and resumes with Unit.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Lists every voucher, earliest expiration first, with ties on expirationDate broken by the
   * smaller amountPending; in SQLite, NULLs sort first in ascending order, so undated vouchers
   * come first.
   */
  @Override
  public Object getAllVouchers(final Continuation<? super List<DBVoucher>> $completion) {
    final String _sql = "SELECT * FROM Voucher ORDER BY expirationDate ASC, amountPending ASC";
    // The query has no bind arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this read as not wrapped in a transaction, and the cancellation signal lets the
    // running query be cancelled along with the call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBVoucher>>() {
      @Override
      public List<DBVoucher> call() throws Exception {
        // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow fails
        // at once if an expected column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfInitialAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "initialAmount");
          final int _cursorIndexOfAmountPending = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPending");
          final int _cursorIndexOfAmountSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSymbol");
          final int _cursorIndexOfAmountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCode");
          final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
          final int _cursorIndexOfCompanyOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrigin");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfBonusAmountExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusAmountExtra");
          final int _cursorIndexOfBonusPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPercentage");
          final int _cursorIndexOfHasUsages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsages");
          // The list is pre-sized to the row count; an empty table yields an empty list, not null.
          final List<DBVoucher> _result = new ArrayList<DBVoucher>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBVoucher _item;
            final String _tmpVoucherCode;
            // Each nullable column is checked with isNull first so that a NULL value becomes null
            // instead of a number.
            if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
              _tmpVoucherCode = null;
            } else {
              _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
            }
            final Date _tmpExpirationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            if (_tmp == null) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = __dateConverter.toDate(_tmp);
            }
            // The amounts are read without an isNull check, straight into primitive doubles.
            final double _tmpInitialAmount;
            _tmpInitialAmount = _cursor.getDouble(_cursorIndexOfInitialAmount);
            final double _tmpAmountPending;
            _tmpAmountPending = _cursor.getDouble(_cursorIndexOfAmountPending);
            final String _tmpAmountSymbol;
            if (_cursor.isNull(_cursorIndexOfAmountSymbol)) {
              _tmpAmountSymbol = null;
            } else {
              _tmpAmountSymbol = _cursor.getString(_cursorIndexOfAmountSymbol);
            }
            final String _tmpAmountCode;
            if (_cursor.isNull(_cursorIndexOfAmountCode)) {
              _tmpAmountCode = null;
            } else {
              _tmpAmountCode = _cursor.getString(_cursorIndexOfAmountCode);
            }
            final String _tmpVoucherType;
            if (_cursor.isNull(_cursorIndexOfVoucherType)) {
              _tmpVoucherType = null;
            } else {
              _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
            }
            final String _tmpCompanyOrigin;
            if (_cursor.isNull(_cursorIndexOfCompanyOrigin)) {
              _tmpCompanyOrigin = null;
            } else {
              _tmpCompanyOrigin = _cursor.getString(_cursorIndexOfCompanyOrigin);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Date _tmpBirthDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            if (_tmp_1 == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = __dateConverter.toDate(_tmp_1);
            }
            final Double _tmpBonusAmountExtra;
            if (_cursor.isNull(_cursorIndexOfBonusAmountExtra)) {
              _tmpBonusAmountExtra = null;
            } else {
              _tmpBonusAmountExtra = _cursor.getDouble(_cursorIndexOfBonusAmountExtra);
            }
            final Double _tmpBonusPercentage;
            if (_cursor.isNull(_cursorIndexOfBonusPercentage)) {
              _tmpBonusPercentage = null;
            } else {
              _tmpBonusPercentage = _cursor.getDouble(_cursorIndexOfBonusPercentage);
            }
            // Any non-zero stored value reads as true, so 1 comes back as true and 0 as false.
            final boolean _tmpHasUsages;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasUsages);
            _tmpHasUsages = _tmp_2 != 0;
            // Constructor arguments follow the same column order as the insert statement.
            _item = new DBVoucher(_tmpVoucherCode,_tmpExpirationDate,_tmpInitialAmount,_tmpAmountPending,_tmpAmountSymbol,_tmpAmountCode,_tmpVoucherType,_tmpCompanyOrigin,_tmpEmail,_tmpBirthDate,_tmpBonusAmountExtra,_tmpBonusPercentage,_tmpHasUsages);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the query object are released in finally so they are freed even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no required type converters, since DateConverter is created directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
