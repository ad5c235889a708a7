/*
 * Keeps the timeline entries of a booking in the BookingTimelineItem table through Room, with each
 * method running its SQL through CoroutinesRoom.execute and resuming the caller's Continuation.
 * Single inserts use one INSERT OR REPLACE adapter, and deletion uses two reusable statements, one
 * scoped to a booking and one clearing the whole table. getBookingTimeline filters by publication
 * code and booking number and returns entries sorted by position, converting dates through the
 * shared DateConverter. insertAll runs the interface's default body inside one Room transaction,
 * so the inserts it makes on this object commit together or not at all.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingTimelineDao_Impl implements BookingTimelineDao {
  // All adapters and statements are compiled against this database, and each write begins and ends
  // its transaction on it.
  private final RoomDatabase __db;

  // One compiled INSERT statement, rebound for every entity passed to insert.
  private final EntityInsertionAdapter<DBBookingTimelineItem> __insertionAdapterOfDBBookingTimelineItem;

  // Converts the date field to a nullable Long for storage and back on reads; both directions must
  // go through this instance for dates to round-trip.
  private final DateConverter __dateConverter = new DateConverter();

  // Shared, reusable DELETE scoped to one booking; callers must acquire and release it in a
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingTimeline;

  // Shared DELETE with no WHERE clause, so it removes timeline entries of every booking.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookingTimelineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingTimelineItem = new EntityInsertionAdapter<DBBookingTimelineItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored one
        // rather than fail.
        return "INSERT OR REPLACE INTO `BookingTimelineItem` (`bookingNumber`,`publicationCode`,`id`,`position`,`state`,`date`,`title`,`subtitle`,`icon`,`actionText`,`action`,`actionLink`,`remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingTimelineItem entity) {
        // Placeholder indexes 1 to 13 follow the column list above; reordering one side without
        // the other puts values in the wrong columns silently.
        statement.bindLong(1, entity.getBookingNumber());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        // position is a primitive int and is always bound as a number, never NULL.
        statement.bindLong(4, entity.getPosition());
        if (entity.getState() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getState());
        }
        // When the converter yields null for the date, column 6 is bound as SQL NULL.
        final Long _tmp = __dateConverter.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubtitle());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon());
        }
        if (entity.getActionText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getActionText());
        }
        if (entity.getAction() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAction());
        }
        if (entity.getActionLink() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getActionLink());
        }
        if (entity.getRemarks() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRemarks());
        }
      }
    };
    this.__preparedStmtOfDeleteBookingTimeline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingTimelineItem WHERE bookingNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingTimelineItem";
        return _query;
      }
    };
  }

  // Runs as a write inside an explicit transaction and returns the row id that insertAndReturnId
  // reports for the inserted row.
  @Override
  public Object insert(final DBBookingTimelineItem timelineItem,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and the finally's
          // endTransaction rolls the insert back.
          final Long _result = __insertionAdapterOfDBBookingTimelineItem.insertAndReturnId(timelineItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<DBBookingTimelineItem> objects,
      final Continuation<? super Unit> $completion) {
    // withTransaction wraps the interface's default body, called with this object, so the inserts
    // it performs through this DAO share one transaction and a failure part way leaves none of
    // them stored.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingTimelineDao.DefaultImpls.insertAll(BookingTimelineDao_Impl.this, objects, __cont), $completion);
  }

  @Override
  public Object deleteBookingTimeline(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound before the transaction starts; bookingNumber is the statement's only argument, at
        // index 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingTimeline.acquire();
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
          // The release sits in the outer finally so the shared statement goes back even when the
          // delete throws.
          __preparedStmtOfDeleteBookingTimeline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement has no placeholders, so it is executed right after acquire with nothing to
        // bind.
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

  @Override
  public Object getBookingTimeline(final String publicationCode, final long bookingNumber,
      final Continuation<? super List<DBBookingTimelineItem>> $completion) {
    // Sorting by position ascending gives the list its display order; entries with equal position
    // have no fixed order.
    final String _sql = "SELECT * FROM BookingTimelineItem WHERE publicationCode = ? AND bookingNumber = ? ORDER BY BookingTimelineItem.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null publicationCode is bound as NULL, and in SQL a comparison with NULL is never true, so
    // a null code always returns an empty list.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    // Index 2 is bookingNumber, the second placeholder in the WHERE clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the query as a read outside a transaction; the cancellation signal lets a
    // cancelled coroutine stop it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingTimelineItem>>() {
      @Override
      @NonNull
      public List<DBBookingTimelineItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop; a missing column throws
          // here instead of mapping partial rows.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "actionText");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "actionLink");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          // Sized to the row count; no matching rows gives an empty list rather than null.
          final List<DBBookingTimelineItem> _result = new ArrayList<DBBookingTimelineItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBBookingTimelineItem _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpPosition;
            // position is read with getInt and no null check, matching the primitive that bind
            // writes.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // A NULL date column reaches the converter as a null Long, and its result is stored
            // unchanged.
            _tmpDate = __dateConverter.toDate(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpActionText;
            if (_cursor.isNull(_cursorIndexOfActionText)) {
              _tmpActionText = null;
            } else {
              _tmpActionText = _cursor.getString(_cursorIndexOfActionText);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpActionLink;
            if (_cursor.isNull(_cursorIndexOfActionLink)) {
              _tmpActionLink = null;
            } else {
              _tmpActionLink = _cursor.getString(_cursorIndexOfActionLink);
            }
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            // Arguments follow the entity constructor's parameter order; two Strings swapped here
            // would compile but fill the wrong fields.
            _item = new DBBookingTimelineItem(_tmpBookingNumber,_tmpPublicationCode,_tmpId,_tmpPosition,_tmpState,_tmpDate,_tmpTitle,_tmpSubtitle,_tmpIcon,_tmpActionText,_tmpAction,_tmpActionLink,_tmpRemarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No converter classes need to be supplied by the database, since this class creates its own
  // DateConverter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
