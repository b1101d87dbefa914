/*
 * Reads past searches from the recent-search content provider. It matches the query column with a
 * LIKE pattern wrapped in % and skips rows whose display1 text is in the blacklist. It stops once
 * `limit` rows are collected. The `use` block closes the cursor.
 */
package app.suggest

import android.content.Context
import easy.launcher.search.provider.RecentSearchSuggestionsProvider
import search.feed.SearchSuggestionRow.RecentSearchRow

class RecentSearchSource(
  val context: Context
) : SuggestionSource<RecentSearchRow> {
  override suspend fun getSuggestions(
    query: String,
    date: Long,
    limit: Int,
    blacklist: ArrayList<String>,
  ): ArrayList<RecentSearchRow> {
    val results = arrayListOf<RecentSearchRow>()
    val queryUri = RecentSearchSuggestionsProvider.SuggestionUris.suggestionsUri(context)

    // If the provider returns a null cursor, the call is skipped and an empty list comes back.
    context.contentResolver.query(
      queryUri,
      null,
      "query LIKE ?",
      arrayOf("%${query}%"),
      null
    )?.use { cursor ->

      if (!cursor.moveToFirst() || cursor.isAfterLast) return@use
      val columnIdPosition = cursor.getColumnIndex("_id")
      val columnQueryPosition = cursor.getColumnIndex("query")
      val columnName = cursor.getColumnIndex("display1")
      val columnDatePosition = cursor.getColumnIndex("date")

      // The first row is handled before the limit is checked, so a limit of zero can still return
      // one row. Blacklisted rows do not count toward the limit: with limit 3 and the second row
      // blacklisted, four rows are read.
      do {
        val name = cursor.getString(columnName)
        val blacklisted = blacklist.contains(name)

        if (!blacklisted) {
          val row = RecentSearchRow(
            cursor.getLong(columnIdPosition),
            cursor.getLong(columnDatePosition),
            cursor.getString(columnQueryPosition),
            name
          )
          results.add(row)
        }
      } while (results.size < limit && cursor.moveToNext())
    }

    return results
  }
}
