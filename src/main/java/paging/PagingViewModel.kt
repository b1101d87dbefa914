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
 * Base of the news view models that page through one source. Setting [requestInput] starts over
 * with that page; [loadNextPage] asks for the page after the current one. Each page loads once,
 * as Loading then Success (the list [fetch] returns for that page) or Error.
 */
abstract class PagingViewModel<T : PagingViewModel.PageRequest> : ViewModel() {

    interface PageRequest {
        fun pageNumber(): Int
    }

    /** The first request of a new list. */
    val requestInput = MutableLiveData<T>()

    /** The request of the page loaded last; follows [requestInput] while [uiState] is observed. */
    val request: LiveData<T> = MediatorLiveData<T>().apply {
        addSource(requestInput) { value = it }
    }

    /** A new page cancels the load of the one before it. */
    @Suppress("UNCHECKED_CAST")
    val uiState: LiveData<UiState<List<NewsArticleEntity>>> = request.switchMap { request ->
        liveData(Dispatchers.IO) {
            emit(UiState.LoadingResource(null))
            runCatching { fetch(request) as List<NewsArticleEntity> }
                .onSuccess { emit(UiState.LoadResultSuccess(it)) }
                .onFailure { emit(UiState.error(it)) }
        }
    }

    /** Does nothing before the first request. */
    fun loadNextPage() {
        val current = request.value ?: return
        (request as MutableLiveData<T>).value = copyWithPage(current, current.pageNumber() + 1)
    }

    abstract suspend fun fetch(request: T): Any?

    abstract fun copyWithPage(request: T, newPage: Int): T
}
