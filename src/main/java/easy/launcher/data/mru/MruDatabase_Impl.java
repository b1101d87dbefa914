/*
 * Backs the store of recently used apps with Room: it describes the entry table, opens the
 * database file and hands out MruDao. createOpenHelper wraps a version-1 delegate in a
 * RoomOpenHelper. The delegate creates the table and its unique index, checks the schema on every
 * open and passes open, create and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches entry, so observers refresh after writes. mruDao creates a single
 * MruDaoImpl for this database object, behind a lock, and shares it afterwards.
 */
package easy.launcher.data.mru;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mru.store.MruDao;
import app.mru.store.MruDaoImpl;

/**
 * Room implementation of MruDatabase, in the form of CpaInstallsDatabase_Impl: one table, entry,
 * with a unique index on component_name. MruDaoImpl converts ComponentName itself, so no
 * converter instance is required.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MruDatabase_Impl extends MruDatabase {
  // Volatile so that the unlocked read in mruDao sees a fully built DAO. It is null until the
  // first call.
  public volatile MruDao _mruDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The trailing hash pair is checked against room_master_table when the file is opened. A
    // different stored identity stops the open rather than using a mismatched schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // All three data columns are NOT NULL, so every row needs a component_name, a launch_count
        // and a launch_ts value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `component_name` TEXT NOT NULL, `launch_count` INTEGER NOT NULL, `launch_ts` INTEGER NOT NULL)");
        // The unique index allows one row per component_name. Repeated launches of the same
        // component must update that row, or rely on the DAO's conflict strategy, rather than add
        // a second row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_entry_component_name` ON `entry` (`component_name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single identity row under the fixed id, even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '782ffe548c735a7630c494472f7b6fb9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Called on a destructive migration. The callbacks are told only after the table has been
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `entry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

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
        // The handle is set and the invalidation tracker started before the callbacks run, so a
        // callback can already query and observe.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before any migration rewrites tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected columns are given as name, type, not-null and primary-key position.
        // Position 1 makes id the only key column, and the three other columns have position 0.
        final HashMap<String, TableInfo.Column> _columnsEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("component_name", new TableInfo.Column("component_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("launch_count", new TableInfo.Column("launch_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("launch_ts", new TableInfo.Column("launch_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntry = new HashSet<TableInfo.Index>(1);
        _indicesEntry.add(new TableInfo.Index("index_entry_component_name", true, Arrays.asList("component_name"), Arrays.asList("ASC")));
        final TableInfo _infoEntry = new TableInfo("entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        // The table on disk must equal the expectation in columns, foreign keys and indices. For
        // example, a missing index or a nullable launch_count returns false with both
        // descriptions, and the open fails.
        final TableInfo _existingEntry = TableInfo.read(db, "entry");
        if (!_infoEntry.equals(_existingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "entry(app.mru.store.MruEntry).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "782ffe548c735a7630c494472f7b6fb9", "d4a293ddceeb214e1f18d2554aa1d7fc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // entry is the only table tracked. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "entry");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database permits main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `entry`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full checkpoint flushes the write-ahead log. VACUUM then
      // compacts the file, but only when no outer transaction is still open, because VACUUM cannot
      // run inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No type converter instances are needed for the DAO.
    _typeConvertersMap.put(MruDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto-migration specs or auto-migrations, so both collections come back empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final MruDao mruDao() {
    // Double-checked locking: the first check avoids the lock on the common path, and the second
    // stops two racing threads from each creating a DAO.
    if (_mruDao != null) {
      return _mruDao;
    } else {
      synchronized(this) {
        if(_mruDao == null) {
          _mruDao = new MruDaoImpl(this);
        }
        return _mruDao;
      }
    }
  }
}
