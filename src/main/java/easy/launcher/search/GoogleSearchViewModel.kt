package easy.launcher.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import app.search.SuggestionService
import app.search.TrendsService
import search.feed.TrendingSearchItem
import app.network.interceptors.UiState
import java.util.Locale

class GoogleSearchViewModel(
    private val googleSearchSuggestApi: SuggestionService,
    private val googleSearchTrendsApi: TrendsService,
) : ViewModel() {

    /**
     * The country code is read once at construction. Later locale changes are not picked up.
     */
    private val locale = Locale.getDefault().country

    val trendingSearches: LiveData<UiState<List<TrendingSearchItem>>> = liveData(Dispatchers.IO) {

        emit(UiState.LoadingResource(null))

        runCatching {

            // execute() blocks, which is why the builder runs on Dispatchers.IO. A null body or
            // channel ends as success with no items, not as an error.
            googleSearchTrendsApi.fetchTrends(locale).execute().body()?.channel?.items

        }.onFailure { e ->

            emit(UiState.error(e))

        }.onSuccess { items ->

            emit(UiState.LoadResultSuccess(items.orEmpty()))
        }

    }

}
