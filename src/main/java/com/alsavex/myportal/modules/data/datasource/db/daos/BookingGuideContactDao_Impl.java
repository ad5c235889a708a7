/*
 * Reads and writes the guide contact details of a booking (phone, WhatsApp number and email) in
 * the BookingGuideContact table. The constructor builds an insert-or-replace adapter and a shared
 * delete-by-booking statement. Each suspend method runs through CoroutinesRoom.execute and resumes
 * its continuation when done. The update runs the interface's default routine inside
 * withTransaction. The read returns one contact, or null when the booking has none.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingGuideContact;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingGuideContactDao_Impl implements BookingGuideContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBBookingGuideContact> __insertionAdapterOfDBBookingGuideContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingGuideContact;

  public BookingGuideContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingGuideContact = new EntityInsertionAdapter<DBBookingGuideContact>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means writing a contact whose key is already present overwrites it rather
        // than throwing a constraint error.
        return "INSERT OR REPLACE INTO `BookingGuideContact` (`bookingNumber`,`phone`,`whatsAppNumber`,`email`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingGuideContact entity) {
        // bookingNumber is a primitive and is always bound. The three contact fields may each be
        // NULL independently.
        statement.bindLong(1, entity.getBookingNumber());
        if (entity.getPhone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPhone());
        }
        if (entity.getWhatsAppNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWhatsAppNumber());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
      }
    };
    // Clears every contact row stored for the given booking.
    this.__preparedStmtOfDeleteBookingGuideContact = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingGuideContact WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBBookingGuideContact guideContact,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the insert variant that returns nothing, so callers get Unit and no row id.
          __insertionAdapterOfDBBookingGuideContact.insert(guideContact);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBookingGuideContact(final long bookingNumber,
      final DBBookingGuideContact guideContact, final Continuation<? super Unit> $completion) {
    // withTransaction runs the DefaultImpls routine with this DAO, so whatever delete and insert
    // it issues here happen as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingGuideContactDao.DefaultImpls.updateBookingGuideContact(BookingGuideContactDao_Impl.this, bookingNumber, guideContact, __cont), $completion);
  }

  @Override
  public Object deleteBookingGuideContact(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction begins, and the outer finally
        // releases it on success and on failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingGuideContact.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is ignored, so calling this for a booking with no contact is
            // harmless.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingGuideContact.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookingGuideContact(final long bookingNumber,
      final Continuation<? super DBBookingGuideContact> $completion) {
    // The query has no LIMIT or ORDER BY. If several rows share a bookingNumber, only the first
    // one SQLite returns is mapped.
    final String _sql = "SELECT * FROM BookingGuideContact WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // Cancelling the calling coroutine triggers this signal, which stops the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBBookingGuideContact>() {
      @Override
      @Nullable
      public DBBookingGuideContact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWhatsAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppNumber");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final DBBookingGuideContact _result;
          // moveToFirst is false on an empty result, and that is the case that makes the method
          // return null.
          if (_cursor.moveToFirst()) {
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWhatsAppNumber;
            if (_cursor.isNull(_cursorIndexOfWhatsAppNumber)) {
              _tmpWhatsAppNumber = null;
            } else {
              _tmpWhatsAppNumber = _cursor.getString(_cursorIndexOfWhatsAppNumber);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result = new DBBookingGuideContact(_tmpBookingNumber,_tmpPhone,_tmpWhatsAppNumber,_tmpEmail);
          } else {
            _result = null;
          }
          // The result is null exactly when no row matched the booking number.
          return _result;
        } finally {
          _cursor.close();
          // The finally closes the cursor and returns the query object to Room's pool, even if
          // reading a column throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because the columns are a long and three strings.
    return Collections.emptyList();
  }
}
