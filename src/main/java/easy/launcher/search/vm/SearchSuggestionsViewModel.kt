package easy.launcher.search.vm

import android.app.Application
import android.provider.SearchRecentSuggestions
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import easy.launcher.search.provider.RecentSearchSuggestionsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /**
     * Stores the row's text as a recent search. Mode 1 is DATABASE_MODE_QUERIES, so only one line
     * is stored and the second line is left null. A failed save is only logged.
     */
    fun saveSuggestion(entry: SearchSuggestionRow<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val suggestionsAuthority = RecentSearchSuggestionsProvider.SuggestionUris.authority(getApplication())
                SearchRecentSuggestions(getApplication(), suggestionsAuthority, 1).saveRecentQuery(entry.display, null)
            }.onFailure { Timber.e(it, "saveSuggestion: ${it.message}") }
        }
    }

    /**
     * Removes every recent search whose display1 equals the text exactly, then re-posts the
     * current query so the suggestions reload. A failed delete is only logged.
     */
    fun deleteSuggestion(suggestion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val suggestionsUri = RecentSearchSuggestionsProvider.SuggestionUris.suggestionsUri(getApplication())
                getApplication<Application>().contentResolver.delete(suggestionsUri, "display1 = ?", arrayOf(suggestion))
                query.postValue(query.value)
            }.onFailure { Timber.e(it, "deleteSuggestion: ${it.message}") }
        }
    }
}
