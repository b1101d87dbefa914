/*
 * Suggests this app's own feature activities whose labels contain the query, ignoring case. On the
 * first search it resolves the ACTION_MAIN activities in this package that carry the package's
 * FEATURE category. It then keys them by label, and if two labels are the same, the later entry
 * wins.
 */
package app.suggest

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.packages.PackageQueries
import search.feed.SearchSuggestionRow.AppFeatureSuggestionRow

class AppSearchSource(
  val context: Context
) : SuggestionSource<AppFeatureSuggestionRow> {
  private val appsByLabel: Map<String, ResolveInfo> by lazy {
    val intent = Intent(Intent.ACTION_MAIN).apply {
      addCategory("${context.packageName}.intent.category.FEATURE")
      `package` = context.packageName
    }
    PackageQueries.queryActivitiesOrEmpty(context.packageManager, intent, 0).associateBy {
      it.loadLabel(context.packageManager).toString()
    }
  }

  override suspend fun getSuggestions(
    query: String,
    date: Long,
    limit: Int,
    blacklist: ArrayList<String>,
  ): ArrayList<AppFeatureSuggestionRow> {
    val results = arrayListOf<AppFeatureSuggestionRow>()
    // One-character and empty queries return nothing. For example, "a" gives no rows.
    if (query.length < 2) return results
    // The position is the index among the matching labels only.
    for (item in appsByLabel.filter { it.key.contains(query, true) }.entries.withIndex()) {
      val (position, value) = item
      val (name, resolveInfo) = value
      val packageName = resolveInfo.activityInfo.packageName
      val activityName = resolveInfo.activityInfo.name
      results.add(
        AppFeatureSuggestionRow(
          position.toLong(),
          date,
          query,
          name,
          packageName,
          activityName
        )
      )
      // The check comes after each add, so a limit of 2 with five matches returns two rows. A
      // limit of zero still returns one row.
      if (results.size >= limit) break
    }
    return results
  }
}
