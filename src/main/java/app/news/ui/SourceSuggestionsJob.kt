package app.news.ui

import easy.launcher.news.ui.EetNewsListActivity
import news.TrendingSearchCursorAdapter.TrendingSearchCursor

/** Source suggestions: loads sources for the query, keeps those whose title contains it, feeds them to the suggestion adapter. */
internal suspend fun EetNewsListActivity.loadSourceSuggestions(query: String) {
    val sources = viewModel.filterByQuery(query)
    val cursor = TrendingSearchCursor()
    // Matching ignores case. An empty query matches every source.
    sources.filter { it.title.lowercase().contains(query.lowercase()) }.forEach { entity ->
        cursor.addItem(
            _id = entity.id,
            type = 0,
            title = entity.title,
            subtitle = entity.category?.getDisplayLabel() ?: "",
            icon = entity.iconUrl,
            intent = entity.feedUrl
        )
    }
    _suggestionAdapter.swapCursor(cursor)
}
