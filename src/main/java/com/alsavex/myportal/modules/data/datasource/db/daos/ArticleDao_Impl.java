/*
 * Stores and reads articles in the Articles table, grouped by publication code. The insertion
 * adapter turns each entity into positional parameters and converts the publication date to a
 * millisecond number through a DateConverter held in a field. The reader converts that number back
 * while mapping each cursor row. Deleting and listing both act on every article of one publication
 * code, and insertAll runs an interface default body inside one Room transaction. Every call
 * suspends while Room does the work off the caller's thread.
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
import com.alsavex.myportal.modules.data.datasource.db.converters.DateConverter;
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBArticle> __insertionAdapterOfDBArticle;

  // One converter instance is shared by the insert binding and the row reader, so dates are
  // written and read with the same mapping.
  private final DateConverter __dateConverter = new DateConverter();

  // Compiled delete reused across calls; deleteArticlesByPublicationCode acquires it and releases
  // it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteArticlesByPublicationCode;

  public ArticleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBArticle = new EntityInsertionAdapter<DBArticle>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE lets an article that clashes on a primary or unique key replace the
        // stored one; the seven placeholders follow this column order.
        return "INSERT OR REPLACE INTO `Articles` (`articleId`,`publicationCode`,`title`,`content`,`imageUrl`,`url`,`publicationDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBArticle entity) {
        // articleId is a primitive long bound directly; each string column is bound as NULL when
        // its getter returns null.
        statement.bindLong(1, entity.getArticleId());
        if (entity.getPublicationCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPublicationCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        // The date is first turned into epoch milliseconds, so a Date one second after the epoch
        // is stored as 1000 and a null date as NULL.
        final Long _tmp = __dateConverter.fromDate(entity.getPublicationDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteArticlesByPublicationCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Articles WHERE publicationCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBArticle article, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The result is the SQLite row id of the stored article; a failure rolls the transaction
          // back.
          final Long _result = __insertionAdapterOfDBArticle.insertAndReturnId(article);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<DBArticle> articles, final String publicationCode,
      final Continuation<? super Unit> $completion) {
    // Runs the default body with this DAO inside withTransaction, so the DAO calls inside it
    // commit as one unit or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ArticleDao.DefaultImpls.insertAll(ArticleDao_Impl.this, articles, publicationCode, __cont), $completion);
  }

  @Override
  public Object deleteArticlesByPublicationCode(final String publicationCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound before the transaction starts; the outer finally gives the statement back even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticlesByPublicationCode.acquire();
        int _argIndex = 1;
        // With a null code the statement compares publicationCode to NULL, which is never true, so
        // nothing is deleted.
        if (publicationCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, publicationCode);
        }
        try {
          __db.beginTransaction();
          try {
            // Removes every article with this publication code; no matching rows is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteArticlesByPublicationCode.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByPublicationCode(final String publicationCode,
      final Continuation<? super List<DBArticle>> $completion) {
    // The query has no ORDER BY, so articles come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Articles WHERE publicationCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and the query then returns an empty list.
    if (publicationCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicationCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBArticle>>() {
      @Override
      @NonNull
      public List<DBArticle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once; a missing column throws before any row is
          // mapped.
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfPublicationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationCode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationDate");
          // The list is presized to the row count; no matches give an empty list, never null.
          final List<DBArticle> _result = new ArrayList<DBArticle>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBArticle _item;
            final long _tmpArticleId;
            _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
            final String _tmpPublicationCode;
            if (_cursor.isNull(_cursorIndexOfPublicationCode)) {
              _tmpPublicationCode = null;
            } else {
              _tmpPublicationCode = _cursor.getString(_cursorIndexOfPublicationCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Date _tmpPublicationDate;
            // The stored number is read into a nullable Long first, so a NULL column reaches
            // toDate as null and yields a null date, while 1000 becomes a Date one second after
            // the epoch.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfPublicationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPublicationDate);
            }
            _tmpPublicationDate = __dateConverter.toDate(_tmp);
            // The arguments follow the INSERT's column order, from articleId to publicationDate.
            _item = new DBArticle(_tmpArticleId,_tmpPublicationCode,_tmpTitle,_tmpContent,_tmpImageUrl,_tmpUrl,_tmpPublicationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Close and release run even if mapping throws, so the pooled query is returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
