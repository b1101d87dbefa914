package app.suggest

import search.feed.SearchSuggestionRow

/**
 * A source of search suggestion rows of type T for a query; blacklist holds the display texts
 * already shown, which the source leaves out.
 */
interface SuggestionSource<T : SearchSuggestionRow<*>> {
    suspend fun getSuggestions(
        query: String,
        date: Long,
        limit: Int,
        blacklist: ArrayList<String>,
    ): ArrayList<T>
}
