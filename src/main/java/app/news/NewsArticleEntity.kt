/*
 * Room row for a news article, with category and source columns embedded under prefixes, and local
 * followed, read and seen flags.
 */
package app.news

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "news_articles")
data class NewsArticleEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val summary: String?,
    val pageUrl: String,
    val imageUrl: String?,
    val publisher: String?,
    val publisherUrl: String?,
    val publishDate: Long,
    @Embedded(prefix = "category_") val category: NewsCategoryEntity?,
    @Embedded(prefix = "source_") val source: NewsSourceEntity?,
    var followed: Boolean,
    var read: Boolean,
    var seen: Boolean
) {
    /**
     * Keeps the trimmed text before the first '|', so "Headline | Site" gives "Headline"; with no
     * '|', or one at index 0, the whole title is kept, trimmed.
     */
    fun getCleanTitle(): String {
        var startIndex = title.indexOf('|')
        if (startIndex <= 0) {
            startIndex = title.length
        }
        return title.substring(0, startIndex).trim()
    }
}
