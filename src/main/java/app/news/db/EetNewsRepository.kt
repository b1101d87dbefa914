/*
 * Wraps the news API and the local DAO. Each remote call either maps a successful, non-null body
 * to entities or throws an Exception carrying the response message. Local lookups for click
 * counts, allow states and read, seen and followed flags turn missing rows into defaults. Category
 * and search results pass through toUnblockedEntities, which reads the blocked sources from the
 * DAO on every call. Each mark and set method passes the entity and the repository itself to a
 * small action object; IncrementClickCount, for one, writes through the public localStore
 * property.
 */
package app.news.db

import android.app.Application
import app.news.AllowState
import app.news.NewsArticleEntity
import app.news.NewsCategoryEntity
import app.news.NewsSourceEntity
import app.news.mapper.NewsArticleMapper
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.model.NewsArticle

class EetNewsRepository(
    application: Application,
    val api: NewsApis,
    val localStore: NewsDao
) {

    /**
     * Throws when the call fails or the body is null, so callers get either the whole mapped list
     * or an exception, never a partial result.
     */
    suspend fun getSources(): List<NewsSourceEntity> {
        val response = api.getSources()
        val sources = response.body()

        if (response.isSuccessful && sources != null) {
            /*
            create object out of it.
             */
            return sources.map { source ->
                NewsSourceEntity.SourceMapper.fromSource(source)
            }
        } else {
            throw Exception("Failed to load sources, ${response.message()}")
        }
    }

    /**
     * Source articles are mapped as they arrive, without the blocked-source filtering applied to
     * category and search results.
     */
    suspend fun getSourceArticles(
        sourceId: Int,
        page: Int,
        limit: Int
    ): List<NewsArticleEntity> {
        val retrofitResponse = api.getSourceArticles(sourceId, page, limit)
        val articles = retrofitResponse.body()

        if (retrofitResponse.isSuccessful && articles != null) {
            return articles.map { article ->
                NewsArticleMapper.toEntity(article)
            }
        } else {
            throw Exception("Failed to load articles, ${retrofitResponse.message()}")
        }
    }

    suspend fun getCategories(): List<NewsCategoryEntity> {
        val response = api.getCategories()
        val categories = response.body()

        if (response.isSuccessful && categories != null) {
            return categories.map { category ->
               NewsCategoryEntity.CategoryMapper.fromCategory(category)
            }
        } else {
            throw Exception("Failed to load categories, ${response.message()}")
        }
    }

    /**
     * The server pages first and filtering runs afterward, so a page can hold fewer than limit
     * articles, or none, even when more exist.
     */
    suspend fun getCategoryArticlesFiltered(
        categoryId: Int,
        page: Int,
        limit: Int
    ): List<NewsArticleEntity> {
        val retrofitResponse =  api.getCategoryArticles(categoryId, page, limit)
        val articles = retrofitResponse.body()

        if (retrofitResponse.isSuccessful && articles != null) {
            return toUnblockedEntities(articles)
        } else {
            throw Exception("Failed to load articles, ${retrofitResponse.message()}")
        }
    }

    /**
     * Same flow as getCategoryArticlesFiltered: fetch one page by query, then drop articles from
     * blocked or unknown sources.
     */
    suspend fun searchArticles(
        query: String,
        page: Int,
        limit: Int
    ): List<NewsArticleEntity> {
        val retrofitResponse = api.searchNewsArticles(query, page, limit)
        val articles = retrofitResponse.body()

        if (retrofitResponse.isSuccessful && articles != null) {
            return toUnblockedEntities(articles)
        } else {
            throw Exception("Failed to load articles, ${retrofitResponse.message()}")
        }
    }

    /**
     * A source with no stored count reads as 0.
     */
    suspend fun getClickCount(sourceId: Int): Int {
        val clickCount = localStore.getClickCount(sourceId)
        return clickCount ?: 0
    }

    suspend fun getSourceAccess(sourceId: Int): AllowState {
        val sourceAccess = localStore.getSourceAccess(sourceId)
        // Sources without a saved state count as allowed.
        return sourceAccess ?: AllowState.ALLOWED
    }

    /**
     * Comparing with true turns a missing row (null) into false.
     */
    suspend fun isReadNewsArticle(articleId: Int): Boolean {
        val isReadArticle = localStore.isReadArticle(articleId)
        return isReadArticle == true
    }

    /**
     * Goes through getSourceAccess, so a source with no saved state is never reported as blocked.
     */
    suspend fun isBlockedSource(sourceId: Int): Boolean {
        return getSourceAccess(sourceId) == AllowState.BLOCKED
    }

    suspend fun isFollowedSource(sourceId: Int): Boolean {
        return getSourceAccess(sourceId) == AllowState.FOLLOWED
    }

    suspend fun isFollowedArticle(articleId: Int): Boolean {
        val isFollowedArticle = localStore.isFollowedArticle(articleId)
        return isFollowedArticle == true
    }

    /**
     * The elvis operator gives the same null-to-false result as the == true checks above.
     */
    suspend fun isSeenNewsArticle(articleId: Int): Boolean {
        val isSeenArticle = localStore.isSeenArticle(articleId)
        return isSeenArticle ?: false
    }

    /* The user's marks, stored through the DAO; each changes the passed entity in place. */

    suspend fun markFollowed(source: NewsSourceEntity, followed: Boolean) =
        FollowNewsSourceAction(source, followed, this).followNewsSource()

    suspend fun markFollowed(article: NewsArticleEntity, followed: Boolean) = MarkFollowed(article, followed, this)()

    suspend fun markBlocked(source: NewsSourceEntity, blocked: Boolean) =
        BlockNewsSourceAction(source, blocked, this).blockNewsSource()

    suspend fun markRead(article: NewsArticleEntity, read: Boolean) = MarkRead(article, read, this)()

    suspend fun markSeen(article: NewsArticleEntity, seen: Boolean) = MarkSeen(article, seen, this)()

    /**
     * Returns the entity with its count already raised and saved.
     */
    suspend fun incrementClickCount(source: NewsSourceEntity) = IncrementClickCount(source, this).execute()

    suspend fun setClickCount(source: NewsSourceEntity, clickCount: Int) = SetClickCount(source, clickCount, this)()

    suspend fun setAllowState(source: NewsSourceEntity, allowState: AllowState) = SetAllowState(source, allowState, this)()

    /**
     * Example: blocked ids [3] and articles whose source ids are 3, 5 and null keep only the
     * article from source 5.
     */
    private suspend fun toUnblockedEntities(articles: List<NewsArticle>): List<NewsArticleEntity> {
        // Queried once per call, so every article in the page is checked against one snapshot of
        // blocked ids.
        val blockedSourceIds = localStore.getSourcesByAllowState(
            AllowState.BLOCKED
        ).map { it.id }
        return articles.filter {
            it.source?.id != null // first check does it have source
                    && it.source?.id !in blockedSourceIds  // and that the source is not blocked
        }.map {
            NewsArticleMapper.toEntity(it)
        }
    }
}
