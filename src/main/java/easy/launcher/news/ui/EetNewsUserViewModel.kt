/*
 * Exposes news source and article state to the UI by forwarding every call to an
 * EetNewsRepository, either to the repository itself or to its localStore. Write operations come
 * in pairs that pass true or false to one repository method, such as markRead and markUnread, and
 * each write is moved onto Dispatchers.Default with withContext. Reads are suspend functions that
 * run in the caller's coroutine context. Most list queries also have a non-suspending LiveData
 * twin that returns an observable for the UI to watch. The class holds no state of its own beyond
 * the repository reference.
 */
package easy.launcher.news.ui

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.news.AllowState
import app.news.NewsArticleEntity
import app.news.NewsSourceEntity
import app.news.db.EetNewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
class EetNewsUserViewModel(private val newsRepository: EetNewsRepository): ViewModel() {
    /**
     * The two markFollowed overloads are told apart by parameter type: a NewsSourceEntity goes to
     * the source variant and a NewsArticleEntity to the article one. Both pass true, and their
     * unfollow twins pass false to the same repository call.
     */
    suspend fun markFollowed(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.markFollowed(source, true) }
    suspend fun markUnfollowed(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.markFollowed(source, false) }
    suspend fun markFollowed(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markFollowed(article, true) }
    suspend fun markUnfollowed(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markFollowed(article, false) }
    /**
     * Looks up by source.id, so only the entity's id matters here, unlike the write calls that
     * pass the whole entity.
     */
    suspend fun getAllowState(source: NewsSourceEntity) = newsRepository.getSourceAccess(source.id)
    suspend fun getBlockedNewsSources() = newsRepository.localStore.getSourcesByAllowState(AllowState.BLOCKED)
    /**
     * Non-suspending because it returns LiveData, which the caller observes instead of awaiting a
     * result.
     */
    fun getBlockedNewsSourcesLiveData() = newsRepository.localStore.getSourcesByAllowStateLiveData(AllowState.BLOCKED)
    suspend fun getClickCount(source: NewsSourceEntity) = newsRepository.getClickCount(source.id)
    suspend fun getFollowedNewsArticles() = newsRepository.localStore.getFollowedArticles()
    fun getFollowedNewsArticlesLiveData() = newsRepository.localStore.getFollowedArticlesLiveData()
    suspend fun getFollowedNewsSources() = newsRepository.localStore.getSourcesByAllowState(AllowState.FOLLOWED)
    fun getFollowedNewsSourcesLiveData() = newsRepository.localStore.getSourcesByAllowStateLiveData(AllowState.FOLLOWED)
    suspend fun getMostClickedNewsSources() = newsRepository.localStore.getMostClickedSources()
    fun getMostClickedNewsSourcesLiveData() = newsRepository.localStore.getMostClickedSourcesLiveData()
    suspend fun getNewsArticles() = newsRepository.localStore.getArticles()
    fun getNewsArticlesLiveData() = newsRepository.localStore.getArticlesLiveData()
    suspend fun getReadNewsArticles() = newsRepository.localStore.getReadArticles()
    fun getReadNewsArticlesLiveData() = newsRepository.localStore.getReadArticlesLiveData()
    suspend fun getSeenNewsArticles() = newsRepository.localStore.getSeenArticles()
    fun getSeenNewsArticlesLiveData() = newsRepository.localStore.getSeenArticlesLiveData()
    suspend fun incrementClickCount(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.incrementClickCount(source) }
    /**
     * These checks take a raw Int id rather than an entity and run without a dispatcher switch.
     */
    suspend fun isBlockedSource(sourceId: Int) = newsRepository.isBlockedSource(sourceId)
    suspend fun isFollowedNewsArticle(articleId: Int) = newsRepository.isFollowedArticle(articleId)
    suspend fun isFollowedSource(sourceId: Int) = newsRepository.isFollowedSource(sourceId)
    suspend fun isReadNewsArticle(articleId: Int) = newsRepository.isReadNewsArticle(articleId)
    suspend fun isSeenNewsArticle(articleId: Int) = newsRepository.isSeenNewsArticle(articleId)
    suspend fun markBlocked(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.markBlocked(source, true) }
    suspend fun markRead(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markRead(article, true) }
    suspend fun markSeen(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markSeen(article, true) }
    suspend fun markUnblocked(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.markBlocked(source, false) }
    suspend fun markUnread(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markRead(article, false) }
    suspend fun markUnseen(article: NewsArticleEntity) = withContext(Dispatchers.Default) { newsRepository.markSeen(article, false) }
    /**
     * Reset is the same repository call as setClickCount with a value of 0.
     */
    suspend fun resetClickCount(source: NewsSourceEntity) = withContext(Dispatchers.Default) { newsRepository.setClickCount(source, 0) }
    suspend fun setAllowState(source: NewsSourceEntity, allowState: AllowState) = withContext(Dispatchers.Default) { newsRepository.setAllowState(source, allowState) }
    suspend fun setClickCount(source: NewsSourceEntity, clickCount: Int) = withContext(Dispatchers.Default) { newsRepository.setClickCount(source, clickCount) }
}
