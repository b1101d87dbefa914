/*
 * Room database implementation for a single table, cpa_install, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the table, drops it on destructive
 * migration and checks the live schema against the expected columns when the database opens. Room
 * callbacks are forwarded at create, open and destructive migration. The invalidation tracker
 * watches cpa_install. clearAllTables empties that table inside a transaction, then checkpoints
 * and compacts the file, and getDao lazily builds one shared DAO instance.
 */
package easy.launcher.cpa.installs;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics2.CpaInstallDao;
import app.analytics2.CpaInstallDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CpaInstallsDatabase_Impl extends CpaInstallsDatabase {
  // Volatile so the first null check in getDao, done without the lock, sees a fully built DAO
  // published by another thread.
  public volatile CpaInstallDaoImpl _daoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. Raising it without a migration sends
    // Room through dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and id is the primary key with no AUTOINCREMENT. IF NOT EXISTS
        // makes rerunning this on an existing file harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cpa_install` (`id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `click_ms` INTEGER NOT NULL, `install_ms` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares on later opens. It must equal the
        // first hash string passed with the delegate below, or the open is treated as a schema
        // mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd991f685fd64c4d07d50746e4f52b054')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only cpa_install is dropped here. Registered callbacks are then told about the
        // destructive migration so they can react.
        db.execSQL("DROP TABLE IF EXISTS `cpa_install`");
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
        // mDatabase is set and the invalidation tracker is initialised before user callbacks run,
        // so a callback that queries through Room finds both ready.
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
        // Removes FTS sync triggers before migration steps run, so those steps can change tables
        // without the triggers firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCpaInstall = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary-key position: 1 for id and 0 for the other columns.
        // The third argument is notNull, matching the CREATE statement.
        _columnsCpaInstall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCpaInstall.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCpaInstall.put("click_ms", new TableInfo.Column("click_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCpaInstall.put("install_ms", new TableInfo.Column("install_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCpaInstall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCpaInstall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCpaInstall = new TableInfo("cpa_install", _columnsCpaInstall, _foreignKeysCpaInstall, _indicesCpaInstall);
        final TableInfo _existingCpaInstall = TableInfo.read(db, "cpa_install");
        // TableInfo.read reflects the table as it exists on disk. Any difference in columns,
        // types, nullability, keys or indices fails validation, and the failure message prints
        // both descriptions.
        if (!_infoCpaInstall.equals(_existingCpaInstall)) {
          return new RoomOpenHelper.ValidationResult(false, "cpa_install(easy.launcher.cpa.installs.model.CpaInstallEntity).\n"
                  + " Expected:\n" + _infoCpaInstall + "\n"
                  + " Found:\n" + _existingCpaInstall);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d991f685fd64c4d07d50746e4f52b054", "3f35037afd364d03c080709e913c777a");
    // The database file name comes from the Room configuration. The callback above is what links
    // this helper to schema creation and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only cpa_install is observed. The empty maps mean there are no FTS shadow tables and no
    // views whose changes need mapping to base tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cpa_install");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and vacuum below do
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cpa_install`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint sees the committed delete. VACUUM is attempted
      // only when no outer transaction is open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(CpaInstallDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns empty, because the database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns empty, because there are no auto-migrations.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final CpaInstallDao getDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating an instance.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        if(_daoImpl == null) {
          _daoImpl = new CpaInstallDaoImpl(this);
        }
        return _daoImpl;
      }
    }
  }
}
