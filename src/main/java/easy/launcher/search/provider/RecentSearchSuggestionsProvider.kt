/*
 * Backs the platform's recent-search suggestions with a content provider that stores only query
 * strings, under an authority built from the app's package name.
 */
package easy.launcher.search.provider

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.net.Uri

class RecentSearchSuggestionsProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        setupSuggestions(authority(context!!), MODE)
        return super.onCreate()
    }

    companion object SuggestionUris {
        const val MODE = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES

        /**
         * Example: for package "a.b", this gives "a.b.search.SearchSuggestionProvider".
         */
        fun authority(context: Context) = "${context.packageName}.search.SearchSuggestionProvider"
        fun suggestionsUri(context: Context): Uri = Uri.parse("content://${authority(context)}/suggestions")
    }
}
