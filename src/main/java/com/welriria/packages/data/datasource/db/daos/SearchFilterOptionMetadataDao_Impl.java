/*
 * Room implementation of SearchFilterOptionMetadataDao. The constructor builds one insertion
 * adapter that holds the INSERT for the SearchFilterMetadata table. insertAll passes the whole
 * list to that adapter inside one transaction, run through CoroutinesRoom.
 */
package com.welriria.packages.data.datasource.db.daos;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchFilterOptionMetadataDao_Impl implements SearchFilterOptionMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DBSearchFilterOptionMetadata> __insertionAdapterOfDBSearchFilterOptionMetadata;

  public SearchFilterOptionMetadataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused by every insertAll. Its bind order must match the
    // statement: id, filterId and value fill placeholders 1, 2 and 3.
    this.__insertionAdapterOfDBSearchFilterOptionMetadata = new EntityInsertionAdapter<DBSearchFilterOptionMetadata>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR ABORT, a conflicting row, such as a repeated id, fails the statement with
        // an exception instead of replacing or skipping it.
        return "INSERT OR ABORT INTO `SearchFilterMetadata` (`id`,`filterId`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DBSearchFilterOptionMetadata entity) {
        // A null id is bound as SQL NULL, because passing it to bindLong would fail when the Long
        // is unboxed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getFilterId());
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<DBSearchFilterOptionMetadata> metadata,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction off the caller's thread, and
    // the caller suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSearchFilterOptionMetadata.insert(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful was not reached, for example because an insert threw,
          // endTransaction rolls back the whole batch, so a list is stored entirely or not at all.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every bound column is a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
