package easy.launcher.search.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import app.suggest.SuggestionSource
import search.feed.SearchSuggestionRow
import timber.log.Timber

class SearchSuggestionsViewModel(application: Application, val sources: Array<SuggestionSource<*>>) : AndroidViewModel(application) {
    val query = MutableLiveData<String>()
    /**
     * A new query cancels the previous collection. Sources are asked in array order, so earlier
     * ones fill the eight slots first.
     */
    val suggestions: LiveData<List<SearchSuggestionRow<*>>> = query.switchMap { q ->
        liveData(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val suggestions = arrayListOf<SearchSuggestionRow<*>>()
            for (source in sources) {
                // At most 8 suggestions in total across all sources
                if (suggestions.size >= 8) {
                    break
                }
                // A failing source is logged and skipped, and the rest still run.
                try {
                    val remainCount = 8 - suggestions.size
                    // Keys gathered so far are passed along with the remaining slot count.
                    source.getSuggestions(q.orEmpty(), startTime, remainCount, ArrayList(suggestions.map { it.display })).let { suggestions.addAll(it) }
                } catch (e: Throwable) {
                    Timber.e(e, "getSuggestions: suggestions error, ${suggestions.javaClass::getSimpleName}")
                }
            }
            emit(suggestions)
        }
    }
}
