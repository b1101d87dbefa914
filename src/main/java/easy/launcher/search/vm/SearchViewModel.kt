/*
 * Loads paged sponsored search articles and a short list of quick links from the search API,
 * exposing each as UiState LiveData. Setting page, via reset or nextPage, fetches that page, and
 * each response updates maxPage and resultId, which later fetches and nextPage read. Quick links
 * load in two steps: loading starts true, so a loading state is emitted first, then loading flips
 * to false and an IO fetch of 5 links runs.
 */
package easy.launcher.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import easy.launcher.data.search.SearchContentApis
import easy.launcher.data.search.model.QuickLink
import easy.launcher.data.search.model.SponsoredContentArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.interceptors.UiState

class SearchViewModel(val searchApis: SearchContentApis.SearchApi) : ViewModel() {
    private var maxPage = Int.MAX_VALUE
    private var resultId: String? = null
    val page = MutableLiveData<Int>()
    val articles: LiveData<UiState<List<SponsoredContentArticle>>> = page.switchMap {
        liveData(block = {
            if (it == null) {
                emit(UiState.create(error = IllegalArgumentException("page cannot be null")))
                return@liveData
            }
            emit(UiState.loading())
            withContext(Dispatchers.IO) {
                val runCatching = runCatching {
                    // 25 results per page, start index is 1-based
                    val start = (it - 1) * 25 + 1
                    // The resultId from the previous response is sent with the request; it is
                    // empty on the first fetch and after reset.
                    val ts = resultId?.toString().orEmpty()
                    searchApis.fetchSponsoredSearch("search", ts, start, dataFilter = emptyMap()).body()
                }
                val error = runCatching.exceptionOrNull()
                if (error != null) {
                    emit(UiState.create(error = error))
                    return@withContext
                }
                val response = runCatching.getOrNull()
                // This rounds up to whole pages: 26 results give (26 + 24) / 25 = 2. A missing
                // total leaves paging unbounded.
                maxPage = response?.totalResults?.let { (it + 24) / 25 } ?: Int.MAX_VALUE
                resultId = response?.resultId
                val data = response?.articles ?: emptyList()
                emit(UiState.success(data))
            }
        })
    }
    private val loading = MutableLiveData(true)
    val quickLinks: LiveData<UiState<List<QuickLink>>> = loading.switchMap {
        if (it) {
            liveData(block = {
                emit(UiState.loading())
                loading.value = false
            })
        } else {
            liveData(Dispatchers.IO) {
                val runCatching = kotlin.runCatching {
                    searchApis.fetchQuickLinks(5).body()
                }
                val error = runCatching.exceptionOrNull()
                if (error != null) {
                    emit(UiState.create(error = error))
                    return@liveData
                }
                val response = runCatching.getOrNull()
                val data = response?.data ?: emptyList()
                emit(UiState.success(data))
            }
        }
    }

    /**
     * Paging state is cleared before page is set, so the fetch that this triggers sends no old
     * resultId.
     */
    fun reset() {
        maxPage = Int.MAX_VALUE
        resultId = null
        page.value = 1
    }

    fun nextPage(): Boolean {
        // Once the current page reaches maxPage, page is left unchanged. A null page starts at 1.
        if (page.value?.let { it >= maxPage } == true) {
            return false
        }
        page.value?.let { page.value = it + 1 } ?: run { page.value = 1 }
        return true
    }
}
