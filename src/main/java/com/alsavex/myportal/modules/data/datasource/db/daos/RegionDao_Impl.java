/*
 * Persists regions in the Room table Region, where a row is identified by the pair of region id
 * and publication code. insert and update run their adapter inside an explicit transaction through
 * CoroutinesRoom.execute. insertOrUpdate passes straight to the interface's default implementation
 * with this DAO and the caller's continuation. getRegion binds both keys, reads at most one row
 * and returns null when none matches. Nullable columns are bound as SQL NULL on the way in and
 * read back as null on the way out.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavex.myportal.modules.data.datasource.db.entities.DBRegion;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDao_Impl implements RegionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBRegion> __insertionAdapterOfDBRegion;

  // Update adapter whose WHERE clause matches on both regionId and publicationCode.
  private final EntityDeletionOrUpdateAdapter<DBRegion> __updateAdapterOfDBRegion;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBRegion = new EntityInsertionAdapter<DBRegion>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a clashing row instead of failing, so insert can also
        // overwrite an existing region.
        return "INSERT OR REPLACE INTO `Region` (`regionId`,`publicationCode`,`countryId`,`name`,`description`,`excursionInfo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBRegion value) {
        stmt.bindLong(1, value.getRegionId());
        if (value.getPublicationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicationCode());
        }
        // countryId is a nullable Long, so it is bound as NULL or as a long value.
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getExcursionInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcursionInfo());
        }
      }
    };
    this.__updateAdapterOfDBRegion = new EntityDeletionOrUpdateAdapter<DBRegion>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE rewrites all six columns of the row found by the key pair; if the new
        // values clash with another row's unique key, that other row is removed instead of the
        // update failing.
        return "UPDATE OR REPLACE `Region` SET `regionId` = ?,`publicationCode` = ?,`countryId` = ?,`name` = ?,`description` = ?,`excursionInfo` = ? WHERE `regionId` = ? AND `publicationCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBRegion value) {
        stmt.bindLong(1, value.getRegionId());
        if (value.getPublicationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicationCode());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCountryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getExcursionInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcursionInfo());
        }
        // Parameters 7 and 8 fill the WHERE clause with the entity's own keys, so the row to
        // change is the one carrying the same region id and publication code.
        stmt.bindLong(7, value.getRegionId());
        // With a null publication code this binds NULL, and because "= NULL" is never true in SQL,
        // no row matches and handle reports 0.
        if (value.getPublicationCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPublicationCode());
        }
      }
    };
  }

  @Override
  public Object insert(final DBRegion region, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
        @Override
        public Long call() throws Exception {
          __db.beginTransaction();
          try {
            // Returns the SQLite row id of the inserted row; under REPLACE the old row is deleted
            // and a new one is written.
            final Long _result = __insertionAdapterOfDBRegion.insertAndReturnId(region);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  @Override
  public Object insertOrUpdate(final DBRegion region, Continuation<? super Unit> continuation) {
    // No transaction is opened here; any transaction comes from the default implementation or its
    // caller.
    return RegionDao.DefaultImpls.insertOrUpdate(RegionDao_Impl.this, region, continuation);
  }

  @Override
  public Object update(final DBRegion region, Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
        @Override
        public Integer call() throws Exception {
          __db.beginTransaction();
          try {
            int _total = 0;
            // handle returns the number of rows changed, so the result is 0 when no row carries
            // the given keys and 1 when one does.
            _total +=  __updateAdapterOfDBRegion.handle(region);
            __db.setTransactionSuccessful();
            return _total;
          } finally {
            __db.endTransaction();
          }
        }
      }, continuation);
  }

  @Override
  public Object getRegion(final long regionId, final String publicationCode,
      Continuation<? super DBRegion> continuation) {
    final String _sql = "SELECT * FROM Region WHERE regionId = ? AND publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, regionId);
    _argIndex = 2;
    // A null code binds NULL; since the SQL compares with "=", such a call finds no row and
    // returns null.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBRegion>() {
      @Override
      public DBRegion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          // Looked up once, so the mapping below reads by fixed column positions.
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfExcursionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "excursionInfo");
          final DBRegion _result;
          // Only the first row is read; with both keys given, at most one region is expected, and
          // an empty result yields null.
          if(_cursor.moveToFirst()) {
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            // A Long object rather than a long, so a NULL country id reaches the entity as null
            // instead of 0.
            final Long _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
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
            final String _tmpExcursionInfo;
            if (_cursor.isNull(_cursorIndexOfExcursionInfo)) {
              _tmpExcursionInfo = null;
            } else {
              _tmpExcursionInfo = _cursor.getString(_cursorIndexOfExcursionInfo);
            }
            // Arguments follow the constructor order: id, publication code, country id, name,
            // description, excursion info.
            _result = new DBRegion(_tmpRegionId,_tmpPublicationCode,_tmpCountryId,_tmpName,_tmpDescription,_tmpExcursionInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block frees the cursor and the pooled query whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because all Region columns are longs or Strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
