/*
 * Creates, opens, checks and clears the local SQLite store behind two tables: SearchFilterOption
 * and SearchFilterMetadata, where each metadata row points to an option row. createOpenHelper
 * hands Room an open callback that creates or drops the tables, turns on foreign keys when a
 * connection opens, and compares the live schema with the expected one. onOpen stores the handle
 * in mDatabase and starts the invalidation tracker built by createInvalidationTracker, which
 * watches both tables. The two DAO getters each build one implementation bound to this database,
 * and clearAllTables empties both tables in one transaction. Each SQL statement goes through
 * SQLiteInstrumentation.execSQL when the handle is a framework SQLiteDatabase, and through the
 * handle's own execSQL otherwise.
 */
package com.welriria.packages.data.datasource.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionDao;
import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionDao_Impl;
import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionMetadataDao;
import com.welriria.packages.data.datasource.db.daos.SearchFilterOptionMetadataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PackagesDataBase: it supplies the open helper, the invalidation tracker,
 * table clearing, converter and migration lists, and lazily built DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PackagesDataBase_Impl extends PackagesDataBase {
  // Starts null and is set once by searchFilterDao; volatile makes a value published inside the
  // synchronized block visible to the unsynchronized first read on other threads.
  private volatile SearchFilterOptionDao _searchFilterOptionDao;

  private volatile SearchFilterOptionMetadataDao _searchFilterOptionMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hash strings passed after the delegate are
    // handed to RoomOpenHelper, which checks them against the identity hash that createAllTables
    // writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The cast through Object lets the instanceof compile even though SupportSQLiteDatabase
        // and SQLiteDatabase are unrelated types; both branches run the same SQL, so only the call
        // path differs.
        if ((Object) db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "CREATE TABLE IF NOT EXISTS `SearchFilterOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterType` TEXT NOT NULL, `isSelected` INTEGER, `value` TEXT NOT NULL, `caption` TEXT, `count` INTEGER)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilterOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterType` TEXT NOT NULL, `isSelected` INTEGER, `value` TEXT NOT NULL, `caption` TEXT, `count` INTEGER)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          // The child table refers to SearchFilterOption.id with ON DELETE CASCADE, so deleting an
          // option row also deletes its metadata rows, but only while foreign keys are on (see
          // onOpen).
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "CREATE TABLE IF NOT EXISTS `SearchFilterMetadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterId` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`filterId`) REFERENCES `SearchFilterOption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `SearchFilterMetadata` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filterId` INTEGER NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`filterId`) REFERENCES `SearchFilterOption`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "CREATE INDEX IF NOT EXISTS `index_SearchFilterMetadata_filterId` ON `SearchFilterMetadata` (`filterId`)");
        } else {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_SearchFilterMetadata_filterId` ON `SearchFilterMetadata` (`filterId`)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          // room_master_table holds the schema identity hash that Room reads back on later opens
          // to detect a schema that no longer matches.
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on the fixed id keeps a single row, so running createAllTables again
          // overwrites the hash instead of adding a duplicate.
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '179e1217ac9c75076cd3ee62f8b0038a')");
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '179e1217ac9c75076cd3ee62f8b0038a')");
        }
      }

      // Drops both tables, then tells each registered callback about the destructive migration; IF
      // EXISTS makes it harmless when a table is already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        if ((Object) db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "DROP TABLE IF EXISTS `SearchFilterOption`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `SearchFilterOption`");
        }
        if ((Object) db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "DROP TABLE IF EXISTS `SearchFilterMetadata`");
        } else {
          db.execSQL("DROP TABLE IF EXISTS `SearchFilterMetadata`");
        }
        // mCallbacks may be null when no callbacks were registered, so each callback loop checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only once, after the tables are first created, and just forwards to the registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Storing the handle before anything else lets the base class and the tracker started
        // below use this connection.
        mDatabase = db;
        if ((Object) db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)db, "PRAGMA foreign_keys = ON");
        } else {
          db.execSQL("PRAGMA foreign_keys = ON");
        }
        // Sets up table change tracking on this connection before the callbacks below run, so
        // observers of either table can be notified.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes FTS sync triggers through DBUtil.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file; the first table that differs produces a failed result whose message
      // shows both shapes.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSearchFilterOption = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // origin; for example id is INTEGER, nullable, position 1 in the key and has no default.
        _columnsSearchFilterOption.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterOption.put("filterType", new TableInfo.Column("filterType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterOption.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterOption.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterOption.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterOption.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchFilterOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchFilterOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchFilterOption = new TableInfo("SearchFilterOption", _columnsSearchFilterOption, _foreignKeysSearchFilterOption, _indicesSearchFilterOption);
        // Reads the real columns, foreign keys and indices from the open database, so a file left
        // by another schema fails the equals check just below.
        final TableInfo _existingSearchFilterOption = TableInfo.read(db, "SearchFilterOption");
        if (!_infoSearchFilterOption.equals(_existingSearchFilterOption)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchFilterOption(com.welriria.packages.data.datasource.db.entities.DBSearchFilterOption).\n"
                  + " Expected:\n" + _infoSearchFilterOption + "\n"
                  + " Found:\n" + _existingSearchFilterOption);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchFilterMetadata = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchFilterMetadata.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterMetadata.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchFilterMetadata.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchFilterMetadata = new HashSet<TableInfo.ForeignKey>(1);
        // Expects one foreign key to SearchFilterOption with CASCADE on delete and NO ACTION on
        // update, from filterId to id, matching the CREATE TABLE in createAllTables.
        _foreignKeysSearchFilterMetadata.add(new TableInfo.ForeignKey("SearchFilterOption", "CASCADE", "NO ACTION", Arrays.asList("filterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSearchFilterMetadata = new HashSet<TableInfo.Index>(1);
        // Expects a non-unique index on filterId in ascending order, named exactly as in
        // createAllTables; a different name or order fails validation.
        _indicesSearchFilterMetadata.add(new TableInfo.Index("index_SearchFilterMetadata_filterId", false, Arrays.asList("filterId"), Arrays.asList("ASC")));
        final TableInfo _infoSearchFilterMetadata = new TableInfo("SearchFilterMetadata", _columnsSearchFilterMetadata, _foreignKeysSearchFilterMetadata, _indicesSearchFilterMetadata);
        final TableInfo _existingSearchFilterMetadata = TableInfo.read(db, "SearchFilterMetadata");
        if (!_infoSearchFilterMetadata.equals(_existingSearchFilterMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchFilterMetadata(com.welriria.packages.data.datasource.db.entities.DBSearchFilterOptionMetadata).\n"
                  + " Expected:\n" + _infoSearchFilterMetadata + "\n"
                  + " Found:\n" + _existingSearchFilterMetadata);
        }
        // Both tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "179e1217ac9c75076cd3ee62f8b0038a", "7520c06825324b1c25bdb55e44f6c9c3");
    // Builds the open-helper configuration with the context and database name from the Room
    // configuration and with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration chooses the concrete helper that will call the
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks only the two entity tables, with no shadow tables and no views, so only writes to these
  // tables reach observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchFilterOption","SearchFilterMetadata");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        // Deferring foreign key checks to commit means no constraint error is raised while the
        // parent table is emptied before the child; by commit both tables are empty.
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)_db, "PRAGMA defer_foreign_keys = TRUE");
      } else {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)_db, "DELETE FROM `SearchFilterOption`");
      } else {
        _db.execSQL("DELETE FROM `SearchFilterOption`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)_db, "DELETE FROM `SearchFilterMetadata`");
      } else {
        _db.execSQL("DELETE FROM `SearchFilterMetadata`");
      }
      // Without this mark, endTransaction in the finally block rolls both deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint so the deletions reach the main database file; the returned
      // cursor is closed at once so it is not leaked.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          com.newrelic.agent.android.instrumentation.SQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase)(Object)_db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can supply them before the DAOs are built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchFilterOptionDao.class, SearchFilterOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchFilterOptionMetadataDao.class, SearchFilterOptionMetadataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist at schema version 1, so an empty list is returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second
  // check inside the lock stops two threads that both saw null from building two instances.
  @Override
  public SearchFilterOptionDao searchFilterDao() {
    if (_searchFilterOptionDao != null) {
      return _searchFilterOptionDao;
    } else {
      synchronized(this) {
        if(_searchFilterOptionDao == null) {
          _searchFilterOptionDao = new SearchFilterOptionDao_Impl(this);
        }
        return _searchFilterOptionDao;
      }
    }
  }

  // Same lazy pattern as searchFilterDao, sharing the lock on this database object, so the two
  // getters never build their DAOs at the same time.
  @Override
  public SearchFilterOptionMetadataDao searchFilterMetadataDao() {
    if (_searchFilterOptionMetadataDao != null) {
      return _searchFilterOptionMetadataDao;
    } else {
      synchronized(this) {
        if(_searchFilterOptionMetadataDao == null) {
          _searchFilterOptionMetadataDao = new SearchFilterOptionMetadataDao_Impl(this);
        }
        return _searchFilterOptionMetadataDao;
      }
    }
  }
}
