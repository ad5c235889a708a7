/*
 * Stores and reads facility rows of the Facility table for one accommodation and publication code,
 * using suspend methods that Room's coroutine helpers run off the caller's thread. The constructor
 * builds one insert adapter and one shared delete statement against the same database. Each write
 * wraps its statement in begin, setTransactionSuccessful and end, so a thrown exception rolls the
 * work back. updateFacilities runs the interface default body inside one outer transaction. The
 * read binds its arguments first, then turns each cursor row into a new DBFacility.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFacility;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FacilityDao_Impl implements FacilityDao {
  // Every statement, cursor and transaction in this class goes through this one database.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds one DBFacility per call; insert reuses it on every call.
  private final EntityInsertionAdapter<DBFacility> __insertionAdapterOfDBFacility;

  // A single compiled DELETE that calls borrow and give back; each acquire must be paired with a
  // release so the next caller can get the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccommodationFacilities;

  public FacilityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBFacility = new EntityInsertionAdapter<DBFacility>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a row that breaks a table constraint throw, so insert leaves its
        // transaction unmarked and nothing is written.
        return "INSERT OR ABORT INTO `Facility` (`accommodationId`,`publicationCode`,`facilityType`,`position`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBFacility entity) {
        // Bind positions are 1-based and follow the column list above: 1 accommodationId, 2
        // publicationCode, 3 facilityType, 4 position, 5 description. Null strings are bound as
        // SQL NULL.
        statement.bindLong(1, entity.getAccommodationId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getFacilityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFacilityType());
        }
        statement.bindLong(4, entity.getPosition());
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAccommodationFacilities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Facility WHERE accommodationId=? AND publicationCode=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBFacility facility, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write inside Room's transaction context, and the
    // suspended caller resumes with Unit when it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBFacility.insert(facility);
          // This line is reached only if the insert did not throw; without it, endTransaction
          // rolls the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFacilities(final List<DBFacility> facilities, final long accommodationId,
      final String publicationCode, final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the default body, so every DAO call it makes
    // commits together or rolls back together if any of them throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FacilityDao.DefaultImpls.updateFacilities(FacilityDao_Impl.this, facilities, accommodationId, publicationCode, __cont), $completion);
  }

  @Override
  public Object deleteAccommodationFacilities(final long accommodationId,
      final String publicationCode, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound only after acquire, because until then the shared statement may
        // still be in use by an earlier call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccommodationFacilities.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accommodationId);
        _argIndex = 2;
        // A null publicationCode binds NULL, and publicationCode=NULL is never true in SQL, so
        // such a call deletes nothing.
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
          // The outer finally hands the statement back even when the delete or the commit throws.
          __preparedStmtOfDeleteAccommodationFacilities.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccommodationFacilities(final long accommodationId, final String publicationCode,
      final Continuation<? super List<DBFacility>> $completion) {
    // Arguments are bound here on the calling thread; the query object holds them until the
    // callable runs.
    final String _sql = "SELECT * FROM Facility WHERE accommodationId=? AND publicationCode=?";
    // Takes a query with two argument slots from Room's pool; the finally below returns it once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accommodationId);
    _argIndex = 2;
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read outside any transaction; the signal lets a cancelled coroutine stop
    // the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBFacility>>() {
      @Override
      @NonNull
      public List<DBFacility> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found once, before the loop; a missing column throws here rather
          // than yielding misread rows.
          final int _cursorIndexOfAccommodationId = CursorUtil.getColumnIndexOrThrow(_cursor, "accommodationId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfFacilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityType");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is sized to the row count, so no rows give an empty list, never null.
          final List<DBFacility> _result = new ArrayList<DBFacility>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBFacility _item;
            final long _tmpAccommodationId;
            // accommodationId and position are read without a null check because the entity takes
            // primitive values for them.
            _tmpAccommodationId = _cursor.getLong(_cursorIndexOfAccommodationId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpFacilityType;
            if (_cursor.isNull(_cursorIndexOfFacilityType)) {
              _tmpFacilityType = null;
            } else {
              _tmpFacilityType = _cursor.getString(_cursorIndexOfFacilityType);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new DBFacility(_tmpAccommodationId,_tmpPublicationCode,_tmpFacilityType,_tmpPosition,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when mapping throws, so the cursor never stays open and the query
          // goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed because every column maps straight to long, int or String.
    return Collections.emptyList();
  }
}
