package app.search2

import android.widget.Filter
import search.feed.SearchSuggestionRow

/**
 * The search field's filter. The rows come from the suggestion sources, which answer later, so
 * filtering only passes the typed text on to the listener; the adapter is refilled when the rows
 * arrive.
 */
class SuggestionFilter(private val adapter: SearchAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        adapter.listener.onQueryChanged(constraint?.toString().orEmpty())
        return FilterResults().apply { count = adapter.count }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.notifyDataSetChanged()
    }

    override fun convertResultToString(resultValue: Any?): CharSequence =
        (resultValue as? SearchSuggestionRow<*>)?.display.orEmpty()
}
