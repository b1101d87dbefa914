/*
 * Stores news sources and articles in the SQLite tables news_sources and news_articles through
 * Room, and reads them back as entity objects. Writes pass through one of two insertion adapters
 * built in the constructor, each run in its own transaction. Because they use INSERT OR REPLACE,
 * every insert or update method rewrites whole rows. Each article row carries a flattened copy of
 * its category and of its source (including the source's own category), written in bind and
 * rebuilt on every read. Reads come in two forms: one-shot suspend methods that release their
 * query object after a single run, and LiveData forms that re-run the same query whenever their
 * table changes. AllowState values travel as their constant names through a pair of static
 * converters shared by writes, query parameters and reads.
 */
package app.news.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.news.AllowState;
import app.news.NewsArticleEntity;
import app.news.NewsCategoryEntity;
import app.news.NewsSourceEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements NewsDao on one RoomDatabase, with the SQL for each method held inline as a string.
 * Rows are mapped column by column by name, so a column renamed in a table but not in these
 * strings fails at run time in getColumnIndexOrThrow, before any row is mapped.
 */
@SuppressWarnings("unchecked")
public final class NewsDaoImpl extends NewsDao {
  /**
   * The database every method runs against. One-shot reads and writes pass it to
   * CoroutinesRoom.execute, LiveData reads use its invalidation tracker, and both insertion
   * adapters are bound to it.
   */
  @NonNull
  public final RoomDatabase database;

  /**
   * Writes NewsSourceEntity rows. insertSources, update(source) and updateSources all call it, so
   * those three run identical SQL and differ only in how many entities they pass.
   */
  @NonNull
  public final EntityInsertionAdapter<NewsSourceEntity> sourceInsertionAdapter;

  /**
   * Writes NewsArticleEntity rows together with their embedded category and source copy;
   * insertArticles and update(article) both go through it.
   */
  @NonNull
  public final EntityInsertionAdapter<NewsArticleEntity> articleInsertionAdapter;

  /**
   * Builds both adapters once per instance. An adapter only describes the statement text and how
   * to bind one entity; it touches the database only when its insert method is called.
   */
  public NewsDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // createQuery supplies the statement text, and bind fills the ten placeholders for one source.
    // When insert is given an array, it calls bind once per element against the same statement.
    this.sourceInsertionAdapter = new EntityInsertionAdapter<NewsSourceEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE means that when a new row collides with an existing one on a unique or
        // primary key, SQLite deletes the old row and writes the new one, so this one statement
        // serves the insert and the update methods alike. The column list fixes the placeholder
        // numbers used in bind: id is 1, allowState is 7 and category_label is 10.
        return "INSERT OR REPLACE INTO `news_sources` (`id`,`numArticles`,`title`,`mainUrl`,`feedUrl`,`iconUrl`,`allowState`,`clickCount`,`category_id`,`category_label`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 10 in the order of the column list above. Changing that list
      // without renumbering here would put values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NewsSourceEntity entity) {
        // id and numArticles are bound as numbers without a null test, so rows written by this
        // adapter never hold NULL in these two columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumArticles());
        // bindString does not take null, so each nullable text field is tested first and a missing
        // value is stored as SQL NULL. Reads turn NULL back into null, which keeps a null title
        // distinct from an empty string after a round trip.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getMainUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMainUrl());
        }
        if (entity.getFeedUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFeedUrl());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconUrl());
        }
        // The enum is stored as its constant name; for example, BLOCKED becomes "BLOCKED". There
        // is no null branch here, so every source needs a non-null allowState; otherwise the
        // converter's switch throws and the surrounding transaction is ended without commit.
        final String _tmp = __AllowState_allowStateToString(entity.getAllowState());
        statement.bindString(7, _tmp);
        // clickCount is bound as a plain number; getMostClickedSources later filters and sorts on
        // this column.
        statement.bindLong(8, entity.getClickCount());
        // The category is flattened into the two columns category_id and category_label of this
        // same row.
        final NewsCategoryEntity _tmpCategory = entity.getCategory();
        // A present category always writes its id. On read, a non-NULL category_id alone is enough
        // to rebuild a category object, even when the label is NULL.
        if (_tmpCategory != null) {
          statement.bindLong(9, _tmpCategory.getId());
          if (_tmpCategory.getLabel() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpCategory.getLabel());
          }
        } else {
          // A missing category writes NULL into both columns. The read side treats that pair of
          // NULLs, and only that pair, as no category.
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    // Binds 23 placeholders per article: the article's own fields, its category, and a full copy
    // of its source including the source's category.
    this.articleInsertionAdapter = new EntityInsertionAdapter<NewsArticleEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Columns 1 to 11 are the article's own fields, 12 and 13 its category, 14 to 21 the
        // source's fields with a source_ prefix, and 22 and 23 the source's category. Because this
        // is INSERT OR REPLACE, writing an article again rewrites every one of these columns,
        // including the copied source data.
        return "INSERT OR REPLACE INTO `news_articles` (`id`,`title`,`summary`,`pageUrl`,`imageUrl`,`publisher`,`publisherUrl`,`publishDate`,`followed`,`read`,`seen`,`category_id`,`category_label`,`source_id`,`source_numArticles`,`source_title`,`source_mainUrl`,`source_feedUrl`,`source_iconUrl`,`source_allowState`,`source_clickCount`,`source_category_id`,`source_category_label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NewsArticleEntity entity) {
        // Placeholder numbers here must follow the column list in createQuery; for example,
        // summary is 3 and publishDate is 8.
        statement.bindLong(1, entity.getId());
        // Nullable text uses the same null handling as in the source adapter: a missing value goes
        // in as SQL NULL, because bindString rejects null.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSummary());
        }
        if (entity.getPageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPageUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        if (entity.getPublisher() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPublisher());
        }
        if (entity.getPublisherUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPublisherUrl());
        }
        // publishDate is stored as a raw long with no conversion. The column holds whatever unit
        // the entity uses, and reads return that same number.
        statement.bindLong(8, entity.getPublishDate());
        // Booleans are stored as integers, true as 1 and false as 0. The followed, read and seen
        // filters in the queries below compare with = 1, which matches exactly the rows this
        // adapter wrote with true.
        final int _tmp = entity.getFollowed() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getRead() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.getSeen() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // The article's category uses the same two-column scheme as the source adapter, here at
        // placeholders 12 and 13.
        final NewsCategoryEntity _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          statement.bindLong(12, _tmpCategory.getId());
          if (_tmpCategory.getLabel() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpCategory.getLabel());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The source is copied into the article row field by field, not referenced by id alone.
        // Later writes to the news_sources row do not reach this copy until the article itself is
        // written again.
        final NewsSourceEntity _tmpSource = entity.getSource();
        // A present source writes its id and numArticles as numbers, so source_id is non-NULL and
        // the read side will rebuild a source object.
        if (_tmpSource != null) {
          statement.bindLong(14, _tmpSource.getId());
          statement.bindLong(15, _tmpSource.getNumArticles());
          if (_tmpSource.getTitle() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpSource.getTitle());
          }
          if (_tmpSource.getMainUrl() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpSource.getMainUrl());
          }
          if (_tmpSource.getFeedUrl() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpSource.getFeedUrl());
          }
          if (_tmpSource.getIconUrl() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpSource.getIconUrl());
          }
          // Inside a present source, allowState is bound without a null branch. A stored copy
          // therefore always holds one of the converter's names, and the read side relies on that
          // when it converts source_allowState without a NULL test.
          final String _tmp_3 = __AllowState_allowStateToString(_tmpSource.getAllowState());
          statement.bindString(20, _tmp_3);
          statement.bindLong(21, _tmpSource.getClickCount());
          // The source's own category nests one level deeper, at placeholders 22 and 23, with the
          // same NULL-pair rule as the article's category.
          final NewsCategoryEntity _tmpSourceCategory = _tmpSource.getCategory();
          if (_tmpSourceCategory != null) {
            statement.bindLong(22, _tmpSourceCategory.getId());
            if (_tmpSourceCategory.getLabel() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpSourceCategory.getLabel());
            }
          } else {
            // A source without a category leaves 22 and 23 NULL while 14 to 21 are filled; on
            // read, the source is rebuilt with a null category.
            statement.bindNull(22);
            statement.bindNull(23);
          }
        } else {
          // With no source at all, every one of the ten source columns is NULL, the numeric ones
          // included. That all-NULL pattern is exactly what the read side takes to mean no source.
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
  }

  /**
   * Turns an AllowState into the text stored in allowState columns and bound as a query parameter.
   * The switch names three constants; any other constant reaches default and throws
   * IllegalArgumentException. A null argument makes the switch itself throw NullPointerException.
   */
  public static String __AllowState_allowStateToString(
      @NonNull final AllowState _value) {
    switch (_value) {
      case ALLOWED: return "ALLOWED";
      case BLOCKED: return "BLOCKED";
      case FOLLOWED: return "FOLLOWED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Turns stored text back into an AllowState by matching the exact, case-sensitive names written
   * by the converter above. For example, "FOLLOWED" gives FOLLOWED, while "followed" or any other
   * text throws IllegalArgumentException. A null string makes the switch throw
   * NullPointerException before any case is tried.
   */
  public static AllowState __AllowState_stringToAllowState(final NewsDaoImpl dao,
      @NonNull final String _value) {
    switch (_value) {
      case "ALLOWED": return AllowState.ALLOWED;
      case "BLOCKED": return AllowState.BLOCKED;
      case "FOLLOWED": return AllowState.FOLLOWED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes all given sources in one transaction: either every row lands or, if any insert throws,
   * none do. An empty array runs no statement and commits an empty transaction. If two elements
   * collide on a unique key, the later one wins, because its insert replaces the row the earlier
   * one wrote.
   */
  @Override
  public Object insertSources(final NewsSourceEntity[] sources,
      final Continuation<? super Unit> $completion) {
    // Passing true marks this as a transactional write for CoroutinesRoom. The Object return and
    // the Continuation parameter are how a Kotlin suspend function appears from Java: the caller
    // suspends until the callable finishes or throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is opened before the first insert so that the whole array forms one unit
        // of work.
        database.beginTransaction();
        try {
          sourceInsertionAdapter.insert(sources);
          // The transaction is marked for commit only after every row has been inserted. An
          // exception from insert skips this line, so endTransaction rolls back the rows already
          // written.
          database.setTransactionSuccessful();
          // The value handed back on success is always Unit.INSTANCE; row ids from the insert are not
          // returned.
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is never left open; it commits only
          // if setTransactionSuccessful was reached.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Applies the same transaction pattern as insertSources to articles. Each row carries the
   * article's category and a full copy of its source as they are in memory at the time of the
   * call.
   */
  @Override
  public Object insertArticles(final NewsArticleEntity[] articles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each article in the array is bound and executed in turn. A failure part way leaves
          // nothing behind, since the transaction then ends without being marked successful.
          articleInsertionAdapter.insert(articles);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores one article through the article insertion adapter, so the row is written whether or
   * not the article was stored before.
   */
  @Override
  public Object update(final NewsArticleEntity article, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Even a single insert is wrapped in a transaction, with the same begin, mark and end
        // order as the array writers.
        database.beginTransaction();
        try {
          // Every column is rewritten from this one object. A field that is out of date in memory,
          // such as a read flag changed elsewhere in the meantime, overwrites the stored value.
          articleInsertionAdapter.insert(article);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores one source through the source insertion adapter, the same way as update(article).
   */
  @Override
  public Object update(final NewsSourceEntity source, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same transaction wrapping as update(article), here around a single source.
        database.beginTransaction();
        try {
          // Only the news_sources row changes. Article rows that hold a copy of this source keep
          // their old copy.
          sourceInsertionAdapter.insert(source);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores the given sources in one transaction, as insertSources does.
   */
  @Override
  public Object updateSources(final NewsSourceEntity[] sources,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Behaves exactly like insertSources, including the all-or-nothing rollback and the
          // later-wins rule for duplicates within the array.
          sourceInsertionAdapter.insert(sources);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads every article, with no WHERE and no ORDER BY, so the list comes in whatever order SQLite
   * returns rows and callers should not rely on it. Each row becomes a NewsArticleEntity with its
   * category and source rebuilt from the flattened columns.
   */
  @Override
  public Object getArticles(final Continuation<? super List<NewsArticleEntity>> $completion) {
    final String _sql = "SELECT * FROM news_articles";
    // Takes a pooled query object sized for zero arguments; the finally block below hands it back
    // to the pool after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new cancellation signal is created for each call and handed to CoroutinesRoom.execute
    // together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside any transaction; the caller suspends until the list is
    // built or an exception propagates.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsArticleEntity>>() {
      @Override
      @NonNull
      public List<NewsArticleEntity> call() throws Exception {
        // The cursor is read in place, with no copy (maybeCopy is false). It must be closed, which
        // the finally block does.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the table's physical
          // column order does not matter. A column missing from the table makes
          // getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          // Builds one entity per row; moveToNext returns false after the last row, which ends the
          // loop.
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // NULL text becomes null, while an empty string stays an empty string, so the two
            // remain distinct.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            // publishDate comes back as the same raw long that bind stored; no unit conversion
            // happens here.
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            // Any nonzero integer reads as true: 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            // The category is rebuilt unless both of its columns are NULL. For example, (5, NULL)
            // gives category 5 with a null label, while (NULL, NULL) gives no category. This
            // mirrors bind, which writes the NULL pair only for a missing category.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            // The source is rebuilt when any one of its ten columns is non-NULL. Only the all-NULL
            // pattern that bind writes for a missing source produces null here.
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              // There is no NULL test here: the converter expects one of its three names, which
              // bind always writes whenever a source is present.
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              // The source's nested category follows the same both-NULL rule, applied to
              // source_category_id and source_category_label.
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              // The constructor takes the category before allowState and clickCount, which is not
              // the column order. Arguments follow the constructor's order, not the column list.
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            // The constructor order differs from the columns here as well: category and source
            // come before the followed, read and seen flags.
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even when mapping
          // throws, for example on an unknown allowState name.
          _cursor.close();
          // The query object goes back to Room's pool; this method does not use it again.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getArticles. It re-runs the same query whenever news_articles is invalidated
   * and posts a fresh list. A change to news_sources alone does not re-run it, and the article
   * rows keep their own copy of source data, so an updated source shows up here only after the
   * articles themselves are rewritten.
   */
  @Override
  public LiveData<List<NewsArticleEntity>> getArticlesLiveData() {
    // Same SQL as getArticles, but this statement lives as long as the LiveData instead of a
    // single call.
    final String _sql = "SELECT * FROM news_articles";
    // Acquired once per LiveData and reused for every re-run of the query, so it is released in
    // finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches news_articles. Each invalidation of that table re-runs the callable
    // while the LiveData is active, and the new list is posted to observers. The false flag runs
    // each computation outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_articles"}, false, new Callable<List<NewsArticleEntity>>() {
      @Override
      @Nullable
      public List<NewsArticleEntity> call() throws Exception {
        // Each run opens a new cursor over the same reused statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          // Each run builds a new list, so observers receive a fresh object every time rather than
          // a changed one.
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          // The row mapping matches getArticles field for field, so one-shot and live reads return
          // equal entities for the same rows.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for the next run triggered
          // by an invalidation.
          _cursor.close();
        }
      }

      // Releases the shared query object when the garbage collector finalizes this callable. That
      // happens at an unspecified time after the LiveData is no longer reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads only the articles whose followed column equals 1, in unspecified order.
   */
  @Override
  public Object getFollowedArticles(final Continuation<? super List<NewsArticleEntity>> $completion) {
    // The literal 1 matches the value bind writes for true; rows written with false hold 0 and are
    // left out.
    final String _sql = "SELECT * FROM news_articles WHERE followed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsArticleEntity>>() {
      @Override
      @NonNull
      public List<NewsArticleEntity> call() throws Exception {
        // Cursor handling and row mapping are the same as in getArticles; only the WHERE clause
        // differs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          // An empty list means no stored article is followed.
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            // Every row that passes the filter holds 1 here, so _tmpFollowed is true for all
            // returned articles.
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to the pool after this single run, as in every one-shot read
          // in this class.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getFollowedArticles, re-run on each invalidation of news_articles. An article
   * whose followed flag is written back as false drops out of the next posted list.
   */
  @Override
  public LiveData<List<NewsArticleEntity>> getFollowedArticlesLiveData() {
    final String _sql = "SELECT * FROM news_articles WHERE followed = 1";
    // Shared across re-runs and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only news_articles is tracked, as in getArticlesLiveData.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_articles"}, false, new Callable<List<NewsArticleEntity>>() {
      @Override
      @Nullable
      public List<NewsArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement is kept for the next one.
          _cursor.close();
        }
      }

      // Released at finalize time, as in getArticlesLiveData; until then the query object stays
      // out of the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the sources whose allowState equals the given state, in unspecified order. The state is
   * converted and bound on the calling thread before the query is dispatched, so a state the
   * converter cannot handle throws at the call rather than inside the coroutine.
   */
  @Override
  public Object getSourcesByAllowState(final AllowState allowState,
      final Continuation<? super List<NewsSourceEntity>> $completion) {
    final String _sql = "SELECT * FROM news_sources WHERE allowState = ?";
    // Pooled query object sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, and this query has only one.
    int _argIndex = 1;
    // For example, ALLOWED binds the text "ALLOWED", the same text the source adapter writes into
    // allowState. The equality test therefore matches the rows stored through that adapter.
    final String _tmp = __AllowState_allowStateToString(allowState);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsSourceEntity>>() {
      @Override
      @NonNull
      public List<NewsSourceEntity> call() throws Exception {
        // The bound argument stays on the statement, so the query runs with the state passed at
        // the call.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The columns are looked up by their unprefixed names, since this reads news_sources
          // directly rather than an article's copy.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "numArticles");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
          final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "allowState");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          // An empty list means no source currently has the requested state.
          final List<NewsSourceEntity> _result = new ArrayList<NewsSourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsSourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNumArticles;
            _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMainUrl;
            if (_cursor.isNull(_cursorIndexOfMainUrl)) {
              _tmpMainUrl = null;
            } else {
              _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
            }
            final String _tmpFeedUrl;
            if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
              _tmpFeedUrl = null;
            } else {
              _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final AllowState _tmpAllowState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAllowState);
            // Every returned row's allowState equals the bound name, so this converts back to the
            // requested state.
            _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_1);
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final NewsCategoryEntity _tmpCategory;
            // The source's category follows the same both-NULL rule as an article's category.
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            // The constructor order applies here as well: the category comes before allowState and
            // clickCount.
            _item = new NewsSourceEntity(_tmpId,_tmpNumArticles,_tmpTitle,_tmpMainUrl,_tmpFeedUrl,_tmpIconUrl,_tmpCategory,_tmpAllowState,_tmpClickCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releases the statement, with its bound argument, after the single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getSourcesByAllowState. The state is bound once, when the LiveData is created, so
   * observing a different state needs a new call.
   */
  @Override
  public LiveData<List<NewsSourceEntity>> getSourcesByAllowStateLiveData(
      final AllowState allowState) {
    final String _sql = "SELECT * FROM news_sources WHERE allowState = ?";
    // One-argument query object kept for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __AllowState_allowStateToString(allowState);
    // The bound value persists across re-runs because the same statement object is reused for each
    // run.
    _statement.bindString(_argIndex, _tmp);
    // Watches news_sources, so a write to any source, matching or not, re-runs the query. A source
    // whose state changes away from the bound one is missing from the next list.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_sources"}, false, new Callable<List<NewsSourceEntity>>() {
      @Override
      @Nullable
      public List<NewsSourceEntity> call() throws Exception {
        // Each invalidation opens a new cursor over the already-bound statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "numArticles");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
          final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "allowState");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final List<NewsSourceEntity> _result = new ArrayList<NewsSourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsSourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNumArticles;
            _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMainUrl;
            if (_cursor.isNull(_cursorIndexOfMainUrl)) {
              _tmpMainUrl = null;
            } else {
              _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
            }
            final String _tmpFeedUrl;
            if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
              _tmpFeedUrl = null;
            } else {
              _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final AllowState _tmpAllowState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfAllowState);
            _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_1);
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            _item = new NewsSourceEntity(_tmpId,_tmpNumArticles,_tmpTitle,_tmpMainUrl,_tmpFeedUrl,_tmpIconUrl,_tmpCategory,_tmpAllowState,_tmpClickCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement and its binding are kept.
          _cursor.close();
        }
      }

      // Hands the bound query object back to the pool only when the garbage collector finalizes
      // this callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the sources with a positive click count, highest first. For example, counts 5, 0 and
   * 12 give a list with 12 first and 5 second, and the source with 0 left out. Sources with equal
   * counts come back in no defined relative order.
   */
  @Override
  public Object getMostClickedSources(final Continuation<? super List<NewsSourceEntity>> $completion) {
    // clickCount > 0 excludes never-clicked sources, and DESC puts the largest count first.
    final String _sql = "SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsSourceEntity>>() {
      @Override
      @NonNull
      public List<NewsSourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "numArticles");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
          final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "allowState");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          // An empty list means no stored source has a count above zero.
          final List<NewsSourceEntity> _result = new ArrayList<NewsSourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsSourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNumArticles;
            _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMainUrl;
            if (_cursor.isNull(_cursorIndexOfMainUrl)) {
              _tmpMainUrl = null;
            } else {
              _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
            }
            final String _tmpFeedUrl;
            if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
              _tmpFeedUrl = null;
            } else {
              _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final AllowState _tmpAllowState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAllowState);
            _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp);
            final int _tmpClickCount;
            // Every row that passes the filter holds a count above zero.
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            // The list keeps the cursor's order, so the descending sort from the SQL carries
            // through to the caller.
            _item = new NewsSourceEntity(_tmpId,_tmpNumArticles,_tmpTitle,_tmpMainUrl,_tmpFeedUrl,_tmpIconUrl,_tmpCategory,_tmpAllowState,_tmpClickCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, like the other one-shot reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getMostClickedSources. It re-runs on any news_sources change, so a click on a source
   * not yet listed makes it appear once its count passes zero.
   */
  @Override
  public LiveData<List<NewsSourceEntity>> getMostClickedSourcesLiveData() {
    final String _sql = "SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC";
    // Kept for re-runs and released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches news_sources only. A source written through update(source) or updateSources with a
    // new count triggers a re-run and a re-sorted list.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_sources"}, false, new Callable<List<NewsSourceEntity>>() {
      @Override
      @Nullable
      public List<NewsSourceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "numArticles");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainUrl");
          final int _cursorIndexOfFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feedUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "allowState");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          // Each run builds a new list in the current count order.
          final List<NewsSourceEntity> _result = new ArrayList<NewsSourceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsSourceEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNumArticles;
            _tmpNumArticles = _cursor.getInt(_cursorIndexOfNumArticles);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMainUrl;
            if (_cursor.isNull(_cursorIndexOfMainUrl)) {
              _tmpMainUrl = null;
            } else {
              _tmpMainUrl = _cursor.getString(_cursorIndexOfMainUrl);
            }
            final String _tmpFeedUrl;
            if (_cursor.isNull(_cursorIndexOfFeedUrl)) {
              _tmpFeedUrl = null;
            } else {
              _tmpFeedUrl = _cursor.getString(_cursorIndexOfFeedUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final AllowState _tmpAllowState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAllowState);
            _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp);
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            _item = new NewsSourceEntity(_tmpId,_tmpNumArticles,_tmpTitle,_tmpMainUrl,_tmpFeedUrl,_tmpIconUrl,_tmpCategory,_tmpAllowState,_tmpClickCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement survives for the next invalidation.
          _cursor.close();
        }
      }

      // Releases the query object at finalize time, like the other live reads.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads only the articles with read = 1, in unspecified order.
   */
  @Override
  public Object getReadArticles(final Continuation<? super List<NewsArticleEntity>> $completion) {
    // As with followed, 1 is what bind writes for true, so this picks exactly the articles written
    // as read.
    final String _sql = "SELECT * FROM news_articles WHERE read = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsArticleEntity>>() {
      @Override
      @NonNull
      public List<NewsArticleEntity> call() throws Exception {
        // The mapping is the same as in getArticles; only the filter on read differs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          // An empty list means no stored article is marked read.
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            // Every row that passes the filter holds 1 here, so _tmpRead is true for all returned
            // articles.
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement goes back to the pool after the single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getReadArticles. Writing an article with read set to true adds it to the next
   * posted list; writing it with false removes it.
   */
  @Override
  public LiveData<List<NewsArticleEntity>> getReadArticlesLiveData() {
    final String _sql = "SELECT * FROM news_articles WHERE read = 1";
    // Acquired once and reused for each re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches news_articles; the flattened source copies inside the rows are refreshed only when
    // the articles themselves are written.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_articles"}, false, new Callable<List<NewsArticleEntity>>() {
      @Override
      @Nullable
      public List<NewsArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement stays for the next one.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads only the articles with seen = 1, in unspecified order.
   */
  @Override
  public Object getSeenArticles(final Continuation<? super List<NewsArticleEntity>> $completion) {
    // 1 is what bind writes for a true seen flag, so this picks exactly the articles written as
    // seen.
    final String _sql = "SELECT * FROM news_articles WHERE seen = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NewsArticleEntity>>() {
      @Override
      @NonNull
      public List<NewsArticleEntity> call() throws Exception {
        // The mapping is the same as in getArticles; only the filter on seen differs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          // An empty list means no stored article is marked seen.
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            // Every row that passes the filter holds 1 here, so _tmpSeen is true for all returned
            // articles.
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Live form of getSeenArticles. A write of any article re-runs it, and an article written with
   * seen set to true appears in the next posted list.
   */
  @Override
  public LiveData<List<NewsArticleEntity>> getSeenArticlesLiveData() {
    final String _sql = "SELECT * FROM news_articles WHERE seen = 1";
    // Kept for re-runs and released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches news_articles only, like the other article LiveData queries.
    return database.getInvalidationTracker().createLiveData(new String[] {"news_articles"}, false, new Callable<List<NewsArticleEntity>>() {
      @Override
      @Nullable
      public List<NewsArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfPublisherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherUrl");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishDate");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "category_label");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
          final int _cursorIndexOfSourceNumArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "source_numArticles");
          final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "source_title");
          final int _cursorIndexOfSourceMainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_mainUrl");
          final int _cursorIndexOfSourceFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_feedUrl");
          final int _cursorIndexOfSourceIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_iconUrl");
          final int _cursorIndexOfSourceAllowState = CursorUtil.getColumnIndexOrThrow(_cursor, "source_allowState");
          final int _cursorIndexOfSourceClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "source_clickCount");
          final int _cursorIndexOfSourceCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_id");
          final int _cursorIndexOfSourceCategoryLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "source_category_label");
          final List<NewsArticleEntity> _result = new ArrayList<NewsArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewsArticleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpPageUrl;
            if (_cursor.isNull(_cursorIndexOfPageUrl)) {
              _tmpPageUrl = null;
            } else {
              _tmpPageUrl = _cursor.getString(_cursorIndexOfPageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpPublisherUrl;
            if (_cursor.isNull(_cursorIndexOfPublisherUrl)) {
              _tmpPublisherUrl = null;
            } else {
              _tmpPublisherUrl = _cursor.getString(_cursorIndexOfPublisherUrl);
            }
            final long _tmpPublishDate;
            _tmpPublishDate = _cursor.getLong(_cursorIndexOfPublishDate);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp_1 != 0;
            final boolean _tmpSeen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            _tmpSeen = _tmp_2 != 0;
            final NewsCategoryEntity _tmpCategory;
            if (!(_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryLabel))) {
              final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpCategoryLabel;
              if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null;
              } else {
                _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
              }
              _tmpCategory = new NewsCategoryEntity(_tmpCategoryId, _tmpCategoryLabel);
            } else {
              _tmpCategory = null;
            }
            final NewsSourceEntity _tmpSource;
            if (!(_cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfSourceNumArticles) && _cursor.isNull(_cursorIndexOfSourceTitle) && _cursor.isNull(_cursorIndexOfSourceMainUrl) && _cursor.isNull(_cursorIndexOfSourceFeedUrl) && _cursor.isNull(_cursorIndexOfSourceIconUrl) && _cursor.isNull(_cursorIndexOfSourceAllowState) && _cursor.isNull(_cursorIndexOfSourceClickCount) && _cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
              final int _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
              final int _tmpSourceNumArticles = _cursor.getInt(_cursorIndexOfSourceNumArticles);
              final String _tmpSourceTitle;
              if (_cursor.isNull(_cursorIndexOfSourceTitle)) {
                _tmpSourceTitle = null;
              } else {
                _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
              }
              final String _tmpSourceMainUrl;
              if (_cursor.isNull(_cursorIndexOfSourceMainUrl)) {
                _tmpSourceMainUrl = null;
              } else {
                _tmpSourceMainUrl = _cursor.getString(_cursorIndexOfSourceMainUrl);
              }
              final String _tmpSourceFeedUrl;
              if (_cursor.isNull(_cursorIndexOfSourceFeedUrl)) {
                _tmpSourceFeedUrl = null;
              } else {
                _tmpSourceFeedUrl = _cursor.getString(_cursorIndexOfSourceFeedUrl);
              }
              final String _tmpSourceIconUrl;
              if (_cursor.isNull(_cursorIndexOfSourceIconUrl)) {
                _tmpSourceIconUrl = null;
              } else {
                _tmpSourceIconUrl = _cursor.getString(_cursorIndexOfSourceIconUrl);
              }
              final AllowState _tmpAllowState;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfSourceAllowState);
              _tmpAllowState = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp_3);
              final int _tmpSourceClickCount = _cursor.getInt(_cursorIndexOfSourceClickCount);
              final NewsCategoryEntity _tmpSourceCategory;
              if (!(_cursor.isNull(_cursorIndexOfSourceCategoryId) && _cursor.isNull(_cursorIndexOfSourceCategoryLabel))) {
                final int _tmpSourceCategoryId = _cursor.getInt(_cursorIndexOfSourceCategoryId);
                final String _tmpSourceCategoryLabel;
                if (_cursor.isNull(_cursorIndexOfSourceCategoryLabel)) {
                  _tmpSourceCategoryLabel = null;
                } else {
                  _tmpSourceCategoryLabel = _cursor.getString(_cursorIndexOfSourceCategoryLabel);
                }
                _tmpSourceCategory = new NewsCategoryEntity(_tmpSourceCategoryId, _tmpSourceCategoryLabel);
              } else {
                _tmpSourceCategory = null;
              }
              _tmpSource = new NewsSourceEntity(_tmpSourceId,_tmpSourceNumArticles,_tmpSourceTitle,_tmpSourceMainUrl,_tmpSourceFeedUrl,_tmpSourceIconUrl,_tmpSourceCategory,_tmpAllowState,_tmpSourceClickCount);
            } else {
              _tmpSource = null;
            }
            _item = new NewsArticleEntity(_tmpId,_tmpTitle,_tmpSummary,_tmpPageUrl,_tmpImageUrl,_tmpPublisher,_tmpPublisherUrl,_tmpPublishDate,_tmpCategory,_tmpSource,_tmpFollowed,_tmpRead,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the statement is kept.
          _cursor.close();
        }
      }

      // Hands the query object back to the pool when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one article's followed flag by id and returns it as a nullable Boolean. The result is
   * true or false when the row exists and the column holds a number, and null when no article has
   * that id or the column is NULL.
   */
  @Override
  public Object isFollowedArticle(final int id,
      final Continuation<? super Boolean> $completion) {
    // Selects a single column, so the cursor has exactly one column and is read at index 0.
    final String _sql = "SELECT followed FROM news_articles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long, so any int value is accepted as a parameter.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // moveToFirst returns false for an empty result, which happens when the id matches no
          // row. Only the first row is ever read.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // NULL is kept as null here instead of being read as a number, so it stays distinct
            // from 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Three-way result: 1 gives TRUE, 0 gives FALSE, and NULL gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single lookup, like every one-shot read.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one article's read flag with the same rules as isFollowedArticle: null when no
   * article has this id or the column is NULL, otherwise true for any nonzero value.
   */
  @Override
  public Object isReadArticle(final int id, final Continuation<? super Boolean> $completion) {
    // Reads only the read column for the given id, so no article mapping takes place.
    final String _sql = "SELECT read FROM news_articles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is the single bound argument, at placeholder 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // An id with no matching row leaves the cursor empty, and the result stays null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A stored 1 gives TRUE, a stored 0 gives FALSE, and a NULL gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closed and released in finally, on success and on failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one article's seen flag with the same rules as isFollowedArticle: null when no
   * article has this id or the column is NULL, otherwise true for any nonzero value.
   */
  @Override
  public Object isSeenArticle(final int id, final Continuation<? super Boolean> $completion) {
    // Reads only the seen column for the given id.
    final String _sql = "SELECT seen FROM news_articles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at placeholder 1 before the query is dispatched.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          // An empty cursor, meaning no article with this id, yields null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A stored 1 gives TRUE, a stored 0 gives FALSE, and a NULL gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released once the single lookup is done.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads one source's allowState by id and converts it back to the enum. When no source has that
   * id, the result is null and the converter is never called.
   */
  @Override
  public Object getSourceAccess(final int id,
      final Continuation<? super AllowState> $completion) {
    // Queries news_sources, not the copies stored inside article rows, so the result reflects the
    // latest write of the source itself.
    final String _sql = "SELECT allowState FROM news_sources WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at placeholder 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AllowState>() {
      @Override
      @Nullable
      public AllowState call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final AllowState _result;
          // A missing row leaves the result null without touching the converter.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // Converts the stored name back, for example "BLOCKED" to BLOCKED. A name outside the
            // three known ones throws IllegalArgumentException out of the call.
            _result = __AllowState_stringToAllowState(NewsDaoImpl.this, _tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closed and released in finally, so the converter throwing does not leak the cursor or
          // the statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads one source's click count by id. The result is null only when no source has that id or
   * the column is NULL, so 0 means a stored count of zero, not a missing source.
   */
  @Override
  public Object getClickCount(final int id, final Continuation<? super Integer> $completion) {
    // Reads the count from news_sources itself, not from the source copies inside article rows.
    final String _sql = "SELECT clickCount FROM news_sources WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at placeholder 1 before dispatch.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor, meaning no source with this id, leaves the result null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL test keeps an absent value apart from a stored 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The count is returned as read, with no conversion; for example, a stored 7 gives 7.
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single lookup, like the other one-shot reads.
          _statement.release();
        }
      }
    }, $completion);
  }
}
