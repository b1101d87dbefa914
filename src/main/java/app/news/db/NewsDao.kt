/*
 * Room access to news sources and articles. Inserts, like the update methods, replace on conflict,
 * so a second write with the same id overwrites the whole row. Article lists filter on the
 * followed, read and seen flags; source lists filter on allowState or clickCount. The single-value
 * queries read one column by id and return null when no row has that id.
 */
package app.news.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.news.AllowState
import app.news.NewsArticleEntity
import app.news.NewsSourceEntity

/**
 * Room DAO of NewsDatabase, implemented by NewsDaoImpl. Each list query has a one-shot suspend
 * form and a LiveData form. The update methods store the whole entity, replacing any row with
 * the same id, so a state saved for a source or an article not stored before is kept too.
 */
@Dao
abstract class NewsDao {
    /**
     * vararg lets one call write any number of sources; a call with none writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSources(vararg sources: NewsSourceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertArticles(vararg articles: NewsArticleEntity)

    /**
     * The two update overloads are chosen by parameter type, article or source.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(article: NewsArticleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(source: NewsSourceEntity)

    /**
     * Same replace-on-conflict write as insertSources, taking an array instead of varargs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateSources(sources: Array<NewsSourceEntity>)

    @Query("SELECT * FROM news_articles")
    abstract suspend fun getArticles(): List<NewsArticleEntity>

    @Query("SELECT * FROM news_articles")
    abstract fun getArticlesLiveData(): LiveData<List<NewsArticleEntity>>

    /**
     * Room stores Boolean columns as 0 or 1, so "= 1" selects the rows whose flag is set. The read
     * and seen queries below work the same way.
     */
    @Query("SELECT * FROM news_articles WHERE followed = 1")
    abstract suspend fun getFollowedArticles(): List<NewsArticleEntity>

    @Query("SELECT * FROM news_articles WHERE followed = 1")
    abstract fun getFollowedArticlesLiveData(): LiveData<List<NewsArticleEntity>>

    /**
     * Only sources with a stored row can match. A source never saved has no row, so it is absent
     * from every list here, including ALLOWED.
     */
    @Query("SELECT * FROM news_sources WHERE allowState = :allowState")
    abstract suspend fun getSourcesByAllowState(allowState: AllowState): List<NewsSourceEntity>

    @Query("SELECT * FROM news_sources WHERE allowState = :allowState")
    abstract fun getSourcesByAllowStateLiveData(allowState: AllowState): LiveData<List<NewsSourceEntity>>

    /**
     * Sources with a click count of 0 are left out; the rest come most-clicked first, with ties in
     * no set order.
     */
    @Query("SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC")
    abstract suspend fun getMostClickedSources(): List<NewsSourceEntity>

    @Query("SELECT * FROM news_sources WHERE clickCount > 0 ORDER BY clickCount DESC")
    abstract fun getMostClickedSourcesLiveData(): LiveData<List<NewsSourceEntity>>

    @Query("SELECT * FROM news_articles WHERE read = 1")
    abstract suspend fun getReadArticles(): List<NewsArticleEntity>

    @Query("SELECT * FROM news_articles WHERE read = 1")
    abstract fun getReadArticlesLiveData(): LiveData<List<NewsArticleEntity>>

    @Query("SELECT * FROM news_articles WHERE seen = 1")
    abstract suspend fun getSeenArticles(): List<NewsArticleEntity>

    @Query("SELECT * FROM news_articles WHERE seen = 1")
    abstract fun getSeenArticlesLiveData(): LiveData<List<NewsArticleEntity>>

    /**
     * Nullable because an id with no row yields null rather than false. The same holds for the
     * four queries below, so null means "not stored", not a stored false or zero.
     */
    @Query("SELECT followed FROM news_articles WHERE id = :id")
    abstract suspend fun isFollowedArticle(id: Int): Boolean?

    @Query("SELECT read FROM news_articles WHERE id = :id")
    abstract suspend fun isReadArticle(id: Int): Boolean?

    @Query("SELECT seen FROM news_articles WHERE id = :id")
    abstract suspend fun isSeenArticle(id: Int): Boolean?

    @Query("SELECT allowState FROM news_sources WHERE id = :id")
    abstract suspend fun getSourceAccess(id: Int): AllowState?

    @Query("SELECT clickCount FROM news_sources WHERE id = :id")
    abstract suspend fun getClickCount(id: Int): Int?
}
