/*
 * Stores and reads ski map rows of the SkiMap table, each tied to a region id and a publication
 * code. Every method is a suspend call that hands a Callable to CoroutinesRoom.execute on the one
 * database given to the constructor, and the continuation is resumed with the result. The insert
 * adapter and the delete statement are built once in the constructor and reused by every call. The
 * read instead acquires a fresh query per call and releases it when done. updateRegionSkiMaps adds
 * no SQL of its own: it runs the interface's default body inside a single transaction.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkiMapDao_Impl implements SkiMapDao {
  // Every statement here compiles against this database, and every transaction begins and ends on
  // it.
  private final RoomDatabase __db;

  // Reused for each insert; bind fills its five placeholders from one entity.
  private final EntityInsertionAdapter<DBSkiMap> __insertionAdapterOfDBSkiMap;

  // One shared DELETE statement; each call acquires it and releases it in a finally block so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRegionSkiMaps;

  public SkiMapDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSkiMap = new EntityInsertionAdapter<DBSkiMap>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a row that breaks a table constraint aborts this statement, so insert throws
        // instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `SkiMap` (`regionId`,`publicationCode`,`name`,`mapUrl`,`position`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBSkiMap entity) {
        // Placeholders 1 to 5 follow the column list of the query; regionId is a primitive long
        // and is always bound, while the other four bind NULL when absent.
        statement.bindLong(1, entity.getRegionId());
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
        if (entity.getMapUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMapUrl());
        }
        // position is a boxed Integer, so a missing position is stored as NULL rather than 0.
        if (entity.getPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteRegionSkiMaps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQL, publicationCode = NULL is never true, so when a null code is bound this delete
        // removes no rows.
        final String _query = "DELETE FROM SkiMap WHERE regionId = ? AND publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBSkiMap map, final Continuation<? super Unit> $completion) {
    // true runs the work as a write in a transaction; the explicit begin and end below commit the
    // insert only if it reaches setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSkiMap.insert(map);
          // If insert throws, this mark is skipped and endTransaction in the finally block rolls
          // the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateRegionSkiMaps(final String publicationCode, final long regionId,
      final List<DBSkiMap> maps, final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the default body and passes it a continuation,
    // so every write the body makes commits together, or none does on an exception.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SkiMapDao.DefaultImpls.updateRegionSkiMaps(SkiMapDao_Impl.this, publicationCode, regionId, maps, __cont), $completion);
  }

  @Override
  public Object deleteRegionSkiMaps(final long regionId, final String publicationCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before binding and released in the outer finally, so the shared statement goes
        // back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegionSkiMaps.acquire();
        int _argIndex = 1;
        // Binding order here is regionId then publicationCode, matching this query; the read query
        // binds the same two values the other way round.
        _stmt.bindLong(_argIndex, regionId);
        _argIndex = 2;
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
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
          __preparedStmtOfDeleteRegionSkiMaps.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRegionSkiMaps(final String publicationCode, final long regionId,
      final Continuation<? super List<DBSkiMap>> $completion) {
    // A null publicationCode matches no row here, so the result is then an empty list.
    final String _sql = "SELECT * FROM SkiMap WHERE publicationCode = ? AND regionId = ?";
    // Sized for two arguments; released in the finally block only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, regionId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBSkiMap>>() {
      @Override
      @NonNull
      public List<DBSkiMap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop; a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapUrl");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Pre-sized to the row count; zero rows yield an empty list, never null.
          final List<DBSkiMap> _result = new ArrayList<DBSkiMap>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBSkiMap _item;
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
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
            final String _tmpMapUrl;
            if (_cursor.isNull(_cursorIndexOfMapUrl)) {
              _tmpMapUrl = null;
            } else {
              _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // isNull is checked first because getInt has no null result, so an absent position
              // stays null instead of becoming a number.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // Arguments follow the table's column order, the same order that bind writes them in.
            _item = new DBSkiMap(_tmpRegionId,_tmpPublicationCode,_tmpName,_tmpMapUrl,_tmpPosition);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: every column maps to a long, a string or an integer, so no type converter is needed.
    return Collections.emptyList();
  }
}
