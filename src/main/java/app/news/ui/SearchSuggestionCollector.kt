/*
 * Receives UI states of trending search results and, on success, rebuilds the activity's
 * suggestion list from them. Loading and error states are only logged, and any other state is
 * ignored.
 */
package app.news.ui

import app.network.interceptors.UiState
import search.feed.TrendingSearchItem
import easy.launcher.news.ui.EetNewsListActivity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import news.TrendingSearchCursorAdapter.TrendingSearchCursor

/**
 * Converts trending search items into [TrendingSearchCursor]
 * and sets it into the activity's suggestion adapter.
 */
class SearchSuggestionCollector(
    val activity: EetNewsListActivity,
) : FlowCollector<UiState<List<TrendingSearchItem>>> {
    override suspend fun emit(value: UiState<List<TrendingSearchItem>>) {
        when (value) {
            is UiState.LoadingResource -> {
                Logger2.logger.log(
                    "loadSearchSuggestions: loading, count = ${value.data?.size}",
                )
            }

            is UiState.LoadResultSuccess -> {
                Logger2.logger.log(
                    "loadSearchSuggestions: success, count = ${value.data?.size}",
                )
                // A fresh cursor is built on every success and swapped in whole; if data is null
                // the cursor stays empty, which clears the shown suggestions.
                val cursor = TrendingSearchCursor()
                // Each row uses its list index as _id and type 1, and a missing picture becomes an
                // empty icon string; for example, three items get ids 0, 1 and 2.
                value.data?.forEachIndexed { index, item ->
                    cursor.addItem(
                        _id = index,
                        type = 1,
                        title = item.title,
                        subtitle = item.approxTraffic,
                        icon = item.picture ?: "",
                        intent = item.link,
                    )
                }
                activity._suggestionAdapter.swapCursor(cursor)
            }

            is UiState.ErrorResource -> {
                Logger2.logger.error(
                    value.error,
                    "loadSearchSuggestions: error, ${value.error.message}",
                )
            }

            else -> {}
        }
    }
}
