/*
 * Saves one user profile record in the UserSelf table and reads it back, each operation exposed as
 * a Kotlin suspend function run through Room. Writes go through an INSERT OR REPLACE adapter and a
 * shared DELETE statement, both built once in the constructor. Reads return only the first row of
 * the table. The birth date passes through DateConverter as a Long in both directions, and
 * updateUserSelf runs the interface's default body inside a single transaction.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserSelfDao against the caller's RoomDatabase; the converter, the insert adapter and
 * the delete statement are reused for every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSelfDao_Impl implements UserSelfDao {
  private final RoomDatabase __db;

  // Converts birthDate between Date and the Long stored in its column; both the insert binding and
  // getUserSelf use it.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<DBUserSelf> __insertionAdapterOfDBUserSelf;

  // Compiled DELETE statement reused across deleteAll calls; each use must acquire it and then
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBUserSelf = new EntityInsertionAdapter<DBUserSelf>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserSelf` (`id`,`email`,`title`,`firstName`,`lastName`,`birthDate`,`isAccountDeletable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBUserSelf value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        // The converter is called only for a non-null date; a null birthDate is stored as NULL.
        final Long _tmp;
        if (value.getBirthDate() == null) {
          _tmp = null;
        } else {
          _tmp = __dateConverter.fromDate(value.getBirthDate());
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // isAccountDeletable is a primitive boolean, so it is always stored as 1 or 0 and never as
        // NULL.
        final int _tmp_1;
        _tmp_1 = value.isAccountDeletable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserSelf";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBUserSelf userSelf, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite assigns to the inserted row; the value reaches the caller
          // only after the transaction is marked successful.
          final Long _result = __insertionAdapterOfDBUserSelf.insertAndReturnId(userSelf);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserSelf(final DBUserSelf userSelf,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends while the interface's default updateUserSelf body runs, so every
    // DAO call that body makes commits together or, if it throws, rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return UserSelfDao.DefaultImpls.updateUserSelf(UserSelfDao_Impl.this, userSelf, __cont);
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only after it ends,
        // so the shared statement is not handed to another caller while this delete still uses it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserSelf(final Continuation<? super DBUserSelf> $completion) {
    // LIMIT 1 returns at most one user even if more rows exist; no arguments are bound, hence the
    // 0 passed to acquire.
    final String _sql = "SELECT * FROM UserSelf LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBUserSelf>() {
      @Override
      public DBUserSelf call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfIsAccountDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountDeletable");
          final DBUserSelf _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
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
            final Long _tmp;
            // A NULL birthDate skips the converter and yields a null Date; otherwise the stored
            // Long goes through toDate.
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            final Date _tmpBirthDate;
            if (_tmp == null) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = __dateConverter.toDate(_tmp);
            }
            final boolean _tmpIsAccountDeletable;
            final int _tmp_1;
            // Read without a null check, which matches the insert side that never writes NULL
            // here; any nonzero value becomes true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAccountDeletable);
            _tmpIsAccountDeletable = _tmp_1 != 0;
            _result = new DBUserSelf(_tmpId,_tmpEmail,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpBirthDate,_tmpIsAccountDeletable);
          } else {
            // An empty table resolves to null, so callers must handle the case where no user has
            // been stored yet.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list; DateConverter is created directly in the field above rather than
  // obtained through this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
