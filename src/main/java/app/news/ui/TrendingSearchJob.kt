package app.news.ui

import androidx.lifecycle.asFlow
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.search.GoogleSearchViewModel

/**
 * Collects trending searches from the [GoogleSearchViewModel] LiveData as a flow
 * and forwards them to [SearchSuggestionCollector].
 */
internal suspend fun EetNewsListActivity.loadTrendingSearchSuggestions() {
    // Never returns on its own; it suspends until the calling coroutine is cancelled.
    searchViewModel.trendingSearches.asFlow().collect(SearchSuggestionCollector(this))
}
