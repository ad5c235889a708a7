/*
 * Stores and reads one country record for each countryId and publicationCode pair, with each call
 * exposed as a suspending Room operation. Inserts go through an OR IGNORE adapter, so a clashing
 * row is left as it is and the insert reports -1. Updates use an OR IGNORE adapter keyed on the
 * same pair and report how many rows changed. insertOrUpdate runs the interface's default body
 * inside one transaction, so its writes land together. getCountry returns the matching row or
 * null.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBCountry> __insertionAdapterOfDBCountry;

  // Update adapter whose WHERE values come from the entity itself, so one object both supplies the
  // new values and picks the row it replaces.
  private final EntityDeletionOrUpdateAdapter<DBCountry> __updateAdapterOfDBCountry;

  public CountryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCountry = new EntityInsertionAdapter<DBCountry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: if the row clashes with an existing one on a unique key, SQLite skips it
        // without error and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `Country` (`countryId`,`publicationCode`,`name`,`description`) VALUES (?,?,?,?)";
      }

      // Binds in INSERT column order; each null string becomes SQL NULL so that nullable columns
      // keep their nulls.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBCountry entity) {
        statement.bindLong(1, entity.getCountryId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
      }
    };
    this.__updateAdapterOfDBCountry = new EntityDeletionOrUpdateAdapter<DBCountry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET writes countryId and publicationCode back with the same values the WHERE matched on,
        // so in effect only name and description change. OR IGNORE skips a row whose update would
        // break a constraint.
        return "UPDATE OR IGNORE `Country` SET `countryId` = ?,`publicationCode` = ?,`name` = ?,`description` = ? WHERE `countryId` = ? AND `publicationCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBCountry entity) {
        statement.bindLong(1, entity.getCountryId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // Slots 5 and 6 repeat the key for the WHERE clause. For a country with id 3 and code "X",
        // only the stored row (3, "X") is touched.
        statement.bindLong(5, entity.getCountryId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPublicationCode());
        }
      }
    };
  }

  @Override
  public Object insert(final DBCountry country, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE dropped the insert because a clashing row
          // already existed.
          final Long _result = __insertionAdapterOfDBCountry.insertAndReturnId(country);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DBCountry country, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // handle returns the number of rows changed. _total stays 0 when no row has this key or
        // the update was ignored.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfDBCountry.handle(country);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final DBCountry country,
      final Continuation<? super Unit> $completion) {
    // Wraps the interface's default body in one transaction. Any insert or update it issues runs
    // its own begin/end pair nested inside, and all of them commit only when the body returns.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CountryDao.DefaultImpls.insertOrUpdate(CountryDao_Impl.this, country, __cont), $completion);
  }

  // Binds the key on the caller's thread and reads at most one row off it, outside any
  // transaction.
  @Override
  public Object getCountry(final long countryId, final String publicationCode,
      final Continuation<? super DBCountry> $completion) {
    final String _sql = "SELECT * FROM Country WHERE countryId = ? AND publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    _argIndex = 2;
    // With a null code the WHERE compares against NULL, which never matches, so the call then
    // returns null.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBCountry>() {
      @Override
      @Nullable
      public DBCountry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name; a schema without one of these columns makes this
          // throw instead of misreading data.
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final DBCountry _result;
          // Only the first row is read. With no match the result is null, which is why call is
          // marked @Nullable.
          if (_cursor.moveToFirst()) {
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // For example, a row (3, "X", null, "d") becomes DBCountry(3, "X", null, "d"), with
            // the null name kept as null.
            _result = new DBCountry(_tmpCountryId,_tmpPublicationCode,_tmpName,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally, so a read
          // error does not leak either.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column is a long or a String, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
