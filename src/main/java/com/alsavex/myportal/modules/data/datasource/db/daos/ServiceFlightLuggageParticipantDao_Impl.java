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

import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceFlightLuggageParticipant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceFlightLuggageParticipantDao_Impl implements ServiceFlightLuggageParticipantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBServiceFlightLuggageParticipant> __insertionAdapterOfDBServiceFlightLuggageParticipant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFlightLuggageParticipantsByService;

  public ServiceFlightLuggageParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBServiceFlightLuggageParticipant = new EntityInsertionAdapter<DBServiceFlightLuggageParticipant>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ServiceFlightLuggageParticipant` (`serviceId`,`luggageServiceId`,`participantId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBServiceFlightLuggageParticipant entity) {
        statement.bindLong(1, entity.getServiceId());
        if (entity.getLuggageServiceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLuggageServiceId());
        }
        statement.bindLong(3, entity.getParticipantId());
      }
    };
    this.__preparedStmtOfDeleteFlightLuggageParticipantsByService = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ServiceFlightLuggageParticipant WHERE luggageServiceId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBServiceFlightLuggageParticipant service,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDBServiceFlightLuggageParticipant.insertAndReturnId(service);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFlightLuggageParticipants(final long luggageServiceId,
      final List<Long> participantIds, final Continuation<? super Unit> $completion) {
    // Runs the interface's default body inside a single transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ServiceFlightLuggageParticipantDao.DefaultImpls.updateFlightLuggageParticipants(ServiceFlightLuggageParticipantDao_Impl.this, luggageServiceId, participantIds, __cont), $completion);
  }

  @Override
  public Object deleteFlightLuggageParticipantsByService(final long luggageServiceId,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFlightLuggageParticipantsByService.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, luggageServiceId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFlightLuggageParticipantsByService.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceFlightLuggageParticipants(final long luggageServiceId,
      final Continuation<? super List<DBServiceFlightLuggageParticipant>> $completion) {
    final String _sql = "SELECT * FROM ServiceFlightLuggageParticipant WHERE luggageServiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, luggageServiceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceFlightLuggageParticipant>>() {
      @Override
      @NonNull
      public List<DBServiceFlightLuggageParticipant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfLuggageServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "luggageServiceId");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final List<DBServiceFlightLuggageParticipant> _result = new ArrayList<DBServiceFlightLuggageParticipant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBServiceFlightLuggageParticipant _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final Long _tmpLuggageServiceId;
            if (_cursor.isNull(_cursorIndexOfLuggageServiceId)) {
              _tmpLuggageServiceId = null;
            } else {
              _tmpLuggageServiceId = _cursor.getLong(_cursorIndexOfLuggageServiceId);
            }
            final long _tmpParticipantId;
            _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            _item = new DBServiceFlightLuggageParticipant(_tmpServiceId,_tmpLuggageServiceId,_tmpParticipantId);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
