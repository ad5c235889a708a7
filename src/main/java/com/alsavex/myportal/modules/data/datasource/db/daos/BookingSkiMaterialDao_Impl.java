/*
 * Stores and reads the ski material rows of a booking in the BookingSkiMaterial table through
 * Room, and each method hands its SQL to CoroutinesRoom.execute, which runs it off the caller's
 * thread and resumes the caller's Continuation with the result. Writes go through one insertion
 * adapter (INSERT OR REPLACE) and two reusable prepared statements, and all three are built once
 * in the constructor against the same RoomDatabase. Reads build a fresh pooled query per call, map
 * each cursor row back into an entity through the shared DateConverter, and release the query
 * afterwards. updateBookingSkiMaterials runs the interface's default body inside one Room
 * transaction, so the calls it makes on this object commit or roll back together.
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
import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingSkiMaterial;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingSkiMaterialDao_Impl implements BookingSkiMaterialDao {
  // Every adapter and statement below is compiled against this database, and every write begins
  // and ends its transaction on it.
  private final RoomDatabase __db;

  // Holds one compiled INSERT statement that is rebound for each entity rather than re-parsed per
  // call.
  private final EntityInsertionAdapter<DBBookingSkiMaterial> __insertionAdapterOfDBBookingSkiMaterial;

  // Turns Date fields into nullable Long values for storage and back again on reads, so bind and
  // read must use this same instance's pair of methods for dates to round-trip.
  private final DateConverter __dateConverter = new DateConverter();

  // A SharedSQLiteStatement is compiled once and handed out through acquire/release, so each use
  // must release it in a finally block or later callers lose the shared instance.
  private final SharedSQLiteStatement __preparedStmtOfSetSkiMaterialsAsNotNew;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingSkiMaterialsByBooking;

  public BookingSkiMaterialDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingSkiMaterial = new EntityInsertionAdapter<DBBookingSkiMaterial>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row clashing with an existing one on a unique or primary key replaces
        // it instead of failing, so writing the same material twice leaves only the latest values.
        return "INSERT OR REPLACE INTO `BookingSkiMaterial` (`bookingNumber`,`skiMaterialId`,`participantId`,`firstName`,`lastName`,`ageCategory`,`barcode`,`description`,`startDate`,`endDate`,`isNew`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes 1 to 12 follow the column list in the query above; moving a column in
      // one without the other stores values in the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingSkiMaterial entity) {
        // bookingNumber is a primitive long, so unlike the other columns it never binds NULL.
        statement.bindLong(1, entity.getBookingNumber());
        if (entity.getSkiMaterialId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSkiMaterialId());
        }
        if (entity.getParticipantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParticipantId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastName());
        }
        if (entity.getAgeCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAgeCategory());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBarcode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        // The converter runs first; when it yields null for the start date, column 9 gets SQL NULL
        // instead of a number.
        final Long _tmp = __dateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // SQLite has no boolean type, so isNew is stored as 1 or 0; the read path turns it back
        // with a non-zero test.
        final int _tmp_2 = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        if (entity.getPosition() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPosition());
        }
      }
    };
    // Clears the isNew flag on every row of one booking; a booking with no rows simply updates
    // nothing.
    this.__preparedStmtOfSetSkiMaterialsAsNotNew = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BookingSkiMaterial SET isNew = 0 WHERE bookingNumber = ?";
        return _query;
      }
    };
    // Removes all rows of one booking in a single statement, whatever their skiMaterialId.
    this.__preparedStmtOfDeleteBookingSkiMaterialsByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingSkiMaterial WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  // Runs as a write (true) and wraps the insert in an explicit transaction; if insert throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write back.
  @Override
  public Object insertOrUpdate(final DBBookingSkiMaterial skiMaterials,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBBookingSkiMaterial.insert(skiMaterials);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBookingSkiMaterials(final long bookingNumber,
      final List<DBBookingSkiMaterial> skiMaterials, final boolean isFirstTime,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction and runs the interface's default body with this
    // object, so the DAO calls it makes on this instance run inside that transaction and a failure
    // in any of them undoes all of them.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingSkiMaterialDao.DefaultImpls.updateBookingSkiMaterials(BookingSkiMaterialDao_Impl.this, bookingNumber, skiMaterials, isFirstTime, __cont), $completion);
  }

  @Override
  public Object setSkiMaterialsAsNotNew(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts; bookingNumber is its
        // only argument, at index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSkiMaterialsAsNotNew.acquire();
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
          // Releasing in the outer finally returns the shared statement even when the update or
          // the transaction throws.
          __preparedStmtOfSetSkiMaterialsAsNotNew.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookingSkiMaterialsByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transact and release order as setSkiMaterialsAsNotNew, so the same
        // rules about releasing the statement apply.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingSkiMaterialsByBooking.acquire();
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
          __preparedStmtOfDeleteBookingSkiMaterialsByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingSkiMaterials(final long bookingNumber,
      final Continuation<? super List<DBBookingSkiMaterial>> $completion) {
    // The query has no ORDER BY, so the row order of the returned list is not fixed by this code.
    final String _sql = "SELECT * FROM BookingSkiMaterial WHERE bookingNumber = ?";
    // The pooled query is acquired and bound on the calling thread, before the work is handed to
    // CoroutinesRoom.execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read outside a transaction; the cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingSkiMaterial>>() {
      @Override
      @NonNull
      public List<DBBookingSkiMaterial> call() throws Exception {
        // The cursor is read directly rather than copied first, so it must stay open until the
        // loop below has finished.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column, for
          // example after a schema change, throws here rather than returning partial rows.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfSkiMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "skiMaterialId");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfAgeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ageCategory");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Sized to the row count, so a booking with no rows yields an empty list, never null.
          final List<DBBookingSkiMaterial> _result = new ArrayList<DBBookingSkiMaterial>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBBookingSkiMaterial _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpSkiMaterialId;
            if (_cursor.isNull(_cursorIndexOfSkiMaterialId)) {
              _tmpSkiMaterialId = null;
            } else {
              _tmpSkiMaterialId = _cursor.getString(_cursorIndexOfSkiMaterialId);
            }
            final Long _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpAgeCategory;
            if (_cursor.isNull(_cursorIndexOfAgeCategory)) {
              _tmpAgeCategory = null;
            } else {
              _tmpAgeCategory = _cursor.getString(_cursorIndexOfAgeCategory);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // A NULL startDate column reaches the converter as a null Long, and the Date it
            // returns is stored as is.
            _tmpStartDate = __dateConverter.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __dateConverter.toDate(_tmp_1);
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero value reads as true, so 1 gives true and 0 gives false, matching how
            // bind stores the flag.
            _tmpIsNew = _tmp_2 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Arguments follow the entity constructor's parameter order; swapping two values of
            // the same type would compile but fill the wrong fields.
            _item = new DBBookingSkiMaterial(_tmpBookingNumber,_tmpSkiMaterialId,_tmpParticipantId,_tmpFirstName,_tmpLastName,_tmpAgeCategory,_tmpBarcode,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpIsNew,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is returned to its pool, and both happen even
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists no converter classes for the database to supply, because this class builds its own
  // DateConverter in a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
