/*
 * Stores FAQ entries in the FaqTop table through Room and reads them back for one contact domain,
 * with every method suspending its caller through a Kotlin continuation. The constructor builds
 * one insert adapter and one shared delete statement against the same database, and the methods
 * reuse them on every call. Each write opens and commits its own transaction. The read binds its
 * argument first, turns each cursor row into a new DBFaqTop, and always closes the cursor and
 * returns the pooled query, even when it fails.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqTopDao_Impl implements FaqTopDao {
  // Every method opens its transactions and runs its queries on this database, and both prepared
  // members below were built against the same instance.
  private final RoomDatabase __db;

  // Reused for every insert; the OR REPLACE clause makes a row that clashes on a primary-key or
  // unique constraint replace the existing one instead of failing.
  private final EntityInsertionAdapter<DBFaqTop> __insertionAdapterOfDBFaqTop;

  // One compiled DELETE shared across calls: each use acquires it, binds, executes and then
  // releases it so a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFaqsByContactDomain;

  public FaqTopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBFaqTop = new EntityInsertionAdapter<DBFaqTop>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the placeholder numbers that bind uses, from faqId at 1 to answer
        // at 7; changing one list without the other shifts values into the wrong columns.
        return "INSERT OR REPLACE INTO `FaqTop` (`faqId`,`parentFaqId`,`contactDomain`,`keywords`,`position`,`question`,`answer`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBFaqTop entity) {
        // faqId is bound as a primitive long with no null branch, while each remaining column
        // becomes SQL NULL whenever its getter returns null.
        statement.bindLong(1, entity.getFaqId());
        if (entity.getParentFaqId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getParentFaqId());
        }
        if (entity.getContactDomain() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContactDomain());
        }
        if (entity.getKeywords() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKeywords());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPosition());
        }
        if (entity.getQuestion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getQuestion());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAnswer());
        }
      }
    };
    this.__preparedStmtOfDeleteFaqsByContactDomain = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FaqTop WHERE contactDomain = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBFaqTop faq, final Continuation<? super Long> $completion) {
    // The true flag sends the callable to Room's transaction dispatcher; the explicit begin and
    // end below still decide whether the write commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The rowid of the written row becomes the Long the suspended caller receives.
          final Long _result = __insertionAdapterOfDBFaqTop.insertAndReturnId(faq);
          // Reaching this line is what commits the insert; if the adapter throws, it is skipped
          // and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFaqsByContactDomain(final String contactDomain,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFaqsByContactDomain.acquire();
        int _argIndex = 1;
        // A null domain binds SQL NULL, and because NULL = NULL is never true in SQL, the DELETE
        // then matches no rows, not even rows whose contactDomain is NULL.
        if (contactDomain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contactDomain);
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
          // Runs after a commit, a rollback or an exception alike, handing the shared statement
          // back for reuse.
          __preparedStmtOfDeleteFaqsByContactDomain.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByContactDomain(final String contactDomain,
      final Continuation<? super List<DBFaqTop>> $completion) {
    // Rows return sorted by faqId ascending, so stored ids 12, 3 and 7 under one domain come back
    // as 3, 7, 12; a null domain matches nothing, for the same reason as in the delete.
    final String _sql = "SELECT * FROM FaqTop WHERE contactDomain = ? ORDER BY faqId ASC";
    // The pooled query holds exactly one argument; it is bound here on the calling thread and
    // released only in the finally, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactDomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactDomain);
    }
    // Cancelling the caller's coroutine aborts the running query through this signal; the false
    // flag below means the read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBFaqTop>>() {
      @Override
      @NonNull
      public List<DBFaqTop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than per row, and a
          // missing column throws before any row is read.
          final int _cursorIndexOfFaqId = CursorUtil.getColumnIndexOrThrow(_cursor, "faqId");
          final int _cursorIndexOfParentFaqId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentFaqId");
          final int _cursorIndexOfContactDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDomain");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          // Presized to the row count, so a domain with no rows yields an empty list, never null.
          final List<DBFaqTop> _result = new ArrayList<DBFaqTop>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBFaqTop _item;
            final long _tmpFaqId;
            _tmpFaqId = _cursor.getLong(_cursorIndexOfFaqId);
            final Long _tmpParentFaqId;
            if (_cursor.isNull(_cursorIndexOfParentFaqId)) {
              _tmpParentFaqId = null;
            } else {
              _tmpParentFaqId = _cursor.getLong(_cursorIndexOfParentFaqId);
            }
            final String _tmpContactDomain;
            if (_cursor.isNull(_cursorIndexOfContactDomain)) {
              _tmpContactDomain = null;
            } else {
              _tmpContactDomain = _cursor.getString(_cursorIndexOfContactDomain);
            }
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            final Long _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            // Arguments follow the entity constructor's order, which matches the INSERT column
            // list.
            _item = new DBFaqTop(_tmpFaqId,_tmpParentFaqId,_tmpContactDomain,_tmpKeywords,_tmpPosition,_tmpQuestion,_tmpAnswer);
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

  @Override
  public Object insertAll(final List<DBFaqTop> faqs, final String contactDomain,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default body with this DAO as receiver; no transaction is opened at
    // this level.
    return FaqTopDao.DefaultImpls.insertAll(FaqTopDao_Impl.this, faqs, contactDomain, $completion);
  }

  // An empty list: this DAO needs no type-converter classes supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
