/*
 * Stores and reads booking documents in the BookingDocument table. The constructor prepares three
 * things: an insert-or-replace adapter, a statement that deletes every document of a booking, and
 * a statement that clears the isNew flag of one document matched by booking, type, name and url.
 * Each write runs in its own transaction on Room's transaction executor and resumes the caller's
 * continuation with the row id, the changed-row count or Unit. The bulk insert runs the
 * interface's default routine inside withTransaction. Reads rebuild each DBBookingDocument column
 * by column, keep nullable columns null and turn the stored isNew integer back into a boolean.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDocumentDao_Impl implements BookingDocumentDao {
  private final RoomDatabase __db;

  // Holds the single prepared insert used by both insert and, through this DAO, the default
  // bulk-insert routine.
  private final EntityInsertionAdapter<DBBookingDocument> __insertionAdapterOfDBBookingDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookingDocumentsByBookingNumber;

  private final SharedSQLiteStatement __preparedStmtOfSetBookingDocumentAsNotNew;

  public BookingDocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBBookingDocument = new EntityInsertionAdapter<DBBookingDocument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes a primary of 0 as NULL, which lets the database choose the key. Any
        // other value is stored as given. For example, primary 0 is inserted as NULL, while
        // primary 7 stays 7 and, under OR REPLACE, overwrites any row already keyed 7.
        return "INSERT OR REPLACE INTO `BookingDocument` (`primary`,`bookingNumber`,`name`,`url`,`type`,`displayName`,`accountName`,`isNew`,`position`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBBookingDocument entity) {
        // primary is bound without a null check because it is a primitive. The value 0 means "no
        // key yet" and is handled by nullif in the SQL.
        statement.bindLong(1, entity.getPrimary());
        if (entity.getBookingNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBookingNumber());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDisplayName());
        }
        if (entity.getAccountName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAccountName());
        }
        // SQLite has no boolean type, so isNew is stored as 1 or 0. The read path treats any
        // non-zero value as true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getPosition() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPosition());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVersion());
        }
      }
    };
    // Removes every document of one booking in a single statement, whatever the type or version.
    this.__preparedStmtOfDeleteBookingDocumentsByBookingNumber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BookingDocument WHERE bookingNumber = ?";
        return _query;
      }
    };
    // All four conditions must hold, and in SQL "= NULL" is never true. A null type, name or url
    // therefore matches no row, and the update reports 0.
    this.__preparedStmtOfSetBookingDocumentAsNotNew = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BookingDocument SET isNew = 0 WHERE bookingNumber = ? AND type = ? AND name = ? AND url = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBBookingDocument bookingDocument,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the row just written. For a document
          // inserted with primary 0, that is the id the database assigned.
          final Long _result = __insertionAdapterOfDBBookingDocument.insertAndReturnId(bookingDocument);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertBookingDocuments(final long bookingNumber,
      final List<DBBookingDocument> documents, final Continuation<? super Unit> $completion) {
    // withTransaction wraps the DefaultImpls routine, with this DAO passed in, so every write it
    // makes for the booking commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingDocumentDao.DefaultImpls.insertBookingDocuments(BookingDocumentDao_Impl.this, bookingNumber, documents, __cont), $completion);
  }

  @Override
  public Object deleteBookingDocumentsByBookingNumber(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction. The outer finally
        // releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookingDocumentsByBookingNumber.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        try {
          __db.beginTransaction();
          try {
            // The count is discarded, so a booking with no documents deletes nothing and still
            // succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookingDocumentsByBookingNumber.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setBookingDocumentAsNotNew(final long bookingNumber, final String type,
      final String name, final String url, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBookingDocumentAsNotNew.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        _argIndex = 2;
        // Each text argument gets bindNull when it is null. Given the equality tests in the SQL,
        // such a call leaves the table unchanged.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 4;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows changed. 0 means no document matched. More
            // than 1 happens when several rows share the same booking, type, name and url.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetBookingDocumentAsNotNew.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllDocumentsByBookingNumber(final long bookingNumber,
      final Continuation<? super List<DBBookingDocument>> $completion) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them. Callers that
    // need ordering must sort, for example on position.
    final String _sql = "SELECT * FROM BookingDocument WHERE bookingNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBBookingDocument>>() {
      @Override
      @NonNull
      public List<DBBookingDocument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All ten column indexes are resolved once, by name. A renamed or missing column throws
          // here instead of silently mapping the wrong value.
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Presized to the row count. A booking with no documents yields an empty list, not null.
          final List<DBBookingDocument> _result = new ArrayList<DBBookingDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBBookingDocument _item;
            final int _tmpPrimary;
            // primary is read with getInt, even though the write path binds it as a long.
            _tmpPrimary = _cursor.getInt(_cursorIndexOfPrimary);
            final Long _tmpBookingNumber;
            if (_cursor.isNull(_cursorIndexOfBookingNumber)) {
              _tmpBookingNumber = null;
            } else {
              _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAccountName;
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _tmpAccountName = null;
            } else {
              _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero stored value becomes true, so both 1 and a stray 2 read as new.
            _tmpIsNew = _tmp != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            // Arguments are passed positionally and must follow the constructor's parameter order,
            // not the column order of the query.
            _item = new DBBookingDocument(_tmpPrimary,_tmpBookingNumber,_tmpName,_tmpUrl,_tmpType,_tmpDisplayName,_tmpAccountName,_tmpIsNew,_tmpPosition,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first and then the pooled query is released. Because this sits in
          // a finally, a mapping exception cannot leak either of them.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are required, because every column is a plain number, string or 0/1 flag.
    return Collections.emptyList();
  }
}
