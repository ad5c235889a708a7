/*
 * Keeps booking participants in the Participant table through Room. It inserts single rows,
 * deletes every row of a booking, replaces a booking's participants inside one transaction, and
 * reads participants back either for a whole booking or for chosen ids. Every method suspends its
 * caller through a Kotlin continuation. A DateConverter held by the class turns birth dates into
 * longs on the way in and back into Dates on the way out. Both reads bind their arguments on the
 * calling thread, then turn each cursor row into a new DBParticipant inside the callable.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBParticipant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDao_Impl implements ParticipantDao {
  // Every method runs its statements and opens its transactions on this database, including the
  // one that updateParticipants wraps around its work.
  private final RoomDatabase __db;

  // Reused for every insert; OR REPLACE makes a row that clashes on a primary-key or unique
  // constraint overwrite the stored one rather than fail.
  private final EntityInsertionAdapter<DBParticipant> __insertionAdapterOfDBParticipant;

  // Created with the DAO and used by the insert binding and by both reads, so birth dates are
  // written and read through the same instance.
  private final DateConverter __dateConverter = new DateConverter();

  // One compiled DELETE for all rows of a booking, acquired and released on each call so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantsByBooking;

  public ParticipantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBParticipant = new EntityInsertionAdapter<DBParticipant>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders numbered in this column order, from bookingNumber at 1 to
        // customerId at 19; bind below uses those numbers, so the two lists must change together.
        return "INSERT OR REPLACE INTO `Participant` (`bookingNumber`,`participantId`,`participantType`,`title`,`firstName`,`lastName`,`ageCategory`,`position`,`birthDate`,`email`,`bookingPriceAmount`,`bookingPriceSymbol`,`bookingPriceCode`,`city`,`countryCode`,`street`,`houseNumber`,`postalCode`,`customerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBParticipant entity) {
        // bookingNumber and participantId are primitive longs and always bound; every other column
        // may become SQL NULL.
        statement.bindLong(1, entity.getBookingNumber());
        statement.bindLong(2, entity.getParticipantId());
        if (entity.getParticipantType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParticipantType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getAgeCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAgeCategory());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPosition());
        }
        // The birth date first passes through the converter; only a null result from fromDate is
        // stored as SQL NULL, otherwise the returned long is written.
        final Long _tmp = __dateConverter.fromDate(entity.getBirthDate());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.getEmail() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEmail());
        }
        if (entity.getBookingPriceAmount() == null) {
          statement.bindNull(11);
        } else {
          // The price amount is the only column bound as a double; a null amount stays NULL rather
          // than becoming 0.0.
          statement.bindDouble(11, entity.getBookingPriceAmount());
        }
        if (entity.getBookingPriceSymbol() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBookingPriceSymbol());
        }
        if (entity.getBookingPriceCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBookingPriceCode());
        }
        if (entity.getCity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCity());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCountryCode());
        }
        if (entity.getStreet() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getStreet());
        }
        if (entity.getHouseNumber() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getHouseNumber());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPostalCode());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(19);
        } else {
          // customerId is a nullable long, bound as an integer only when present.
          statement.bindLong(19, entity.getCustomerId());
        }
      }
    };
    this.__preparedStmtOfDeleteParticipantsByBooking = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Participant WHERE bookingNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBParticipant participant,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the callable to Room's transaction dispatcher; the explicit begin,
    // success and end calls below decide the commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId, so no rowid is reported and the method
          // resolves to Unit.
          __insertionAdapterOfDBParticipant.insert(participant);
          // Commits only if the insert above returned normally; an exception skips this line and
          // endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateParticipants(final long bookingNumber, final List<DBParticipant> participants,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the interface's default body, so the database
    // work that body does through this DAO commits together or, if anything throws, rolls back
    // together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ParticipantDao.DefaultImpls.updateParticipants(ParticipantDao_Impl.this, bookingNumber, participants, __cont), $completion);
  }

  @Override
  public Object deleteParticipantsByBooking(final long bookingNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquires the shared statement; the outer finally guarantees it is released even if
        // binding the transaction or the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantsByBooking.acquire();
        int _argIndex = 1;
        // Only the booking number is bound; every participant row carrying it is removed, and a
        // number with no rows deletes nothing without error.
        _stmt.bindLong(_argIndex, bookingNumber);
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
          // Returns the shared statement after a commit, a rollback or an exception alike.
          __preparedStmtOfDeleteParticipantsByBooking.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getParticipantsByBookingNumber(final long bookingNumber,
      final Continuation<? super List<DBParticipant>> $completion) {
    // Returns one booking's participants sorted by position ascending, with NULL positions first
    // because SQLite sorts NULL below numbers; positions 1, NULL and 0 come back as NULL, 0, 1.
    final String _sql = "SELECT * FROM Participant WHERE bookingNumber = ? ORDER BY position ASC";
    // The pooled query holds exactly one argument; it is bound here on the calling thread and
    // released only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookingNumber);
    // Lets cancellation of the calling coroutine abort the running query; the false flag below
    // means the read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBParticipant>>() {
      @Override
      @NonNull
      public List<DBParticipant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All nineteen column indexes are resolved by name once per query, and a missing column
          // throws before any row is mapped.
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfParticipantType = CursorUtil.getColumnIndexOrThrow(_cursor, "participantType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfAgeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ageCategory");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBookingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceAmount");
          final int _cursorIndexOfBookingPriceSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceSymbol");
          final int _cursorIndexOfBookingPriceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          // Presized to the row count; a booking with no participants yields an empty list, never
          // null.
          final List<DBParticipant> _result = new ArrayList<DBParticipant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBParticipant _item;
            final long _tmpBookingNumber;
            // The two key columns are read as primitive longs with no null check, matching how the
            // insert always binds them.
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpParticipantId;
            _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            final String _tmpParticipantType;
            if (_cursor.isNull(_cursorIndexOfParticipantType)) {
              _tmpParticipantType = null;
            } else {
              _tmpParticipantType = _cursor.getString(_cursorIndexOfParticipantType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpAgeCategory;
            if (_cursor.isNull(_cursorIndexOfAgeCategory)) {
              _tmpAgeCategory = null;
            } else {
              _tmpAgeCategory = _cursor.getString(_cursorIndexOfAgeCategory);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // position is read into a boxed Integer, so a NULL column stays null instead of
              // turning into 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            // The birth date is read in two steps: the raw column becomes a Long, null when the
            // column is NULL, and the converter turns that Long into the entity's Date.
            final Date _tmpBirthDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            _tmpBirthDate = __dateConverter.toDate(_tmp);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Double _tmpBookingPriceAmount;
            if (_cursor.isNull(_cursorIndexOfBookingPriceAmount)) {
              _tmpBookingPriceAmount = null;
            } else {
              // The amount comes back as a boxed Double, null for a NULL column rather than 0.0.
              _tmpBookingPriceAmount = _cursor.getDouble(_cursorIndexOfBookingPriceAmount);
            }
            final String _tmpBookingPriceSymbol;
            if (_cursor.isNull(_cursorIndexOfBookingPriceSymbol)) {
              _tmpBookingPriceSymbol = null;
            } else {
              _tmpBookingPriceSymbol = _cursor.getString(_cursorIndexOfBookingPriceSymbol);
            }
            final String _tmpBookingPriceCode;
            if (_cursor.isNull(_cursorIndexOfBookingPriceCode)) {
              _tmpBookingPriceCode = null;
            } else {
              _tmpBookingPriceCode = _cursor.getString(_cursorIndexOfBookingPriceCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            // The nineteen values go to the entity constructor in the same order as the INSERT
            // column list.
            _item = new DBParticipant(_tmpBookingNumber,_tmpParticipantId,_tmpParticipantType,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpAgeCategory,_tmpPosition,_tmpBirthDate,_tmpEmail,_tmpBookingPriceAmount,_tmpBookingPriceSymbol,_tmpBookingPriceCode,_tmpCity,_tmpCountryCode,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCustomerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is released, on both the success and the
          // exception path.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getParticipantsByBookingNumber(final long bookingNumber,
      final List<Long> participantIds,
      final Continuation<? super List<DBParticipant>> $completion) {
    // The IN list length depends on the caller, so the SQL text is built on each call instead of
    // being a fixed string.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This overload has no ORDER BY, so unlike the one above its rows come back in whatever order
    // SQLite yields, not sorted by position.
    _stringBuilder.append("SELECT * FROM Participant WHERE bookingNumber = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND participantId IN (");
    final int _inputSize = participantIds.size();
    // Appends one placeholder per id, so ids [7, 9] give "participantId IN (?,?)"; an empty list
    // appends nothing and yields IN (), which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for bookingNumber plus one per id, so two ids give an argument count of 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // bookingNumber always takes slot 1, ahead of every id.
    _statement.bindLong(_argIndex, bookingNumber);
    // Ids take consecutive slots from 2 in list order, so with [7, 9] the 7 goes to slot 2 and the
    // 9 to slot 3.
    _argIndex = 2;
    for (Long _item : participantIds) {
      // A null id binds SQL NULL, which IN never matches, so that entry adds no rows; a repeated
      // id still returns each matching row only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The query text and arguments are fixed before dispatch, so the callable only runs and maps
    // them.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBParticipant>>() {
      @Override
      @NonNull
      public List<DBParticipant> call() throws Exception {
        // Runs the assembled query; each returned row is mapped exactly as in the single-argument
        // overload.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingNumber");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfParticipantType = CursorUtil.getColumnIndexOrThrow(_cursor, "participantType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfAgeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "ageCategory");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfBookingPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceAmount");
          final int _cursorIndexOfBookingPriceSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceSymbol");
          final int _cursorIndexOfBookingPriceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPriceCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          // Presized to the row count; no matching ids, or an empty id list, yields an empty list.
          final List<DBParticipant> _result = new ArrayList<DBParticipant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBParticipant _item_1;
            final long _tmpBookingNumber;
            _tmpBookingNumber = _cursor.getLong(_cursorIndexOfBookingNumber);
            final long _tmpParticipantId;
            _tmpParticipantId = _cursor.getLong(_cursorIndexOfParticipantId);
            final String _tmpParticipantType;
            if (_cursor.isNull(_cursorIndexOfParticipantType)) {
              _tmpParticipantType = null;
            } else {
              _tmpParticipantType = _cursor.getString(_cursorIndexOfParticipantType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpAgeCategory;
            if (_cursor.isNull(_cursorIndexOfAgeCategory)) {
              _tmpAgeCategory = null;
            } else {
              _tmpAgeCategory = _cursor.getString(_cursorIndexOfAgeCategory);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Date _tmpBirthDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            // The same converter instance turns the raw Long, or null, into the entity's Date.
            _tmpBirthDate = __dateConverter.toDate(_tmp);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Double _tmpBookingPriceAmount;
            if (_cursor.isNull(_cursorIndexOfBookingPriceAmount)) {
              _tmpBookingPriceAmount = null;
            } else {
              _tmpBookingPriceAmount = _cursor.getDouble(_cursorIndexOfBookingPriceAmount);
            }
            final String _tmpBookingPriceSymbol;
            if (_cursor.isNull(_cursorIndexOfBookingPriceSymbol)) {
              _tmpBookingPriceSymbol = null;
            } else {
              _tmpBookingPriceSymbol = _cursor.getString(_cursorIndexOfBookingPriceSymbol);
            }
            final String _tmpBookingPriceCode;
            if (_cursor.isNull(_cursorIndexOfBookingPriceCode)) {
              _tmpBookingPriceCode = null;
            } else {
              _tmpBookingPriceCode = _cursor.getString(_cursorIndexOfBookingPriceCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNumber;
            if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
              _tmpHouseNumber = null;
            } else {
              _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            // The constructor arguments keep the INSERT column order, as in the overload above.
            _item_1 = new DBParticipant(_tmpBookingNumber,_tmpParticipantId,_tmpParticipantType,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpAgeCategory,_tmpPosition,_tmpBirthDate,_tmpEmail,_tmpBookingPriceAmount,_tmpBookingPriceSymbol,_tmpBookingPriceCode,_tmpCity,_tmpCountryCode,_tmpStreet,_tmpHouseNumber,_tmpPostalCode,_tmpCustomerId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after the cursor closes returns the query to the pool, on both the success
          // and the exception path.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no converter classes to be supplied from outside; the DateConverter used here is
  // created by the class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
