/*
 * Supplies the Room machinery for the news database at schema version 6. createOpenHelper wires up
 * a RoomOpenHelper delegate that creates, drops and validates the three tables news_articles,
 * news_categories and news_sources, then hands the configured SQLite helper back to Room. onOpen
 * publishes the database and starts the invalidation tracker from createInvalidationTracker, which
 * watches the same three tables. clearAllTables empties them in one transaction, and newsDao
 * lazily builds one NewsDaoImpl shared by all callers. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package easy.launcher.news.data;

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

import app.news.db.NewsDao;
import app.news.db.NewsDaoImpl;

/**
 * Room implementation of NewsDatabase (schema version 6), in the form of CpaInstallsDatabase_Impl:
 * the tables news_articles, news_categories and news_sources. NewsDaoImpl converts AllowState
 * itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDatabase_Impl extends NewsDatabase {
  // Volatile so that the unlocked read in newsDao sees a DAO fully built by another thread. It
  // stays null until first requested.
  public volatile NewsDao _newsDao;

  // Room compares the delegate's version 6 with the version stored in the file to decide whether
  // to create or migrate. The two strings after the delegate are the identity hash, which
  // createAllTables also writes, and the legacy hash; RoomOpenHelper checks an existing file
  // against these.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Article rows carry copies of their category and source as prefixed columns (category_*,
        // source_*). All of these are nullable here, unlike the matching fields in news_sources,
        // which are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_articles` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `pageUrl` TEXT NOT NULL, `imageUrl` TEXT, `publisher` TEXT, `publisherUrl` TEXT, `publishDate` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `read` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `category_id` INTEGER, `category_label` TEXT, `source_id` INTEGER, `source_numArticles` INTEGER, `source_title` TEXT, `source_mainUrl` TEXT, `source_feedUrl` TEXT, `source_iconUrl` TEXT, `source_allowState` TEXT, `source_clickCount` INTEGER, `source_category_id` INTEGER, `source_category_label` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_categories` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_sources` (`id` INTEGER NOT NULL, `numArticles` INTEGER NOT NULL, `title` TEXT NOT NULL, `mainUrl` TEXT NOT NULL, `feedUrl` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `allowState` TEXT NOT NULL, `clickCount` INTEGER NOT NULL, `category_id` INTEGER, `category_label` TEXT, PRIMARY KEY(`id`))");
        // This is Room's bookkeeping table. INSERT OR REPLACE rewrites the single identity row
        // instead of adding a second one, so later opens can compare the stored hash with the
        // expected one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f030a59ad4a0a5d44a51278fe993b53')");
      }

      // Drops the tables, then tells each registered callback about the destructive migration. IF
      // EXISTS keeps this from failing on a file where a table was never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `news_articles`");
        db.execSQL("DROP TABLE IF EXISTS `news_categories`");
        db.execSQL("DROP TABLE IF EXISTS `news_sources`");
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

      // The database field and the invalidation tracker are set before the user callbacks run, so
      // a callback that queries or registers observers finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's FTS sync triggers before any migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. Tables are checked in the order articles, categories, sources. The first
      // mismatch returns failure with both descriptions, so a later table is only reported once
      // the earlier ones match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNewsArticles = new HashMap<String, TableInfo.Column>(23);
        // The column arguments are name, type affinity, NOT NULL flag, primary-key position (1
        // only for id, 0 elsewhere) and default value. A change to any column in createAllTables
        // needs the same change here, or a freshly created file fails this check.
        _columnsNewsArticles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("publisherUrl", new TableInfo.Column("publisherUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("publishDate", new TableInfo.Column("publishDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("category_label", new TableInfo.Column("category_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_id", new TableInfo.Column("source_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_numArticles", new TableInfo.Column("source_numArticles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_title", new TableInfo.Column("source_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_mainUrl", new TableInfo.Column("source_mainUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_feedUrl", new TableInfo.Column("source_feedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_iconUrl", new TableInfo.Column("source_iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_allowState", new TableInfo.Column("source_allowState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_clickCount", new TableInfo.Column("source_clickCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_category_id", new TableInfo.Column("source_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsArticles.put("source_category_label", new TableInfo.Column("source_category_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsArticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsArticles = new TableInfo("news_articles", _columnsNewsArticles, _foreignKeysNewsArticles, _indicesNewsArticles);
        final TableInfo _existingNewsArticles = TableInfo.read(db, "news_articles");
        if (!_infoNewsArticles.equals(_existingNewsArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "news_articles(app.news.NewsArticleEntity).\n"
                  + " Expected:\n" + _infoNewsArticles + "\n"
                  + " Found:\n" + _existingNewsArticles);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsNewsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsCategories.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsCategories = new TableInfo("news_categories", _columnsNewsCategories, _foreignKeysNewsCategories, _indicesNewsCategories);
        final TableInfo _existingNewsCategories = TableInfo.read(db, "news_categories");
        if (!_infoNewsCategories.equals(_existingNewsCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "news_categories(app.news.NewsCategoryEntity).\n"
                  + " Expected:\n" + _infoNewsCategories + "\n"
                  + " Found:\n" + _existingNewsCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsSources = new HashMap<String, TableInfo.Column>(10);
        _columnsNewsSources.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("numArticles", new TableInfo.Column("numArticles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("mainUrl", new TableInfo.Column("mainUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("allowState", new TableInfo.Column("allowState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsSources.put("category_label", new TableInfo.Column("category_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsSources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsSources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsSources = new TableInfo("news_sources", _columnsNewsSources, _foreignKeysNewsSources, _indicesNewsSources);
        final TableInfo _existingNewsSources = TableInfo.read(db, "news_sources");
        if (!_infoNewsSources.equals(_existingNewsSources)) {
          return new RoomOpenHelper.ValidationResult(false, "news_sources(app.news.NewsSourceEntity).\n"
                  + " Expected:\n" + _infoNewsSources + "\n"
                  + " Found:\n" + _existingNewsSources);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f030a59ad4a0a5d44a51278fe993b53", "a18d07e5cc573be8f77c5e25f75a66e4");
    // The factory from the configuration builds the helper, so the file name and the open callback
    // above reach whichever SQLite implementation the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the three real tables are tracked for
    // changes that query observers react to.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_articles", "news_categories", "news_sources");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either all three tables are emptied or, if an
      // exception occurs, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_articles`");
      _db.execSQL("DELETE FROM `news_categories`");
      _db.execSQL("DELETE FROM `news_sources`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block still checkpoints the write-ahead log and may compact the file even when
      // the deletes failed. VACUUM is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // An empty list for NewsDao tells Room that no converter instances need to be provided for it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are returned, whatever spec map is passed in.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The fast path returns the cached DAO without taking the lock, and
  // the synchronized recheck makes two threads racing on the first call still share one
  // NewsDaoImpl.
  @Override
  public final NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }
}
