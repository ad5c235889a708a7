/*
 * Keeps City rows, identified by the pair cityId and publicationCode, through Room. insert adds a
 * row only when no row conflicts with it (INSERT OR IGNORE), and update rewrites the row matching
 * that same pair and reports how many rows changed. insertOrUpdate runs the interface's default
 * body in one Room transaction, so the insert and update calls it makes on this object commit
 * together. getCity reads back at most one row for a given pair, or null when there is none.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  // Both adapters are compiled against this database, and every write begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // One compiled INSERT statement, rebound for each city passed to insert.
  private final EntityInsertionAdapter<DBCity> __insertionAdapterOfDBCity;

  // One compiled UPDATE statement, rebound per city, whose handle result is the count of rows it
  // changed.
  private final EntityDeletionOrUpdateAdapter<DBCity> __updateAdapterOfDBCity;

  public CityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBCity = new EntityInsertionAdapter<DBCity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE leaves an existing row untouched when the new one conflicts on a unique or
        // primary key; no row is inserted, and insertAndReturnId then reports -1 instead of a row
        // id.
        return "INSERT OR IGNORE INTO `City` (`cityId`,`publicationCode`,`regionId`,`name`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBCity entity) {
        statement.bindLong(1, entity.getCityId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getRegionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
      }
    };
    this.__updateAdapterOfDBCity = new EntityDeletionOrUpdateAdapter<DBCity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause matches on both cityId and publicationCode, so a city with the same
        // cityId under another code is never touched.
        return "UPDATE OR IGNORE `City` SET `cityId` = ?,`publicationCode` = ?,`regionId` = ?,`name` = ?,`description` = ? WHERE `cityId` = ? AND `publicationCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBCity entity) {
        // Indexes 1 to 5 fill the SET list and 6 and 7 fill the WHERE clause.
        statement.bindLong(1, entity.getCityId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getRegionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getRegionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // The WHERE values come from the same entity as the SET values, so an update can change
        // regionId, name and description but never moves a row to another key.
        statement.bindLong(6, entity.getCityId());
        // A null publicationCode binds NULL here, and NULL never equals anything in SQL, so such
        // an update matches no rows and returns 0.
        if (entity.getPublicationCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPublicationCode());
        }
      }
    };
  }

  @Override
  public Object insert(final DBCity city, final Continuation<? super Long> $completion) {
    // Runs as a write inside an explicit transaction; if the insert throws, the finally's
    // endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDBCity.insertAndReturnId(city);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DBCity city, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total collects the changed-row count from handle; 0 means no row had this cityId and
        // publicationCode.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfDBCity.handle(city);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final DBCity city, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default body with this object, so the insert and update
    // calls it makes through this DAO share one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CityDao.DefaultImpls.insertOrUpdate(CityDao_Impl.this, city, __cont), $completion);
  }

  @Override
  public Object getCity(final long cityId, final String publicationCode,
      final Continuation<? super DBCity> $completion) {
    final String _sql = "SELECT * FROM City WHERE cityId = ? AND publicationCode = ?";
    // Acquired and bound on the calling thread: cityId at index 1 and publicationCode at index 2,
    // the order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    _argIndex = 2;
    // A null publicationCode binds NULL, which never matches in SQL, so the lookup then always
    // yields null.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read outside a transaction; the cancellation signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBCity>() {
      @Override
      @Nullable
      public DBCity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final DBCity _result;
          // Only the first row is read; when the cursor is empty the result is null, which is why
          // call is marked Nullable.
          if (_cursor.moveToFirst()) {
            final long _tmpCityId;
            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final Long _tmpRegionId;
            if (_cursor.isNull(_cursorIndexOfRegionId)) {
              _tmpRegionId = null;
            } else {
              _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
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
            // Arguments follow the DBCity constructor's parameter order.
            _result = new DBCity(_tmpCityId,_tmpPublicationCode,_tmpRegionId,_tmpName,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run even when
          // reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No converter classes are required from the database, as no column here needs conversion.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
