/*
 * Models one search-suggestion row as one of four fixed variants; each passes its own payload and
 * a fixed type string up to the shared base. Equality, hashing and text form are defined once on
 * the base and marked final, so no variant can change how rows are compared or printed.
 */
package search.feed

import android.content.ComponentName
import easy.launcher.data.search.model.SiteSuggestion

sealed class SearchSuggestionRow<T>(
    val rowId: Long,
    val date: Long,
    val query: String?,
    val display: String,
    val data: T,
    val type: String
) {

    /**
     * Rows are equal only when they have the same runtime class and all six fields match,
     * including the payload held in data.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SearchSuggestionRow<*>
        if (rowId != other.rowId) return false
        if (date != other.date) return false
        if (query != other.query) return false
        if (display != other.display) return false
        if (data != other.data) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Mixes the fields in the same order as equals, multiplying by 31 at each step; a null query
     * or data adds 0.
     */
    final override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + display.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }

    final override fun toString(): String =
        "SearchSuggestionRow(id=$rowId, date=$date, query=$query, display='$display', data=$data, type='$type')"

    class SiteSuggestionRow(
        rowId: Long,
        date: Long,
        query: String?,
        display: String,
        data: SiteSuggestion
    ) : SearchSuggestionRow<SiteSuggestion>(
        rowId,
        date,
        query,
        display,
        data,
        "site_suggestion"
    )

    /**
     * With data fixed to Unit, two such rows differ only by id, date, query or display.
     */
    class AutoCompleteRow(
        rowId: Long,
        date: Long,
        query: String?,
        display: String,
    ) : SearchSuggestionRow<Unit>(
        rowId,
        date,
        query,
        display,
        Unit,
        "auto_complete"
    )

    class RecentSearchRow(
        rowId: Long,
        date: Long,
        query: String?,
        display: String,
    ) : SearchSuggestionRow<Unit>(
        rowId,
        date,
        query,
        display,
        Unit,
        "recent_search"
    )

    /**
     * The package and class names become a ComponentName payload, so equality compares that
     * component.
     */
    class AppFeatureSuggestionRow(
        rowId: Long,
        date: Long,
        query: String?,
        display: String,
        packageName: String,
        className: String,
    ) : SearchSuggestionRow<ComponentName>(
        rowId,
        date,
        query,
        display,
        ComponentName(packageName, className),
        "app_feature"
    )

}
