/*
 * Implements the search filter option DAO on Room's runtime. Every suspend method wraps its work
 * in a Callable handed to CoroutinesRoom.execute, which runs it as a coroutine and resumes the
 * caller with its result. Entities map to rows column by column: nulls stay NULL, booleans become
 * 0 or 1 and filter types go through Converters as strings. Both reads share one shape inside one
 * transaction: a first pass over the cursor collects option ids, one IN query fills the metadata
 * lists for all of them, and a second pass builds each option with its list.
 */
package com.welriria.packages.data.datasource.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welriria.packages.data.datasource.db.Converters;
import com.welriria.packages.data.datasource.db.entities.DBSearchFilter;
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption;
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata;
import com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionWithMetadata;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchFilterOptionDao_Impl implements SearchFilterOptionDao {
  // The database every call runs on and opens transactions on; both prepared statements below
  // belong to it.
  private final RoomDatabase __db;

  // Holds the INSERT and binds an entity's six fields; bind indexes 1 to 6 must follow the column
  // order in the SQL.
  private final EntityInsertionAdapter<DBSearchFilterOption> __insertionAdapterOfDBSearchFilterOption;

  // Reused delete statement: acquire hands out the shared compiled statement and release returns
  // it, so repeated deletes don't compile the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilterType;

  public SearchFilterOptionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSearchFilterOption = new EntityInsertionAdapter<DBSearchFilterOption>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a row that breaks a constraint, such as an id already present, fails the
        // insert with an exception and nothing is written.
        return "INSERT OR ABORT INTO `SearchFilterOption` (`id`,`filterType`,`isSelected`,`value`,`caption`,`count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DBSearchFilterOption entity) {
        // Each nullable field is bound as NULL when absent, so no default number is stored in its
        // place.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The filter type is stored in the string form Converters gives; the queries below convert
        // their argument the same way, so WHERE compares like with like.
        final String _tmp = Converters.INSTANCE.fromDBDBSearchFilterTypeToString(entity.getFilterType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // SQLite has no boolean type: true is 1, false 0, and null stays NULL, so three states
        // survive the round trip.
        final Integer _tmp_1 = entity.isSelected() == null ? null : (entity.isSelected() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        if (entity.getCaption() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCaption());
        }
        if (entity.getCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCount());
        }
      }
    };
    // Created once with the instance; its one placeholder is bound anew on every call.
    this.__preparedStmtOfDeleteByFilterType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchFilterOption WHERE filterType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DBSearchFilterOption option,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful before endTransaction commits; if insertAndReturnId throws,
        // endTransaction runs without it and the insert is rolled back.
        __db.beginTransaction();
        try {
          // The row id SQLite assigned to the new row, the value insert returns to its caller.
          final Long _result = __insertionAdapterOfDBSearchFilterOption.insertAndReturnId(option);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByFilterType(final DBSearchFilter.Type filterType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding; the outer finally releases it even when the delete throws, so
        // the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterType.acquire();
        int _argIndex = 1;
        // Same string form the insert stored; a null string binds NULL, and since = NULL is never
        // true in SQL, nothing is deleted then.
        final String _tmp = Converters.INSTANCE.fromDBDBSearchFilterTypeToString(filterType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        try {
          // Transaction opened after binding and ended before the statement is released; commit
          // happens only if executeUpdateDelete returns.
          __db.beginTransaction();
          try {
            // The count of deleted rows it returns is dropped; a type with no rows is no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFilterType.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<DBSearchFilterOptionWithMetadata>> $completion) {
    final String _sql = "SELECT * FROM SearchFilterOption";
    // Pooled query object with no arguments, handed back by release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DBSearchFilterOptionWithMetadata>>() {
      @Override
      public List<DBSearchFilterOptionWithMetadata> call() throws Exception {
        // One transaction covers the option query and the metadata query, so a write between them
        // can't leave options paired with stale metadata.
        __db.beginTransaction();
        try {
          // true lets Room copy the rows into memory when they don't fit one cursor window.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are looked up by name once per query; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            // Option id to its metadata list; filled by the fetch helper between the two passes.
            final HashMap<Long, ArrayList<DBSearchFilterOptionMetadata>> _collectionMetadata = new HashMap<Long, ArrayList<DBSearchFilterOptionMetadata>>();
            // First pass: one empty list per distinct non-null id; a repeated id keeps its first
            // list and a row without id gets no entry.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMetadata.containsKey(_tmpKey)) {
                  _collectionMetadata.put(_tmpKey, new ArrayList<DBSearchFilterOptionMetadata>());
                }
              }
            }
            // Back before the first row, so the second pass's moveToNext starts at row 0 again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which only looks the lists up.
            __fetchRelationshipSearchFilterMetadataAscomWelririaPackagesDataDatasourceDbEntitiesDBSearchFilterOptionMetadata(_collectionMetadata);
            // Sized for every row, since each row yields exactly one item.
            final List<DBSearchFilterOptionWithMetadata> _result = new ArrayList<DBSearchFilterOptionWithMetadata>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBSearchFilterOptionWithMetadata _item;
              final DBSearchFilterOption _tmpOption;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final DBSearchFilter.Type _tmpFilterType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfFilterType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfFilterType);
              }
              // Reverses the string mapping the insert used.
              _tmpFilterType = Converters.INSTANCE.fromStringToDBDBSearchFilterType(_tmp);
              final Boolean _tmpIsSelected;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
              }
              // Any non-zero integer reads as true, e.g. 2 gives true; NULL gives null.
              _tmpIsSelected = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
              }
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              final Integer _tmpCount;
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              }
              _tmpOption = new DBSearchFilterOption(_tmpId,_tmpFilterType,_tmpIsSelected,_tmpValue,_tmpCaption,_tmpCount);
              final ArrayList<DBSearchFilterOptionMetadata> _tmpMetadataCollection;
              final Long _tmpKey_1;
              // The id is read again as the map key; with no id the item gets a new empty list, so
              // every item has a list.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMetadataCollection = _collectionMetadata.get(_tmpKey_1);
              } else {
                _tmpMetadataCollection = new ArrayList<DBSearchFilterOptionMetadata>();
              }
              _item = new DBSearchFilterOptionWithMetadata(_tmpOption,_tmpMetadataCollection);
              _result.add(_item);
            }
            // Marked successful so endTransaction commits; nothing was written, but without it the
            // read transaction would end rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor closed and pooled query released before the transaction ends in the outer
            // finally, on success or failure.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same two-pass read as getAll, limited to one filter type.
  @Override
  public Object getByFilterType(final DBSearchFilter.Type filterType,
      final Continuation<? super List<DBSearchFilterOptionWithMetadata>> $completion) {
    final String _sql = "SELECT * FROM SearchFilterOption WHERE filterType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the work starts; a null string binds NULL, which matches no row, so the result
    // is an empty list.
    final String _tmp = Converters.INSTANCE.fromDBDBSearchFilterTypeToString(filterType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DBSearchFilterOptionWithMetadata>>() {
      @Override
      public List<DBSearchFilterOptionWithMetadata> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final HashMap<Long, ArrayList<DBSearchFilterOptionMetadata>> _collectionMetadata = new HashMap<Long, ArrayList<DBSearchFilterOptionMetadata>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionMetadata.containsKey(_tmpKey)) {
                  _collectionMetadata.put(_tmpKey, new ArrayList<DBSearchFilterOptionMetadata>());
                }
              }
            }
            // Rewinds for the second pass, as in getAll.
            _cursor.moveToPosition(-1);
            // Fills the lists inside the same transaction as the option query.
            __fetchRelationshipSearchFilterMetadataAscomWelririaPackagesDataDatasourceDbEntitiesDBSearchFilterOptionMetadata(_collectionMetadata);
            final List<DBSearchFilterOptionWithMetadata> _result = new ArrayList<DBSearchFilterOptionWithMetadata>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBSearchFilterOptionWithMetadata _item;
              final DBSearchFilterOption _tmpOption;
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final DBSearchFilter.Type _tmpFilterType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfFilterType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfFilterType);
              }
              _tmpFilterType = Converters.INSTANCE.fromStringToDBDBSearchFilterType(_tmp_1);
              final Boolean _tmpIsSelected;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsSelected)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
              }
              _tmpIsSelected = _tmp_2 == null ? null : _tmp_2 != 0;
              final String _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
              }
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              final Integer _tmpCount;
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              }
              _tmpOption = new DBSearchFilterOption(_tmpId,_tmpFilterType,_tmpIsSelected,_tmpValue,_tmpCaption,_tmpCount);
              final ArrayList<DBSearchFilterOptionMetadata> _tmpMetadataCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                _tmpMetadataCollection = _collectionMetadata.get(_tmpKey_1);
              } else {
                _tmpMetadataCollection = new ArrayList<DBSearchFilterOptionMetadata>();
              }
              _item = new DBSearchFilterOptionWithMetadata(_tmpOption,_tmpMetadataCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No converter classes are listed; Converters is reached directly through its INSTANCE
  // singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the metadata rows whose filterId is its key, using one IN
  // query per batch of keys.
  private void __fetchRelationshipSearchFilterMetadataAscomWelririaPackagesDataDatasourceDbEntitiesDBSearchFilterOptionMetadata(
      final HashMap<Long, ArrayList<DBSearchFilterOptionMetadata>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No ids, e.g. from an empty table, means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than SQLite's bind parameter limit: RelationUtil splits the map into smaller maps
    // and calls this method on each, filling the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipSearchFilterMetadataAscomWelririaPackagesDataDatasourceDbEntitiesDBSearchFilterOptionMetadata(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id, so three ids give "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`filterId`,`value` FROM `SearchFilterMetadata` WHERE `filterId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds ids in key set order to positions 1 to n, matching the placeholders.
      for (Long _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // No copy and no cancellation signal; it runs inside the caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Found by name; -1 means the column is absent, and the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filterId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the column order of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfValue = 2;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Only rows whose filterId has a list in the map are added; any other row is skipped.
        if (_tmpKey != null) {
          final ArrayList<DBSearchFilterOptionMetadata> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DBSearchFilterOptionMetadata _item_1;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpFilterId;
            // Read without a NULL check, since a row with a NULL key was already skipped above.
            _tmpFilterId = _cursor.getLong(_cursorIndexOfFilterId);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Each row becomes one metadata entity appended to its option's list, in cursor order.
            _item_1 = new DBSearchFilterOptionMetadata(_tmpId,_tmpFilterId,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed even if reading a row throws.
      _cursor.close();
    }
  }
}
