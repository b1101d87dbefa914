package paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.network.interceptors.UiState
import app.news.NewsArticleEntity
import kotlinx.coroutines.Dispatchers

/**
 * Base of the news view models that load articles page by page. Setting [request] starts over
 * with that page; [loadNextPage] asks for the page after the current one. Each page loads once,
 * as Loading then Success (that page's articles only) or Error; the screens append later pages.
 */
abstract class MultiPageViewModel : ViewModel() {

    interface Request {
        val page: Int
    }

    /** The first request of a new list. */
    val request = MutableLiveData<Request>()

    /** The request of the page loaded last; follows [request] while [articles] is observed. */
    val currentRequest: LiveData<Request> = MediatorLiveData<Request>().apply {
        addSource(request) { value = it }
    }

    /** A new page cancels the load of the one before it. */
    val articles: LiveData<UiState<List<NewsArticleEntity>>> = currentRequest.switchMap { request ->
        liveData(Dispatchers.IO) {
            emit(UiState.LoadingResource(null))
            runCatching { fetchPage(request) }
                .onSuccess { emit(UiState.LoadResultSuccess(it)) }
                .onFailure { emit(UiState.error(it)) }
        }
    }

    /** Does nothing before the first request. */
    fun loadNextPage() {
        val current = currentRequest.value ?: return
        (currentRequest as MutableLiveData<Request>).value = withPage(current, current.page + 1)
    }

    abstract fun withPage(request: Request, newPage: Int): Request

    abstract suspend fun fetchPage(request: Request): List<NewsArticleEntity>
}
