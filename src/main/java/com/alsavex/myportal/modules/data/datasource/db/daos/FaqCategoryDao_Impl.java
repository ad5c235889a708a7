/*
 * Keeps FAQ category rows of the FaqCategory table, grouped by contact domain. Callers can insert
 * one row or a batch, delete a domain's rows, list them, or search them by name or keywords. The
 * constructor prepares a replacing insert adapter and two shared delete statements on the one
 * database. Writes run in a transaction in Room's write context; reads run outside one, with a
 * cancellation signal. Both keyword methods bind the same string to two LIKE placeholders, so one
 * keyword tests both columns.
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
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FaqCategoryDao_Impl implements FaqCategoryDao {
  // Database used by every statement, cursor and transaction below.
  private final RoomDatabase __db;

  // Binds one DBFaqCategory per insert call into the compiled INSERT OR REPLACE.
  private final EntityInsertionAdapter<DBFaqCategory> __insertionAdapterOfDBFaqCategory;

  // Shared compiled DELETE for a whole contact domain; borrowed with acquire and handed back with
  // release on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoriesByContactDomain;

  // Shared compiled DELETE for a domain narrowed by keyword; it has three placeholders and the
  // keyword fills two of them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoriesByContactDomainAndKeyword;

  public FaqCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBFaqCategory = new EntityInsertionAdapter<DBFaqCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE first removes any row that clashes on a primary or unique key, so inserting
        // the same category again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `FaqCategory` (`categoryId`,`contactDomain`,`parentId`,`name`,`keywords`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBFaqCategory entity) {
        // categoryId is a primitive and is always bound as a long; parentId and position are
        // nullable Longs, so they get null checks like the strings.
        statement.bindLong(1, entity.getCategoryId());
        if (entity.getContactDomain() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContactDomain());
        }
        // A null parentId is stored as SQL NULL, not as 0, and reads back as null in the two query
        // methods.
        if (entity.getParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getKeywords() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeywords());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteCategoriesByContactDomain = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FaqCategory WHERE contactDomain = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCategoriesByContactDomainAndKeyword = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FaqCategory WHERE (contactDomain = ?) AND (name LIKE ? OR keywords LIKE ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBFaqCategory faqCategory,
      final Continuation<? super Long> $completion) {
    // The callable returns a Long, so the suspended caller gets the row id that the insert
    // produced.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns SQLite's rowid for the new row; when OR REPLACE overwrote a
          // clashing row, this is the id of the replacement row.
          final Long _result = __insertionAdapterOfDBFaqCategory.insertAndReturnId(faqCategory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoriesByContactDomain(final String contactDomain,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is borrowed before binding and handed back in the outer finally,
        // whatever happens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoriesByContactDomain.acquire();
        int _argIndex = 1;
        // A null domain binds NULL, and contactDomain = NULL is never true, so nothing is deleted.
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
          // If this release were skipped, the shared statement would stay taken after an
          // exception.
          __preparedStmtOfDeleteCategoriesByContactDomain.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoriesByContactDomainAndKeyword(final String contactDomain,
      final String keyword, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Example: contactDomain "help" and keyword "%wifi%" bind ?1="help", ?2="%wifi%",
        // ?3="%wifi%", so rows in "help" whose name or keywords contain "wifi" are deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoriesByContactDomainAndKeyword.acquire();
        int _argIndex = 1;
        if (contactDomain == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contactDomain);
        }
        // The keyword is bound exactly as given, so any % or _ wildcards must come from the
        // caller. Without them, LIKE matches only a whole value equal to the keyword, ignoring
        // ASCII case.
        _argIndex = 2;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, keyword);
        }
        // The same keyword fills the third slot because the SQL tests keywords separately from
        // name.
        _argIndex = 3;
        if (keyword == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, keyword);
        }
        // The transaction is opened only after binding, and the inner finally ends it before the
        // statement is released.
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
          __preparedStmtOfDeleteCategoriesByContactDomainAndKeyword.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByContactDomain(final String contactDomain,
      final Continuation<? super List<DBFaqCategory>> $completion) {
    // The ORDER BY gives a stable order; for example, ids 7, 2 and 5 come back as 2, 5, 7.
    final String _sql = "SELECT * FROM FaqCategory WHERE contactDomain = ? ORDER BY categoryId ASC";
    // One argument slot comes from Room's pool; it is returned in the finally only after the
    // cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactDomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactDomain);
    }
    // The cancellation signal ties the running query to the coroutine, so cancelling the caller
    // can stop it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBFaqCategory>>() {
      @Override
      @NonNull
      public List<DBFaqCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per query; a column missing from the result makes
          // getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContactDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDomain");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // The list is sized from getCount; a domain with no rows yields an empty list.
          final List<DBFaqCategory> _result = new ArrayList<DBFaqCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBFaqCategory _item;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpContactDomain;
            if (_cursor.isNull(_cursorIndexOfContactDomain)) {
              _tmpContactDomain = null;
            } else {
              _tmpContactDomain = _cursor.getString(_cursorIndexOfContactDomain);
            }
            // isNull is checked first so a NULL parentId stays null instead of being read as a
            // number.
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            // Constructor arguments follow the column order categoryId, contactDomain, parentId,
            // name, keywords, position.
            _item = new DBFaqCategory(_tmpCategoryId,_tmpContactDomain,_tmpParentId,_tmpName,_tmpKeywords,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByContactDomainAndKeywords(final String contactDomain, final String keyword,
      final Continuation<? super List<DBFaqCategory>> $completion) {
    // There is no ORDER BY, so the order of matches is not fixed. A null keyword makes both LIKE
    // tests NULL, so nothing matches.
    final String _sql = "SELECT * FROM FaqCategory WHERE (contactDomain = ?) AND (name LIKE ? OR keywords LIKE ?)";
    // Three slots are needed: one for the domain and two for the repeated keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contactDomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactDomain);
    }
    _argIndex = 2;
    // Binding is the same as in the keyword delete, so a search and a delete given the same
    // arguments select the same rows.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBFaqCategory>>() {
      @Override
      @NonNull
      public List<DBFaqCategory> call() throws Exception {
        // The mapping below matches getAllByContactDomain field for field; only which rows are
        // selected differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContactDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDomain");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // If nothing matches, the list stays empty and is returned as is.
          final List<DBFaqCategory> _result = new ArrayList<DBFaqCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBFaqCategory _item;
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpContactDomain;
            if (_cursor.isNull(_cursorIndexOfContactDomain)) {
              _tmpContactDomain = null;
            } else {
              _tmpContactDomain = _cursor.getString(_cursorIndexOfContactDomain);
            }
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            // Each row becomes a new DBFaqCategory, built only after all six values are read.
            _item = new DBFaqCategory(_tmpCategoryId,_tmpContactDomain,_tmpParentId,_tmpName,_tmpKeywords,_tmpPosition);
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
  public Object insertAll(final List<DBFaqCategory> faqs, final String contactDomain,
      final Continuation<? super Unit> $completion) {
    // Forwards straight to the interface default body with this DAO. No transaction is added here,
    // so whether the calls that body makes are atomic depends on the body itself.
    return FaqCategoryDao.DefaultImpls.insertAll(FaqCategoryDao_Impl.this, faqs, contactDomain, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed; every column is a long, a nullable Long or a String.
    return Collections.emptyList();
  }
}
