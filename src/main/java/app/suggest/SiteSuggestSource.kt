/*
 * Fetches site and brand suggestions from a remote API. This happens only when the remote-config
 * flag site_suggestions_enabled is true (it defaults to false) and the query has 3 to 8
 * characters. Each suggestion becomes a row titled by its brand, with its index as position.
 */
package app.suggest

import android.content.Context
import com.ralvolia.config.RemoteConfigExtension
import easy.launcher.search.service.SitePlugApis
import search.feed.SearchSuggestionRow.SiteSuggestionRow

class SiteSuggestSource(
  val context: Context,
  private val api: SitePlugApis.SitePlugApiService
) : SuggestionSource<SiteSuggestionRow> {
  override suspend fun getSuggestions(
    query: String,
    date: Long,
    limit: Int,
    blacklist: ArrayList<String>,
  ): ArrayList<SiteSuggestionRow> {
    val results = arrayListOf<SiteSuggestionRow>()
    val enabled = RemoteConfigExtension.getRemoteConfigPrefs(context).getBoolean("site_suggestions_enabled", false)
    if (!enabled) {
      return results
    }
    val length = query.length
    // "abc" (length 3) passes, while a 9-character query returns empty.
    if (!(3 <= length && length < 9)) {
      return results
    }
    val call = api.searchSuggestions(query, 3)
    val response = call.body()
    // A null body or null nested field at any level yields an empty list.
    for ((position, value) in response?.siteSuggestions?.suggestions?.withIndex() ?: listOf()) {
      val siteSuggestionRow = SiteSuggestionRow(
        position.toLong(),
        date,
        query,
        value.brand,
        value
      )
      results.add(siteSuggestionRow)
    }
    return results
  }
}
