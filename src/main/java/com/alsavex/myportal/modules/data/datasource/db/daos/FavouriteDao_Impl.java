/*
 * Stores and reads saved accommodation entries in the Favourites table through Room, with every
 * method suspending its caller through a Kotlin continuation. The constructor prepares one insert
 * adapter and two shared delete statements against the same database, and each call reuses them.
 * Every write runs in its own explicit transaction and commits only if it finishes without
 * throwing. The single read returns every row ordered by position, turning each cursor row into a
 * new DBFavourite and always closing the cursor and returning the pooled query.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl implements FavouriteDao {
  // All transactions and queries run on this database; the adapter and both shared statements were
  // built against it in the constructor.
  private final RoomDatabase __db;

  // Reused for every insert; OR REPLACE makes a row that clashes on a primary-key or unique
  // constraint overwrite the existing one rather than raise an error.
  private final EntityInsertionAdapter<DBFavourite> __insertionAdapterOfDBFavourite;

  // Removes one entry only when both publicationCode and accommodationId match; a row with the
  // same code but a different id stays in place.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavourite;

  // Has no WHERE clause and so empties the whole table; it is acquired and released like the
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavouriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBFavourite = new EntityInsertionAdapter<DBFavourite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder numbers follow this column list, from accommodationId at 1 to position at 7,
        // and bind below depends on that order.
        return "INSERT OR REPLACE INTO `Favourites` (`accommodationId`,`publicationCode`,`name`,`url`,`imageUrl`,`description`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBFavourite entity) {
        // accommodationId is bound as a primitive long and always present; the six other columns
        // fall back to SQL NULL when their getter returns null.
        statement.bindLong(1, entity.getAccommodationId());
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
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Favourites WHERE publicationCode = ? AND accommodationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Favourites";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBFavourite favourite, final Continuation<? super Long> $completion) {
    // The true flag routes the callable to Room's transaction dispatcher; the begin, success and
    // end calls inside still decide the outcome.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row as the method's Long result.
          final Long _result = __insertionAdapterOfDBFavourite.insertAndReturnId(favourite);
          // Without this call, endTransaction would roll the insert back; an exception from the
          // adapter skips it for exactly that reason.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavourite(final String publicationCode, final long accommodationId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavourite.acquire();
        int _argIndex = 1;
        // A null publicationCode binds SQL NULL, which the = comparison never matches, so the call
        // then deletes nothing, whatever accommodationId holds.
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        // The second placeholder takes accommodationId; both values are bound before the
        // transaction begins.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accommodationId);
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
          // Always returns the statement to its shared slot, after a commit, a rollback or an
          // exception.
          __preparedStmtOfDeleteFavourite.release(_stmt);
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
        // Nothing to bind, so the statement runs as acquired; on an empty table it simply deletes
        // zero rows.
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
  public Object getAll(final Continuation<? super List<DBFavourite>> $completion) {
    // Sorted by position ascending; SQLite orders NULL before any number, so stored positions 2,
    // NULL and 0 come back as NULL, 0, 2.
    final String _sql = "SELECT * FROM Favourites ORDER BY position ASC";
    // A pooled query with zero arguments; it goes back to the pool only in the finally, after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query; the false flag below
    // means no transaction wraps this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBFavourite>>() {
      @Override
      @NonNull
      public List<DBFavourite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query, and a missing column throws before
          // any row is mapped.
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<DBFavourite> _result = new ArrayList<DBFavourite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBFavourite _item;
            final long _tmpAccommodationId;
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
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
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // position is read into a boxed Integer, so a NULL column stays null instead of
              // turning into 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Arguments follow the entity constructor's order, which matches the INSERT column
            // list.
            _item = new DBFavourite(_tmpAccommodationId,_tmpPublicationCode,_tmpName,_tmpUrl,_tmpImageUrl,_tmpDescription,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<DBFavourite> objects,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default body with this DAO as receiver; no transaction is opened at
    // this level.
    return FavouriteDao.DefaultImpls.insertAll(FavouriteDao_Impl.this, objects, $completion);
  }

  // An empty list: this DAO needs no type-converter classes supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
