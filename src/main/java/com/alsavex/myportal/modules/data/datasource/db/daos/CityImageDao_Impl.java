/*
 * Stores and reads the images attached to one city under one publication code, with each call
 * exposed as a suspending Room operation on the database given to the constructor. The constructor
 * builds an insertion adapter and a shared DELETE statement once, and the methods reuse them on
 * every call. Each read acquires its own pooled query. Inserts and deletes each run in their own
 * transaction. updateCityImages runs the interface's default body inside one outer transaction, so
 * everything it writes commits or rolls back as a unit.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCityImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityImageDao_Impl implements CityImageDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert; it keeps the compiled INSERT and rebinds it for each
  // entity.
  private final EntityInsertionAdapter<DBCityImage> __insertionAdapterOfDBCityImage;

  // Shared compiled DELETE; every use must acquire it, bind, execute and release it, which
  // deleteCityImages does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCityImages;

  public CityImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCityImage = new EntityInsertionAdapter<DBCityImage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: if the new row clashes with an existing one on a unique key, SQLite deletes
        // the old row and stores this one, so writing the same image twice does not throw.
        return "INSERT OR REPLACE INTO `CityImage` (`cityId`,`publicationCode`,`url`,`position`) VALUES (?,?,?,?)";
      }

      // Binds values in the INSERT's column order. Null strings become SQL NULL, while cityId and
      // position go through bindLong with no null branch.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBCityImage entity) {
        statement.bindLong(1, entity.getCityId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.__preparedStmtOfDeleteCityImages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CityImage WHERE cityId = ? AND publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBCityImage cityImage, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor, off the caller's thread, and
    // the coroutine resumes with the returned row id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row. If it throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the write back.
          final Long _result = __insertionAdapterOfDBCityImage.insertAndReturnId(cityImage);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCityImages(final List<DBCityImage> cityImages, final long cityId,
      final String publicationCode, final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the interface's default body. Begin/end pairs
    // in any DAO method called there nest inside it, so nothing commits until the whole body
    // finishes.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CityImageDao.DefaultImpls.updateCityImages(CityImageDao_Impl.this, cityImages, cityId, publicationCode, __cont), $completion);
  }

  @Override
  public Object deleteCityImages(final long cityId, final String publicationCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCityImages.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cityId);
        _argIndex = 2;
        // A null code binds SQL NULL, and publicationCode = NULL is never true in SQL, so a null
        // code deletes nothing.
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        // The outer finally releases the shared statement even when the delete or the commit
        // throws, so a failure never leaves it held.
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
          __preparedStmtOfDeleteCityImages.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds both arguments on the caller's thread, then runs the SELECT off it without a
  // transaction. The cancellation signal lets coroutine cancellation reach the query.
  @Override
  public Object getCityImages(final long cityId, final String publicationCode,
      final Continuation<? super List<DBCityImage>> $completion) {
    final String _sql = "SELECT * FROM CityImage WHERE cityId = ? AND publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBCityImage>>() {
      @Override
      @NonNull
      public List<DBCityImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop; a missing column throws
          // rather than reading the wrong slot.
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Presized to the row count; no matching rows gives an empty list, never null.
          final List<DBCityImage> _result = new ArrayList<DBCityImage>(_cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, since there is no ORDER BY;
          // position is read as data, not used for sorting. A row (7, "A", null, 2) becomes
          // DBCityImage(7, "A", null, 2).
          while (_cursor.moveToNext()) {
            final DBCityImage _item;
            final long _tmpCityId;
            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new DBCityImage(_tmpCityId,_tmpPublicationCode,_tmpUrl,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to Room's pool, on success and on
          // failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps straight to a long, int or String, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
