/*
 * Stores and reads the phone numbers of booking participants in the Room table ParticipantPhone,
 * keyed by booking number and participant id. Each suspend-style method hands a Callable to
 * CoroutinesRoom.execute, which runs it away from the caller and resumes the Continuation with the
 * result. Writes use the insertion adapter and the two shared delete statements built once in the
 * constructor, and each runs between beginTransaction and endTransaction. getParticipantPhones
 * binds both keys into a pooled query and maps each cursor row to a DBParticipantPhone.
 * updateParticipantPhones runs the interface's default implementation inside withTransaction, so
 * its work commits or rolls back as one unit.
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

import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipantPhone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantPhoneDao_Impl implements ParticipantPhoneDao {
  // Database shared by every adapter, statement and query below; all transactions are opened on
  // it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that clashes with an existing key replaces the old row
  // instead of raising a constraint error.
  private final EntityInsertionAdapter<DBParticipantPhone> __insertionAdapterOfDBParticipantPhone;

  // Compiled once and handed out through acquire/release, so repeated deletes reuse one statement
  // rather than recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantPhonesByBookingNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantPhonesByParticipantId;

  public ParticipantPhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBParticipantPhone = new EntityInsertionAdapter<DBParticipantPhone>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ParticipantPhone` (`bookingNumber`,`participantId`,`type`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBParticipantPhone value) {
        // Binds by position 1 to 4 in the order of the column list in createQuery; the two keys
        // are primitive longs and can never be null.
        stmt.bindLong(1, value.getBookingNumber());
        stmt.bindLong(2, value.getParticipantId());
        // A null type is bound as SQL NULL through bindNull, because bindString does not accept
        // null.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteParticipantPhonesByBookingNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ParticipantPhone WHERE bookingNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParticipantPhonesByParticipantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the phones of one participant within one booking, while the other statement
        // clears the whole booking.
        final String _query = "DELETE FROM ParticipantPhone WHERE bookingNumber = ? AND participantId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBParticipantPhone participantPhone,
      Continuation<? super Unit> continuation) {
      // The true flag tells Room the block writes inside a transaction.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          __db.beginTransaction();
          try {
            __insertionAdapterOfDBParticipantPhone.insert(participantPhone);
            // Marks the transaction for commit; if the insert throws, this line is skipped and
            // endTransaction in finally rolls the change back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  @Override
  public Object updateParticipantPhones(final long bookingNumber, final long participantId,
      final List<DBParticipantPhone> participantPhones,
      Continuation<? super Unit> continuation) {
    // withTransaction gives the default implementation one transaction, so a failure part way
    // through leaves the table as it was before the call.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ParticipantPhoneDao.DefaultImpls.updateParticipantPhones(ParticipantPhoneDao_Impl.this, bookingNumber, participantId, participantPhones, __cont), continuation);
  }

  @Override
  public Object deleteParticipantPhonesByBookingNumber(final long bookingNumber,
      Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // Arguments are bound before the transaction starts, and the statement is released in
          // finally so it returns to reuse even when the delete throws.
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantPhonesByBookingNumber.acquire();
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, bookingNumber);
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; deleting nothing is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteParticipantPhonesByBookingNumber.release(_stmt);
          }
        }
      }, continuation);
  }

  @Override
  public Object deleteParticipantPhonesByParticipantId(final long bookingNumber,
      final long participantId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantPhonesByParticipantId.acquire();
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, bookingNumber);
          _argIndex = 2;
          _stmt.bindLong(_argIndex, participantId);
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteParticipantPhonesByParticipantId.release(_stmt);
          }
        }
      }, continuation);
  }

  @Override
  public Object getParticipantPhones(final long bookingNumber, final long participantId,
      Continuation<? super List<DBParticipantPhone>> continuation) {
    final String _sql = "SELECT * FROM ParticipantPhone WHERE bookingNumber = ? AND participantId = ?";
    // Takes a query object from Room's pool sized for two bind arguments; it goes back to the pool
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, participantId);
    // Lets Room abort the read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read that does not need a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBParticipantPhone>>() {
      @Override
      public List<DBParticipantPhone> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; getColumnIndexOrThrow fails fast
          // if SELECT * does not return a column the entity needs.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          // Sized from the row count; when no row matches, the caller gets an empty list, not
          // null.
          final List<DBParticipantPhone> _result = new ArrayList<DBParticipantPhone>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBParticipantPhone _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpParticipantId;
            _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            final String _tmpType;
            // Checks isNull first so a NULL type stays null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            _item = new DBParticipantPhone(_tmpBookingNumber,_tmpParticipantId,_tmpType,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query on every path, including when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly to a long or a String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
