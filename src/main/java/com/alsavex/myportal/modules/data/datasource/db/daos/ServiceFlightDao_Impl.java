/*
 * Stores, deletes and reads flight-service rows of the ServiceFlight table through Room,
 * implementing ServiceFlightDao as suspending calls that each take a Kotlin Continuation. The
 * constructor prepares two statements: an insertion adapter that binds all 26 fields of a
 * DBServiceFlight by position, and a shared delete statement keyed by booking number. insert and
 * deleteBookingFlightsByBooking run these inside a database transaction. getBookingFlights and
 * getServiceByRowId bind their one argument into a pooled query, map each cursor row back into a
 * DBServiceFlight by column name, and release the cursor and query in finally blocks. Every Date
 * passes through the single DateConverter field, and every boolean is stored as 1 or 0.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method returns Object because a suspending call from Kotlin yields either its result or a
 * suspension marker; CoroutinesRoom.execute decides which and resumes the continuation later.
 */
public final class ServiceFlightDao_Impl implements ServiceFlightDao {
  /**
   * The database shared by the insertion adapter, the shared delete statement, both read queries
   * and all transactions; it is fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert, so the INSERT text is compiled once
   * rather than per call.
   */
  private final EntityInsertionAdapter<DBServiceFlight> __insertionAdapterOfDBServiceFlight;

  /**
   * One converter instance serves both directions: bind turns Date into Long when writing, and
   * both readers turn Long back into Date.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Holds one compiled DELETE that callers acquire and must release again; it is reused across
   * calls to deleteBookingFlightsByBooking.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingFlightsByBooking;

  /**
   * Only wires up the two reusable statements; nothing touches the database until a method runs.
   */
  public ServiceFlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text with a bind method whose parameter indexes must
    // follow the column list exactly; adding or reordering a column means changing both in step.
    this.__insertionAdapterOfDBServiceFlight = new EntityInsertionAdapter<DBServiceFlight>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint replace
        // the old row instead of failing. nullif(?, 0) turns a serviceId of 0 into NULL, while any
        // other value, for example 42, is stored unchanged; if serviceId is an integer primary
        // key, SQLite then chooses the id itself.
        return "INSERT OR REPLACE INTO `ServiceFlight` (`serviceId`,`bookingNumber`,`serviceType`,`code`,`name`,`typeDescription`,`serviceLevel`,`startDate`,`endDate`,`position`,`flightDirection`,`flightNumber`,`departureAirportCode`,`departureAirportName`,`departureLocalTime`,`arrivalAirportCode`,`arrivalAirportName`,`arrivalLocalTime`,`isExternal`,`isInformationAvailable`,`handLuggageWeight`,`checkingLuggageWeight`,`hasToShowHandLuggageWeight`,`hasToShowCheckInLuggageWeight`,`remarks`,`supplierReservationNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBServiceFlight value) {
        // serviceId and bookingNumber are bound unconditionally because their getters yield
        // primitives; index 1 feeds the nullif in the SQL.
        stmt.bindLong(1, value.getServiceId());
        stmt.bindLong(2, value.getBookingNumber());
        // Each nullable text field follows the same pattern: a null value binds SQL NULL,
        // otherwise the string is bound at its fixed index.
        if (value.getServiceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getTypeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTypeDescription());
        }
        if (value.getServiceLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceLevel());
        }
        // A date takes two steps: a null Date gives a null Long without calling the converter, and
        // a null Long, whether from that step or from the converter, binds NULL; otherwise the
        // epoch value is bound, for example a converted value of 1000 binds 1000 at index 8.
        final Long _tmp;
        if (value.getStartDate() == null) {
          _tmp = null;
        } else {
          _tmp = __dateConverter.fromDate(value.getStartDate());
        }
        // This second check also covers a converter that returns null for a non-null Date, so
        // bindLong never unboxes a null Long.
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1;
        if (value.getEndDate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dateConverter.fromDate(value.getEndDate());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        // position is an Integer, so it can be absent; a null becomes SQL NULL and any number is
        // widened to long for binding.
        if (value.getPosition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPosition());
        }
        if (value.getFlightDirection() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFlightDirection());
        }
        if (value.getFlightNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlightNumber());
        }
        if (value.getDepartureAirportCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDepartureAirportCode());
        }
        if (value.getDepartureAirportName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartureAirportName());
        }
        if (value.getDepartureLocalTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDepartureLocalTime());
        }
        if (value.getArrivalAirportCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArrivalAirportCode());
        }
        if (value.getArrivalAirportName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getArrivalAirportName());
        }
        if (value.getArrivalLocalTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getArrivalLocalTime());
        }
        // Booleans are primitives here and always written as 1 for true and 0 for false; the
        // readers decode them with != 0.
        final int _tmp_2;
        _tmp_2 = value.isExternal() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isInformationAvailable() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        // Both luggage weights are nullable Integers bound as longs; a missing weight is stored as
        // NULL, not 0, so readers can tell the two apart.
        if (value.getHandLuggageWeight() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getHandLuggageWeight());
        }
        if (value.getCheckingLuggageWeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getCheckingLuggageWeight());
        }
        // The two show-weight flags use the same 1/0 encoding as isExternal and
        // isInformationAvailable, at indexes 23 and 24.
        final int _tmp_4;
        _tmp_4 = value.getHasToShowHandLuggageWeight() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getHasToShowCheckInLuggageWeight() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.getRemarks() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemarks());
        }
        // The last parameter, index 26, matches the last column in the INSERT list; a mismatch
        // between the counts would break the statement at bind time.
        if (value.getSupplierReservationNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSupplierReservationNumber());
        }
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands out the same statement per
    // acquire, so each user must release it afterwards.
    this.__preparedStmtOfDeleteBookingFlightsByBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row of the booking, so one call removes all of that booking's flight
        // services; a booking with no rows simply deletes nothing.
        final String _query = "DELETE FROM ServiceFlight WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and yields the value of insertAndReturnId, which is the SQLite
   * rowid of the written row and can be passed to getServiceByRowId to read it back.
   */
  @Override
  public Object insert(final DBServiceFlight service,
      final Continuation<? super Long> continuation) {
    // The true argument marks this work as transactional, so Room runs the callable off the
    // calling coroutine on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction ensures that an exception thrown while inserting leaves the
        // table as it was.
        __db.beginTransaction();
        try {
          // The adapter binds the entity through bind above and executes the insert.
          final Long _result = __insertionAdapterOfDBServiceFlight.insertAndReturnId(service);
          // Only reached when the insert did not throw; without this mark, endTransaction would
          // roll the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, committing if the transaction was marked successful
          // and rolling back otherwise.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every ServiceFlight row whose bookingNumber equals the argument and completes with
   * Unit; zero matching rows is not an error.
   */
  @Override
  public Object deleteBookingFlightsByBooking(final long bookingNumber,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared compiled DELETE; it must be released in the finally block below or
        // the shared statement stays held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingFlightsByBooking.acquire();
        int _argIndex = 1;
        // The statement has a single placeholder, so the booking number always goes to index 1.
        _stmt.bindLong(_argIndex, bookingNumber);
        // The transaction starts after binding, so a delete that throws rolls back every row it
        // touched.
        __db.beginTransaction();
        try {
          // The count of deleted rows that executeUpdateDelete returns is not passed on; callers
          // only learn that the call completed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement is returned whether the delete
          // succeeded or threw.
          __preparedStmtOfDeleteBookingFlightsByBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every flight service of one booking as a list, which is empty rather than null when
   * the booking has no rows.
   */
  @Override
  public Object getBookingFlights(final long bookingNumber,
      final Continuation<? super List<DBServiceFlight>> continuation) {
    // ORDER BY position ASC fixes the list order; in SQLite NULL positions sort before all
    // numbers, so rows without a position come first.
    final String _sql = "SELECT * FROM ServiceFlight WHERE bookingNumber = ? ORDER BY position ASC";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // The signal lets the coroutine machinery cancel the query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceFlight>>() {
      @Override
      public List<DBServiceFlight> call() throws Exception {
        // The cursor comes from the query alone; the false argument asks DBUtil not to copy the
        // cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * does not fix their order; a missing column
          // makes getColumnIndexOrThrow throw and abort the whole read.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfFlightDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDirection");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfDepartureAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departureAirportCode");
          final int _cursorIndexOfDepartureAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureAirportName");
          final int _cursorIndexOfDepartureLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureLocalTime");
          final int _cursorIndexOfArrivalAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalAirportCode");
          final int _cursorIndexOfArrivalAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalAirportName");
          final int _cursorIndexOfArrivalLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalLocalTime");
          final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternal");
          final int _cursorIndexOfIsInformationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInformationAvailable");
          final int _cursorIndexOfHandLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "handLuggageWeight");
          final int _cursorIndexOfCheckingLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "checkingLuggageWeight");
          final int _cursorIndexOfHasToShowHandLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasToShowHandLuggageWeight");
          final int _cursorIndexOfHasToShowCheckInLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasToShowCheckInLuggageWeight");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSupplierReservationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierReservationNumber");
          // The list is presized to the row count so it does not grow while rows are added.
          final List<DBServiceFlight> _result = new ArrayList<DBServiceFlight>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once and an empty
          // result skips the loop.
          while(_cursor.moveToNext()) {
            final DBServiceFlight _item;
            final long _tmpServiceId;
            // serviceId and bookingNumber are read without a null check because the entity takes
            // primitive longs; a NULL cell would come back as 0.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpServiceType;
            // Each nullable text column is checked with isNull first, so SQL NULL maps to a Java
            // null and not an empty string.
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
            // Dates are read in two steps, mirroring bind: NULL gives a null Long, and a null Long
            // gives a null Date without calling the converter.
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            if (_tmp == null) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = __dateConverter.toDate(_tmp);
            }
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            if (_tmp_1 == null) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = __dateConverter.toDate(_tmp_1);
            }
            // position is read as a nullable Integer, so a missing position stays null in the
            // entity.
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpFlightDirection;
            if (_cursor.isNull(_cursorIndexOfFlightDirection)) {
              _tmpFlightDirection = null;
            } else {
              _tmpFlightDirection = _cursor.getString(_cursorIndexOfFlightDirection);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpDepartureAirportCode;
            if (_cursor.isNull(_cursorIndexOfDepartureAirportCode)) {
              _tmpDepartureAirportCode = null;
            } else {
              _tmpDepartureAirportCode = _cursor.getString(_cursorIndexOfDepartureAirportCode);
            }
            final String _tmpDepartureAirportName;
            if (_cursor.isNull(_cursorIndexOfDepartureAirportName)) {
              _tmpDepartureAirportName = null;
            } else {
              _tmpDepartureAirportName = _cursor.getString(_cursorIndexOfDepartureAirportName);
            }
            final String _tmpDepartureLocalTime;
            if (_cursor.isNull(_cursorIndexOfDepartureLocalTime)) {
              _tmpDepartureLocalTime = null;
            } else {
              _tmpDepartureLocalTime = _cursor.getString(_cursorIndexOfDepartureLocalTime);
            }
            final String _tmpArrivalAirportCode;
            if (_cursor.isNull(_cursorIndexOfArrivalAirportCode)) {
              _tmpArrivalAirportCode = null;
            } else {
              _tmpArrivalAirportCode = _cursor.getString(_cursorIndexOfArrivalAirportCode);
            }
            final String _tmpArrivalAirportName;
            if (_cursor.isNull(_cursorIndexOfArrivalAirportName)) {
              _tmpArrivalAirportName = null;
            } else {
              _tmpArrivalAirportName = _cursor.getString(_cursorIndexOfArrivalAirportName);
            }
            final String _tmpArrivalLocalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalLocalTime)) {
              _tmpArrivalLocalTime = null;
            } else {
              _tmpArrivalLocalTime = _cursor.getString(_cursorIndexOfArrivalLocalTime);
            }
            // Booleans are decoded as != 0, so 1 reads as true, 0 as false, and a NULL cell, which
            // getInt returns as 0, as false.
            final boolean _tmpIsExternal;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExternal);
            _tmpIsExternal = _tmp_2 != 0;
            final boolean _tmpIsInformationAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInformationAvailable);
            _tmpIsInformationAvailable = _tmp_3 != 0;
            // Luggage weights keep NULL as null rather than 0, matching how bind writes a missing
            // weight.
            final Integer _tmpHandLuggageWeight;
            if (_cursor.isNull(_cursorIndexOfHandLuggageWeight)) {
              _tmpHandLuggageWeight = null;
            } else {
              _tmpHandLuggageWeight = _cursor.getInt(_cursorIndexOfHandLuggageWeight);
            }
            final Integer _tmpCheckingLuggageWeight;
            if (_cursor.isNull(_cursorIndexOfCheckingLuggageWeight)) {
              _tmpCheckingLuggageWeight = null;
            } else {
              _tmpCheckingLuggageWeight = _cursor.getInt(_cursorIndexOfCheckingLuggageWeight);
            }
            final boolean _tmpHasToShowHandLuggageWeight;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasToShowHandLuggageWeight);
            _tmpHasToShowHandLuggageWeight = _tmp_4 != 0;
            final boolean _tmpHasToShowCheckInLuggageWeight;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasToShowCheckInLuggageWeight);
            _tmpHasToShowCheckInLuggageWeight = _tmp_5 != 0;
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpSupplierReservationNumber;
            if (_cursor.isNull(_cursorIndexOfSupplierReservationNumber)) {
              _tmpSupplierReservationNumber = null;
            } else {
              _tmpSupplierReservationNumber = _cursor.getString(_cursorIndexOfSupplierReservationNumber);
            }
            // The constructor arguments follow the same field order as the INSERT column list, 26
            // values from serviceId to supplierReservationNumber.
            _item = new DBServiceFlight(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpPosition,_tmpFlightDirection,_tmpFlightNumber,_tmpDepartureAirportCode,_tmpDepartureAirportName,_tmpDepartureLocalTime,_tmpArrivalAirportCode,_tmpArrivalAirportName,_tmpArrivalLocalTime,_tmpIsExternal,_tmpIsInformationAvailable,_tmpHandLuggageWeight,_tmpCheckingLuggageWeight,_tmpHasToShowHandLuggageWeight,_tmpHasToShowCheckInLuggageWeight,_tmpRemarks,_tmpSupplierReservationNumber);
            _result.add(_item);
          }
          // Returned only after every row is mapped; an exception on any row discards the partial
          // list.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping throws, so
          // neither is leaked.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by SQLite's rowid, the value insert returns, and yields that DBServiceFlight
   * or null when no row has that rowid.
   */
  @Override
  public Object getServiceByRowId(final long rowId,
      final Continuation<? super DBServiceFlight> continuation) {
    // rowid is SQLite's built-in row key, so this works without naming a key column of the table.
    final String _sql = "SELECT * FROM ServiceFlight WHERE rowid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    // As in getBookingFlights, the signal ties the query to cancellation of the calling coroutine,
    // and the read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBServiceFlight>() {
      @Override
      public DBServiceFlight call() throws Exception {
        // The same non-copying cursor query as the list reader, with one bound argument.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name before checking for a row, so a missing column
          // throws even when no row matches.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
          final int _cursorIndexOfServiceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceLevel");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfFlightDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "flightDirection");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfDepartureAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departureAirportCode");
          final int _cursorIndexOfDepartureAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureAirportName");
          final int _cursorIndexOfDepartureLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureLocalTime");
          final int _cursorIndexOfArrivalAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalAirportCode");
          final int _cursorIndexOfArrivalAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalAirportName");
          final int _cursorIndexOfArrivalLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalLocalTime");
          final int _cursorIndexOfIsExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExternal");
          final int _cursorIndexOfIsInformationAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInformationAvailable");
          final int _cursorIndexOfHandLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "handLuggageWeight");
          final int _cursorIndexOfCheckingLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "checkingLuggageWeight");
          final int _cursorIndexOfHasToShowHandLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasToShowHandLuggageWeight");
          final int _cursorIndexOfHasToShowCheckInLuggageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hasToShowCheckInLuggageWeight");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfSupplierReservationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierReservationNumber");
          final DBServiceFlight _result;
          // Only the first row is mapped; any further rows are ignored.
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
            // The date decoding matches the list reader: a NULL cell and a null Long both end as a
            // null Date.
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            if (_tmp == null) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = __dateConverter.toDate(_tmp);
            }
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            if (_tmp_1 == null) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = __dateConverter.toDate(_tmp_1);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpFlightDirection;
            if (_cursor.isNull(_cursorIndexOfFlightDirection)) {
              _tmpFlightDirection = null;
            } else {
              _tmpFlightDirection = _cursor.getString(_cursorIndexOfFlightDirection);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpDepartureAirportCode;
            if (_cursor.isNull(_cursorIndexOfDepartureAirportCode)) {
              _tmpDepartureAirportCode = null;
            } else {
              _tmpDepartureAirportCode = _cursor.getString(_cursorIndexOfDepartureAirportCode);
            }
            final String _tmpDepartureAirportName;
            if (_cursor.isNull(_cursorIndexOfDepartureAirportName)) {
              _tmpDepartureAirportName = null;
            } else {
              _tmpDepartureAirportName = _cursor.getString(_cursorIndexOfDepartureAirportName);
            }
            final String _tmpDepartureLocalTime;
            if (_cursor.isNull(_cursorIndexOfDepartureLocalTime)) {
              _tmpDepartureLocalTime = null;
            } else {
              _tmpDepartureLocalTime = _cursor.getString(_cursorIndexOfDepartureLocalTime);
            }
            final String _tmpArrivalAirportCode;
            if (_cursor.isNull(_cursorIndexOfArrivalAirportCode)) {
              _tmpArrivalAirportCode = null;
            } else {
              _tmpArrivalAirportCode = _cursor.getString(_cursorIndexOfArrivalAirportCode);
            }
            final String _tmpArrivalAirportName;
            if (_cursor.isNull(_cursorIndexOfArrivalAirportName)) {
              _tmpArrivalAirportName = null;
            } else {
              _tmpArrivalAirportName = _cursor.getString(_cursorIndexOfArrivalAirportName);
            }
            final String _tmpArrivalLocalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalLocalTime)) {
              _tmpArrivalLocalTime = null;
            } else {
              _tmpArrivalLocalTime = _cursor.getString(_cursorIndexOfArrivalLocalTime);
            }
            // The same != 0 rule as the list reader turns the stored 1/0 values back into
            // booleans.
            final boolean _tmpIsExternal;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsExternal);
            _tmpIsExternal = _tmp_2 != 0;
            final boolean _tmpIsInformationAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInformationAvailable);
            _tmpIsInformationAvailable = _tmp_3 != 0;
            final Integer _tmpHandLuggageWeight;
            if (_cursor.isNull(_cursorIndexOfHandLuggageWeight)) {
              _tmpHandLuggageWeight = null;
            } else {
              _tmpHandLuggageWeight = _cursor.getInt(_cursorIndexOfHandLuggageWeight);
            }
            final Integer _tmpCheckingLuggageWeight;
            if (_cursor.isNull(_cursorIndexOfCheckingLuggageWeight)) {
              _tmpCheckingLuggageWeight = null;
            } else {
              _tmpCheckingLuggageWeight = _cursor.getInt(_cursorIndexOfCheckingLuggageWeight);
            }
            final boolean _tmpHasToShowHandLuggageWeight;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasToShowHandLuggageWeight);
            _tmpHasToShowHandLuggageWeight = _tmp_4 != 0;
            final boolean _tmpHasToShowCheckInLuggageWeight;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasToShowCheckInLuggageWeight);
            _tmpHasToShowCheckInLuggageWeight = _tmp_5 != 0;
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            final String _tmpSupplierReservationNumber;
            if (_cursor.isNull(_cursorIndexOfSupplierReservationNumber)) {
              _tmpSupplierReservationNumber = null;
            } else {
              _tmpSupplierReservationNumber = _cursor.getString(_cursorIndexOfSupplierReservationNumber);
            }
            // The argument order here must match the list reader and the INSERT column list.
            _result = new DBServiceFlight(_tmpServiceId,_tmpBookingNumber,_tmpServiceType,_tmpCode,_tmpName,_tmpTypeDescription,_tmpServiceLevel,_tmpStartDate,_tmpEndDate,_tmpPosition,_tmpFlightDirection,_tmpFlightNumber,_tmpDepartureAirportCode,_tmpDepartureAirportName,_tmpDepartureLocalTime,_tmpArrivalAirportCode,_tmpArrivalAirportName,_tmpArrivalLocalTime,_tmpIsExternal,_tmpIsInformationAvailable,_tmpHandLuggageWeight,_tmpCheckingLuggageWeight,_tmpHasToShowHandLuggageWeight,_tmpHasToShowCheckInLuggageWeight,_tmpRemarks,_tmpSupplierReservationNumber);
          } else {
            // No row with this rowid gives null instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including a null
          // result and a thrown exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list; the only converter used here is the DateConverter that this class
   * creates itself in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
