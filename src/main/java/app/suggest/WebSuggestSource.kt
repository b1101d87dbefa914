package app.suggest

import android.content.Context
import app.search.SuggestionService
import okhttp3.ResponseBody
import org.json.JSONArray
import search.feed.SearchSuggestionRow.AutoCompleteRow

/**
 * Web suggestion strategy using the suggestion api
 */
class WebSuggestSource(
  context: Context,
  val client: SuggestionService
) : SuggestionSource<AutoCompleteRow> {
  /**
   * Returns a list of suggestions extracted from whatever backend this source provides
   */
  override suspend fun getSuggestions(
    query: String,
    date: Long,
    limit: Int,
    blacklist: ArrayList<String>,
  ): ArrayList<AutoCompleteRow> {
    val results = arrayListOf<AutoCompleteRow>()
    if (query.length < 2) return results

    // execute() blocks the calling thread. A missing body yields no rows.
    val serviceResult: ResponseBody? = client.fetchSuggestions(query).execute().body()
    if (serviceResult == null) {
      return results
    }
    val result: String = serviceResult.string()
    // Element 1 of the top-level JSON array holds the suggestions, each read as one string.
    val array = JSONArray(result).getJSONArray(1)
    val suggestions = Array(array.length()) { array.getString(it).trim() }
    // The index counts blacklisted entries too, so returned rows can have gaps in their positions.
    for ((index, s) in suggestions.withIndex()) {
      val blacklisted = blacklist.contains(s)
      if (!blacklisted) {
        results.add(
          AutoCompleteRow(
            index.toLong(),
            date,
            query,
            s
          )
        )
      }

      if (results.size >= limit) break
    }

    return results
  }
}
