/*
 * Keeps the ordered image list of each region in the Room table RegionImage, scoped by region id
 * and publication code. Inserts and deletes run their adapter or shared statement inside an
 * explicit transaction through CoroutinesRoom.execute. updateRegionImages runs the interface's
 * default implementation inside withTransaction, so its changes commit or roll back together.
 * getRegionImages returns the images of one region sorted by their position column. A null
 * publication code is bound as SQL NULL in every query.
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

import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegionImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionImageDao_Impl implements RegionImageDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter; a clashing row is overwritten instead of raising a constraint
  // error.
  private final EntityInsertionAdapter<DBRegionImage> __insertionAdapterOfDBRegionImage;

  // Shared delete statement that removes every image of one region and publication code.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRegionImages;

  public RegionImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBRegionImage = new EntityInsertionAdapter<DBRegionImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RegionImage` (`regionId`,`publicationCode`,`url`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBRegionImage value) {
        stmt.bindLong(1, value.getRegionId());
        if (value.getPublicationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicationCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // position is a primitive int bound as a long; it is never null and is read back with
        // getInt.
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteRegionImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RegionImage WHERE regionId= ? AND publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBRegionImage regionImage, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
        @Override
        public Long call() throws Exception {
          __db.beginTransaction();
          try {
            // Returns the SQLite row id of the new row, or of the replacement row when REPLACE
            // removed an old one.
            final Long _result = __insertionAdapterOfDBRegionImage.insertAndReturnId(regionImage);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  @Override
  public Object updateRegionImages(final List<DBRegionImage> regionImages, final long regionId,
      final String publicationCode, Continuation<? super Unit> continuation) {
    // Wraps the default implementation as a suspend function of one continuation, the form
    // withTransaction expects.
    Function1<Continuation<? super Unit>, Object> _function = (__cont) -> {
      return RegionImageDao.DefaultImpls.updateRegionImages(RegionImageDao_Impl.this, regionImages, regionId, publicationCode, __cont);
    };
    // Running inside withTransaction means a failure part way through undoes the whole update.
    return RoomDatabaseKt.withTransaction(__db, _function, continuation);
  }

  @Override
  public Object deleteRegionImages(final long regionId, final String publicationCode,
      Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegionImages.acquire();
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, regionId);
          _argIndex = 2;
          // A null code binds NULL, and "= NULL" never matches in SQL, so such a call deletes
          // nothing.
          if (publicationCode == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, publicationCode);
          }
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            // Released in finally so the shared statement can be reused even after a failed
            // delete.
            __preparedStmtOfDeleteRegionImages.release(_stmt);
          }
        }
      }, continuation);
  }

  @Override
  public Object getRegionImages(final long regionId, final String publicationCode,
      Continuation<? super List<DBRegionImage>> continuation) {
    // ORDER BY makes the list follow the position column: images stored with positions 2, 0 and 1
    // come back in the order 0, 1, 2.
    final String _sql = "SELECT * FROM RegionImage WHERE regionId = ? AND publicationCode = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    // Allows Room to abort the read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBRegionImage>>() {
      @Override
      public List<DBRegionImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // Sized from the row count; no match gives an empty list, not null.
          final List<DBRegionImage> _result = new ArrayList<DBRegionImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBRegionImage _item;
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpUrl;
            // A NULL url stays null rather than going through getString.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new DBRegionImage(_tmpRegionId,_tmpPublicationCode,_tmpUrl,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor and returns the pooled query on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
