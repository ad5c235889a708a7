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

import com.alsavex.myportal.modules.data.datasource.db.entities.DBServiceParticipant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceParticipantDao_Impl implements ServiceParticipantDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBServiceParticipant> __insertionAdapterOfDBServiceParticipant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServiceParticipantsByBooking;

  public ServiceParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBServiceParticipant = new EntityInsertionAdapter<DBServiceParticipant>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ServiceParticipant` (`bookingNumber`,`serviceId`,`serviceType`,`participantId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBServiceParticipant entity) {
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getServiceId());
        if (entity.getServiceType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServiceType());
        }
        statement.bindLong(4, entity.getParticipantId());
      }
    };
    this.__preparedStmtOfDeleteServiceParticipantsByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ServiceParticipant WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBServiceParticipant serviceParticipant,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDBServiceParticipant.insertAndReturnId(serviceParticipant);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertServiceParticipants(final long bookingNumber, final long serviceId,
      final String serviceType, final List<Long> participantIds,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default body inside a single transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ServiceParticipantDao.DefaultImpls.insertServiceParticipants(ServiceParticipantDao_Impl.this, bookingNumber, serviceId, serviceType, participantIds, __cont), $completion);
  }

  @Override
  public Object deleteServiceParticipantsByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServiceParticipantsByBooking.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookingNumber);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteServiceParticipantsByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getServiceParticipantsByService(final long bookingNumber, final long serviceId,
      final String serviceType,
      final Continuation<? super List<DBServiceParticipant>> $completion) {
    final String _sql = "SELECT * FROM ServiceParticipant WHERE bookingNumber = ? AND serviceId = ? AND serviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 3;
    if (serviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBServiceParticipant>>() {
      @Override
      @NonNull
      public List<DBServiceParticipant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final List<DBServiceParticipant> _result = new ArrayList<DBServiceParticipant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBServiceParticipant _item;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final long _tmpParticipantId;
            _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            _item = new DBServiceParticipant(_tmpBookingNumber,_tmpServiceId,_tmpServiceType,_tmpParticipantId);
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
