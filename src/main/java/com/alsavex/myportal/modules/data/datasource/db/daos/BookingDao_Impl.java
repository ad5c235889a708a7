/*
 * Implements BookingDao on Room, storing and loading DBBooking rows in the Booking table. Writes
 * go through a shared insert adapter or a reusable delete statement. Reads turn each cursor row
 * back into a DBBooking, mapping every one of the fourteen columns by name. The three date fields
 * pass through a single DateConverter instance in both directions, and the three booleans are
 * stored as 1 or 0. Every public method is a suspending call that runs its work in a database
 * transaction and returns its result through the Continuation it receives.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBooking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDao_Impl implements BookingDao {
  // Database that every query, statement and transaction in this class runs against; it is set
  // once in the constructor and passed to both helper objects.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement for one DBBooking, so insertOrUpdate only has
  // to hand over the entity.
  private final EntityInsertionAdapter<DBBooking> __insertionAdapterOfDBBooking;

  // Compiled DELETE statement reused across calls; each use must acquire it and later release it,
  // as deleteBooking does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBooking;

  // Shared between the insert binder and both readers, so a Date written by one path is converted
  // back by the same converter on the other.
  private final DateConverter __dateConverter = new DateConverter();

  // Both helpers are built once here and tied to the given database; their SQL is only produced
  // when they are first used.
  public BookingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBooking = new EntityInsertionAdapter<DBBooking>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, inserting a booking that conflicts with an existing row on a key
        // or unique constraint replaces that row instead of failing. The fourteen placeholders are
        // filled in bind() by position, in the column order listed here.
        return "INSERT OR REPLACE INTO `Booking` (`bookingNumber`,`bookingDate`,`publicationCode`,`departureDate`,`returnDate`,`holidayStatus`,`bookingStatus`,`bookingName`,`bookingImageUrl`,`isSelfServiceEnabled`,`reviewLink`,`isBookingRelationDeletable`,`isCancellationEnabled`,`permissionsType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBBooking value) {
        // Placeholder numbers must follow the column list in createQuery. Moving a column there
        // without renumbering these binds would write values into the wrong columns.
        stmt.bindLong(1, value.getBookingNumber());
        final Long _tmp;
        // A null date becomes SQL NULL. Otherwise the converter's Long is bound, for example
        // bookingDate at placeholder 2, departureDate at 4 and returnDate at 5.
        _tmp = value.getBookingDate() == null ? null : __dateConverter.fromDate(value.getBookingDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Nullable strings are bound as SQL NULL rather than as text, so the readers' isNull
        // checks give back a null field, not an empty string.
        if (value.getPublicationCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicationCode());
        }
        final Long _tmp_1;
        _tmp_1 = value.getDepartureDate() == null ? null : __dateConverter.fromDate(value.getDepartureDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = value.getReturnDate() == null ? null : __dateConverter.fromDate(value.getReturnDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        if (value.getHolidayStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHolidayStatus());
        }
        if (value.getBookingStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookingStatus());
        }
        if (value.getBookingName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingName());
        }
        if (value.getBookingImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookingImageUrl());
        }
        final int _tmp_3;
        // Booleans are stored as integers, 1 for true and 0 for false. The readers reverse this
        // with a non-zero test.
        _tmp_3 = value.isSelfServiceEnabled() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getReviewLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReviewLink());
        }
        final int _tmp_4;
        _tmp_4 = value.isBookingRelationDeletable() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCancellationEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getPermissionsType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPermissionsType());
        }
      }
    };
    this.__preparedStmtOfDeleteBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the booking number. A number with no matching row deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM Booking WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  // Runs the insert through CoroutinesRoom with the transaction flag set, so the caller suspends
  // until the write has committed or failed.
  @Override
  public Object insertOrUpdate(final DBBooking booking,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is wrapped in an explicit transaction. If insert() throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBooking.insert(booking);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspends while the interface's own default body for this method runs inside one Room
  // transaction. Every statement that body issues commits together or not at all.
  @Override
  public Object updateBookingsPartial(final List<DBBooking> bookings,
      final Continuation<? super Unit> continuation) {
    // Calls BookingDao.DefaultImpls with this instance, so DAO methods called from that body run
    // on this implementation within the surrounding transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingDao.DefaultImpls.updateBookingsPartial(BookingDao_Impl.this, bookings, __cont), continuation);
  }

  @Override
  public Object updateBooking(final DBBooking booking,
      final Continuation<? super Unit> continuation) {
    // Same pattern as updateBookingsPartial: the default updateBooking body runs with this DAO
    // inside withTransaction, so its steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingDao.DefaultImpls.updateBooking(BookingDao_Impl.this, booking, __cont), continuation);
  }

  // Removes the row whose bookingNumber matches and completes with Unit. The number of deleted
  // rows is not reported to the caller.
  @Override
  public Object deleteBooking(final long bookingNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed here and given back in the finally block, even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBooking.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction begins. Binding touches only the statement,
        // not the database.
        _stmt.bindLong(_argIndex, bookingNumber);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is dropped here. Zero rows
          // and one row end the same way.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement is not handed to another caller
          // while this transaction is still open.
          __preparedStmtOfDeleteBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every booking as a list in cursor order. An empty table gives an empty list, not null.
  @Override
  public Object getAllBookings(final Continuation<? super List<DBBooking>> continuation) {
    // The query has no arguments, so the pooled query object is acquired with zero bind slots.
    final String _sql = "SELECT * FROM Booking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the signal to CoroutinesRoom lets cancelling the calling coroutine cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DBBooking>>() {
      @Override
      public List<DBBooking> call() throws Exception {
        // The read runs in a transaction so all rows come from one consistent snapshot. It is
        // marked successful only after the whole cursor has been read.
        __db.beginTransaction();
        try {
          // A column missing from the result would make the getColumnIndexOrThrow calls below
          // throw before any row is read, so a schema change surfaces at once.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up once by name and reused for every row, which keeps the mapping
            // correct even if SELECT * returns columns in a different order.
            final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
            final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
            final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
            final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
            final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
            final int _cursorIndexOfHolidayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayStatus");
            final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
            final int _cursorIndexOfBookingName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingName");
            final int _cursorIndexOfBookingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingImageUrl");
            final int _cursorIndexOfIsSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfServiceEnabled");
            final int _cursorIndexOfReviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewLink");
            final int _cursorIndexOfIsBookingRelationDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookingRelationDeletable");
            final int _cursorIndexOfIsCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationEnabled");
            final int _cursorIndexOfPermissionsType = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsType");
            // The list is sized from the cursor count, so adding rows does not trigger
            // reallocation.
            final List<DBBooking> _result = new ArrayList<DBBooking>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DBBooking _item;
              final long _tmpBookingNumber;
              _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
              final Date _tmpBookingDate;
              final Long _tmp;
              // SQL NULL is checked before getLong, because getLong on a NULL field gives 0 and
              // would otherwise become a real date.
              if (_cursor.isNull(_cursorIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfBookingDate);
              }
              // The Long is converted back with the same converter used when binding. A NULL
              // column stays a null Date.
              _tmpBookingDate = _tmp == null ? null : __dateConverter.toDate(_tmp);
              final String _tmpPublicationCode;
              if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
                _tmpPublicationCode = null;
              } else {
                _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
              }
              final Date _tmpDepartureDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfDepartureDate);
              }
              _tmpDepartureDate = _tmp_1 == null ? null : __dateConverter.toDate(_tmp_1);
              final Date _tmpReturnDate;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfReturnDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfReturnDate);
              }
              _tmpReturnDate = _tmp_2 == null ? null : __dateConverter.toDate(_tmp_2);
              final String _tmpHolidayStatus;
              if (_cursor.isNull(_cursorIndexOfHolidayStatus)) {
                _tmpHolidayStatus = null;
              } else {
                _tmpHolidayStatus = _cursor.getString(_cursorIndexOfHolidayStatus);
              }
              final String _tmpBookingStatus;
              if (_cursor.isNull(_cursorIndexOfBookingStatus)) {
                _tmpBookingStatus = null;
              } else {
                _tmpBookingStatus = _cursor.getString(_cursorIndexOfBookingStatus);
              }
              final String _tmpBookingName;
              if (_cursor.isNull(_cursorIndexOfBookingName)) {
                _tmpBookingName = null;
              } else {
                _tmpBookingName = _cursor.getString(_cursorIndexOfBookingName);
              }
              final String _tmpBookingImageUrl;
              if (_cursor.isNull(_cursorIndexOfBookingImageUrl)) {
                _tmpBookingImageUrl = null;
              } else {
                _tmpBookingImageUrl = _cursor.getString(_cursorIndexOfBookingImageUrl);
              }
              final boolean _tmpIsSelfServiceEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelfServiceEnabled);
              // Any non-zero integer counts as true. A stored 1 reads as true, 0 as false, and an
              // unexpected 2 would also read as true.
              _tmpIsSelfServiceEnabled = _tmp_3 != 0;
              final String _tmpReviewLink;
              if (_cursor.isNull(_cursorIndexOfReviewLink)) {
                _tmpReviewLink = null;
              } else {
                _tmpReviewLink = _cursor.getString(_cursorIndexOfReviewLink);
              }
              final boolean _tmpIsBookingRelationDeletable;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookingRelationDeletable);
              _tmpIsBookingRelationDeletable = _tmp_4 != 0;
              final boolean _tmpIsCancellationEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCancellationEnabled);
              _tmpIsCancellationEnabled = _tmp_5 != 0;
              final String _tmpPermissionsType;
              if (_cursor.isNull(_cursorIndexOfPermissionsType)) {
                _tmpPermissionsType = null;
              } else {
                _tmpPermissionsType = _cursor.getString(_cursorIndexOfPermissionsType);
              }
              // Arguments follow the DBBooking constructor order, which differs from none of the
              // column order above. Reordering either side means changing this call too.
              _item = new DBBooking(_tmpBookingNumber,_tmpBookingDate,_tmpPublicationCode,_tmpDepartureDate,_tmpReturnDate,_tmpHolidayStatus,_tmpBookingStatus,_tmpBookingName,_tmpBookingImageUrl,_tmpIsSelfServiceEnabled,_tmpReviewLink,_tmpIsBookingRelationDeletable,_tmpIsCancellationEnabled,_tmpPermissionsType);
              _result.add(_item);
            }
            // Success is set only after every row has been mapped, so an exception thrown while
            // mapping leaves the transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released in this inner finally. That
            // happens before endTransaction runs in the outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up a single booking by number. When no row matches, it completes with null instead of
  // throwing.
  @Override
  public Object getBooking(final long bookingNumber,
      final Continuation<? super DBBooking> continuation) {
    final String _sql = "SELECT * FROM Booking WHERE bookingNumber = ?";
    // The pooled query is acquired with one bind slot, and the booking number is bound outside the
    // Callable before execution starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same cancellable, transactional execution as getAllBookings, but the cursor is expected to
    // hold at most the rows matching one number.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DBBooking>() {
      @Override
      public DBBooking call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The column lookups repeat those in getAllBookings, so a column added to the table
            // has to be handled in both readers.
            final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
            final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
            final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
            final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
            final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
            final int _cursorIndexOfHolidayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayStatus");
            final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
            final int _cursorIndexOfBookingName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingName");
            final int _cursorIndexOfBookingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingImageUrl");
            final int _cursorIndexOfIsSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelfServiceEnabled");
            final int _cursorIndexOfReviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewLink");
            final int _cursorIndexOfIsBookingRelationDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookingRelationDeletable");
            final int _cursorIndexOfIsCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancellationEnabled");
            final int _cursorIndexOfPermissionsType = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionsType");
            final DBBooking _result;
            // Only the first row is read. If several rows matched, the rest would be ignored, and
            // an empty cursor leads to the null branch.
            if (_cursor.moveToFirst()) {
              final long _tmpBookingNumber;
              _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
              final Date _tmpBookingDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfBookingDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfBookingDate);
              }
              _tmpBookingDate = _tmp == null ? null : __dateConverter.toDate(_tmp);
              final String _tmpPublicationCode;
              if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
                _tmpPublicationCode = null;
              } else {
                _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
              }
              final Date _tmpDepartureDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfDepartureDate);
              }
              _tmpDepartureDate = _tmp_1 == null ? null : __dateConverter.toDate(_tmp_1);
              final Date _tmpReturnDate;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfReturnDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfReturnDate);
              }
              _tmpReturnDate = _tmp_2 == null ? null : __dateConverter.toDate(_tmp_2);
              final String _tmpHolidayStatus;
              if (_cursor.isNull(_cursorIndexOfHolidayStatus)) {
                _tmpHolidayStatus = null;
              } else {
                _tmpHolidayStatus = _cursor.getString(_cursorIndexOfHolidayStatus);
              }
              final String _tmpBookingStatus;
              if (_cursor.isNull(_cursorIndexOfBookingStatus)) {
                _tmpBookingStatus = null;
              } else {
                _tmpBookingStatus = _cursor.getString(_cursorIndexOfBookingStatus);
              }
              final String _tmpBookingName;
              if (_cursor.isNull(_cursorIndexOfBookingName)) {
                _tmpBookingName = null;
              } else {
                _tmpBookingName = _cursor.getString(_cursorIndexOfBookingName);
              }
              final String _tmpBookingImageUrl;
              if (_cursor.isNull(_cursorIndexOfBookingImageUrl)) {
                _tmpBookingImageUrl = null;
              } else {
                _tmpBookingImageUrl = _cursor.getString(_cursorIndexOfBookingImageUrl);
              }
              final boolean _tmpIsSelfServiceEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelfServiceEnabled);
              _tmpIsSelfServiceEnabled = _tmp_3 != 0;
              final String _tmpReviewLink;
              if (_cursor.isNull(_cursorIndexOfReviewLink)) {
                _tmpReviewLink = null;
              } else {
                _tmpReviewLink = _cursor.getString(_cursorIndexOfReviewLink);
              }
              final boolean _tmpIsBookingRelationDeletable;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookingRelationDeletable);
              _tmpIsBookingRelationDeletable = _tmp_4 != 0;
              final boolean _tmpIsCancellationEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCancellationEnabled);
              _tmpIsCancellationEnabled = _tmp_5 != 0;
              final String _tmpPermissionsType;
              if (_cursor.isNull(_cursorIndexOfPermissionsType)) {
                _tmpPermissionsType = null;
              } else {
                _tmpPermissionsType = _cursor.getString(_cursorIndexOfPermissionsType);
              }
              // Built with the same field-by-field conversions as in getAllBookings, including the
              // NULL checks on dates and strings and the non-zero test on booleans.
              _result = new DBBooking(_tmpBookingNumber,_tmpBookingDate,_tmpPublicationCode,_tmpDepartureDate,_tmpReturnDate,_tmpHolidayStatus,_tmpBookingStatus,_tmpBookingName,_tmpBookingImageUrl,_tmpIsSelfServiceEnabled,_tmpReviewLink,_tmpIsBookingRelationDeletable,_tmpIsCancellationEnabled,_tmpPermissionsType);
            } else {
              // A missing booking is reported as null. Callers must handle that before using any
              // field.
              _result = null;
            }
            // Marked successful even when no row was found, since the transaction only read data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because DateConverter is created directly in this class instead of being
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
