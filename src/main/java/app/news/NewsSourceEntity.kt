/*
 * Room row for a news source that embeds its category under a prefix and holds a local allow state
 * and click count; SourceMapper builds it from the API source model.
 */
package app.news

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvolia.api.news.model.NewsSource

@Entity(tableName = "news_sources")
data class NewsSourceEntity(
    @PrimaryKey
    val id: Int,
    val numArticles: Int,
    val title: String,
    val mainUrl: String,
    val feedUrl: String,
    val iconUrl: String,
    @Embedded(prefix = "category_") val category: NewsCategoryEntity?,
    var allowState: AllowState,
    var clickCount: Int
) {
    object SourceMapper {
        /**
         * New rows start ALLOWED with zero clicks, because the API source carries no local state.
         */
        fun fromSource(source: NewsSource) = NewsSourceEntity(
            source.id,
            source.numArticles,
            source.title,
            source.mainUrl,
            source.feedUrl,
            source.iconUrl,
            NewsCategoryEntity.CategoryMapper.fromCategory(source.category),
            AllowState.ALLOWED,
            0
        )
    }
}
