/*
 * Stores and fetches ski-region rows in the SQLite table SkiRegion through Room, exposing both
 * operations as Kotlin suspend functions that CoroutinesRoom runs away from the caller. The
 * constructor builds one insertion adapter that maps the eighteen fields of a DBSkiRegion to
 * statement positions. insert runs that adapter inside a write transaction, and getSkiRegion reads
 * a matching row back field by field over the same column set. Both methods share only the
 * database handle and that adapter. Nullable fields travel as SQL NULL in both directions, so a
 * null read means the stored column was NULL rather than zero.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegion;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SkiRegionDao against the RoomDatabase supplied by the caller; the only state kept
 * between calls is the reusable insertion adapter, so one instance can serve repeated inserts and
 * lookups.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkiRegionDao_Impl implements SkiRegionDao {
  // Database handle that every operation runs against; insert also uses it to open and close its
  // transaction.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binding logic, which insert reuses for every
  // entity.
  private final EntityInsertionAdapter<DBSkiRegion> __insertionAdapterOfDBSkiRegion;

  public SkiRegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSkiRegion = new EntityInsertionAdapter<DBSkiRegion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a primary or unique key
        // deletes the old row and inserts this one, so inserting the same region again overwrites
        // it instead of failing; bind fills the 18 placeholders in this column order.
        return "INSERT OR REPLACE INTO `SkiRegion` (`regionId`,`publicationCode`,`blueSlopesKm`,`greenSlopesKm`,`redSlopesKm`,`blackSlopesKm`,`blueSlopes`,`greenSlopes`,`redSlopes`,`blackSlopes`,`minHeightMeters`,`maxHeightMeters`,`liftsSurface`,`liftsChair`,`liftsGondolas`,`nordicKm`,`hasGlaciers`,`funparks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSkiRegion value) {
        // Positions are 1-based and must match the column order in createQuery; regionId is a
        // primitive and is bound unconditionally, while every field below is boxed and checked for
        // null first.
        stmt.bindLong(1, value.getRegionId());
        if (value.getPublicationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicationCode());
        }
        // Slope lengths, heights and nordicKm are bound as REAL through bindDouble, while slope
        // counts, lift counts and funparks are bound as INTEGER through bindLong.
        if (value.getBlueSlopesKm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getBlueSlopesKm());
        }
        if (value.getGreenSlopesKm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getGreenSlopesKm());
        }
        if (value.getRedSlopesKm() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRedSlopesKm());
        }
        if (value.getBlackSlopesKm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getBlackSlopesKm());
        }
        if (value.getBlueSlopes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBlueSlopes());
        }
        if (value.getGreenSlopes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGreenSlopes());
        }
        if (value.getRedSlopes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRedSlopes());
        }
        if (value.getBlackSlopes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBlackSlopes());
        }
        if (value.getMinHeightMeters() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getMinHeightMeters());
        }
        if (value.getMaxHeightMeters() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMaxHeightMeters());
        }
        if (value.getLiftsSurface() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLiftsSurface());
        }
        if (value.getLiftsChair() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLiftsChair());
        }
        if (value.getLiftsGondolas() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLiftsGondolas());
        }
        if (value.getNordicKm() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getNordicKm());
        }
        // SQLite has no boolean type, so hasGlaciers is stored as 1 for true, 0 for false and NULL
        // when unknown; getSkiRegion reverses this mapping.
        final Integer _tmp;
        if (value.getHasGlaciers() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasGlaciers() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        if (value.getFunparks() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFunparks());
        }
      }
    };
  }

  // Runs on Room's transaction path (the true flag) and returns the Kotlin suspend result;
  // setTransactionSuccessful is reached only when the insert does not throw, otherwise
  // endTransaction in the finally block rolls the write back and the exception reaches the caller.
  @Override
  public Object insert(final DBSkiRegion entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSkiRegion.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one region by publication code and region id; a null publicationCode binds NULL, and
  // because NULL = NULL is not true in SQL, such a call matches no row and resolves to null.
  @Override
  public Object getSkiRegion(final String publicationCode, final long regionId,
      final Continuation<? super DBSkiRegion> $completion) {
    final String _sql = "SELECT * FROM SkiRegion WHERE publicationCode = ? AND regionId = ?";
    // Takes a pooled query object sized for two arguments; it goes back to the pool in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, regionId);
    // Lets cancellation of the calling coroutine abort the running query; the false flag marks
    // this read as needing no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBSkiRegion>() {
      @Override
      public DBSkiRegion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query; getColumnIndexOrThrow throws if
          // the result lacks an expected column instead of reading a wrong one.
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfBlueSlopesKm = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSlopesKm");
          final int _cursorIndexOfGreenSlopesKm = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSlopesKm");
          final int _cursorIndexOfRedSlopesKm = CursorUtil.getColumnIndexOrThrow(_cursor, "redSlopesKm");
          final int _cursorIndexOfBlackSlopesKm = CursorUtil.getColumnIndexOrThrow(_cursor, "blackSlopesKm");
          final int _cursorIndexOfBlueSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "blueSlopes");
          final int _cursorIndexOfGreenSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "greenSlopes");
          final int _cursorIndexOfRedSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "redSlopes");
          final int _cursorIndexOfBlackSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "blackSlopes");
          final int _cursorIndexOfMinHeightMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "minHeightMeters");
          final int _cursorIndexOfMaxHeightMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeightMeters");
          final int _cursorIndexOfLiftsSurface = CursorUtil.getColumnIndexOrThrow(_cursor, "liftsSurface");
          final int _cursorIndexOfLiftsChair = CursorUtil.getColumnIndexOrThrow(_cursor, "liftsChair");
          final int _cursorIndexOfLiftsGondolas = CursorUtil.getColumnIndexOrThrow(_cursor, "liftsGondolas");
          final int _cursorIndexOfNordicKm = CursorUtil.getColumnIndexOrThrow(_cursor, "nordicKm");
          final int _cursorIndexOfHasGlaciers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGlaciers");
          final int _cursorIndexOfFunparks = CursorUtil.getColumnIndexOrThrow(_cursor, "funparks");
          final DBSkiRegion _result;
          // Only the first matching row is used; if no row matches, the method resolves to null
          // instead of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpRegionId;
            _tmpRegionId = _cursor.getLong(_cursorIndexOfRegionId);
            final String _tmpPublicationCode;
            // Each nullable column is tested with isNull before it is read, because the typed
            // getters cannot return null, and a NULL must be caught first to keep the field null
            // instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final Double _tmpBlueSlopesKm;
            if (_cursor.isNull(_cursorIndexOfBlueSlopesKm)) {
              _tmpBlueSlopesKm = null;
            } else {
              _tmpBlueSlopesKm = _cursor.getDouble(_cursorIndexOfBlueSlopesKm);
            }
            final Double _tmpGreenSlopesKm;
            if (_cursor.isNull(_cursorIndexOfGreenSlopesKm)) {
              _tmpGreenSlopesKm = null;
            } else {
              _tmpGreenSlopesKm = _cursor.getDouble(_cursorIndexOfGreenSlopesKm);
            }
            final Double _tmpRedSlopesKm;
            if (_cursor.isNull(_cursorIndexOfRedSlopesKm)) {
              _tmpRedSlopesKm = null;
            } else {
              _tmpRedSlopesKm = _cursor.getDouble(_cursorIndexOfRedSlopesKm);
            }
            final Double _tmpBlackSlopesKm;
            if (_cursor.isNull(_cursorIndexOfBlackSlopesKm)) {
              _tmpBlackSlopesKm = null;
            } else {
              _tmpBlackSlopesKm = _cursor.getDouble(_cursorIndexOfBlackSlopesKm);
            }
            final Integer _tmpBlueSlopes;
            if (_cursor.isNull(_cursorIndexOfBlueSlopes)) {
              _tmpBlueSlopes = null;
            } else {
              _tmpBlueSlopes = _cursor.getInt(_cursorIndexOfBlueSlopes);
            }
            final Integer _tmpGreenSlopes;
            if (_cursor.isNull(_cursorIndexOfGreenSlopes)) {
              _tmpGreenSlopes = null;
            } else {
              _tmpGreenSlopes = _cursor.getInt(_cursorIndexOfGreenSlopes);
            }
            final Integer _tmpRedSlopes;
            if (_cursor.isNull(_cursorIndexOfRedSlopes)) {
              _tmpRedSlopes = null;
            } else {
              _tmpRedSlopes = _cursor.getInt(_cursorIndexOfRedSlopes);
            }
            final Integer _tmpBlackSlopes;
            if (_cursor.isNull(_cursorIndexOfBlackSlopes)) {
              _tmpBlackSlopes = null;
            } else {
              _tmpBlackSlopes = _cursor.getInt(_cursorIndexOfBlackSlopes);
            }
            final Double _tmpMinHeightMeters;
            if (_cursor.isNull(_cursorIndexOfMinHeightMeters)) {
              _tmpMinHeightMeters = null;
            } else {
              _tmpMinHeightMeters = _cursor.getDouble(_cursorIndexOfMinHeightMeters);
            }
            final Double _tmpMaxHeightMeters;
            if (_cursor.isNull(_cursorIndexOfMaxHeightMeters)) {
              _tmpMaxHeightMeters = null;
            } else {
              _tmpMaxHeightMeters = _cursor.getDouble(_cursorIndexOfMaxHeightMeters);
            }
            final Integer _tmpLiftsSurface;
            if (_cursor.isNull(_cursorIndexOfLiftsSurface)) {
              _tmpLiftsSurface = null;
            } else {
              _tmpLiftsSurface = _cursor.getInt(_cursorIndexOfLiftsSurface);
            }
            final Integer _tmpLiftsChair;
            if (_cursor.isNull(_cursorIndexOfLiftsChair)) {
              _tmpLiftsChair = null;
            } else {
              _tmpLiftsChair = _cursor.getInt(_cursorIndexOfLiftsChair);
            }
            final Integer _tmpLiftsGondolas;
            if (_cursor.isNull(_cursorIndexOfLiftsGondolas)) {
              _tmpLiftsGondolas = null;
            } else {
              _tmpLiftsGondolas = _cursor.getInt(_cursorIndexOfLiftsGondolas);
            }
            final Double _tmpNordicKm;
            if (_cursor.isNull(_cursorIndexOfNordicKm)) {
              _tmpNordicKm = null;
            } else {
              _tmpNordicKm = _cursor.getDouble(_cursorIndexOfNordicKm);
            }
            final Boolean _tmpHasGlaciers;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasGlaciers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasGlaciers);
            }
            // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and NULL
            // stays null.
            _tmpHasGlaciers = _tmp == null ? null : _tmp != 0;
            final Integer _tmpFunparks;
            if (_cursor.isNull(_cursorIndexOfFunparks)) {
              _tmpFunparks = null;
            } else {
              _tmpFunparks = _cursor.getInt(_cursorIndexOfFunparks);
            }
            // Constructor arguments follow the same column order as the insert statement.
            _result = new DBSkiRegion(_tmpRegionId,_tmpPublicationCode,_tmpBlueSlopesKm,_tmpGreenSlopesKm,_tmpRedSlopesKm,_tmpBlackSlopesKm,_tmpBlueSlopes,_tmpGreenSlopes,_tmpRedSlopes,_tmpBlackSlopes,_tmpMinHeightMeters,_tmpMaxHeightMeters,_tmpLiftsSurface,_tmpLiftsChair,_tmpLiftsGondolas,_tmpNordicKm,_tmpHasGlaciers,_tmpFunparks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because this DAO needs no type converters: each field maps straight to
  // an SQLite integer, real or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
