/*
 * Room row for a news category, with a mapper from the API category model and a display form of
 * its label.
 */
package app.news

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.activity2.capitalizeWords
import com.ralvolia.api.news.model.NewsCategory

@Entity(tableName = "news_categories")
data class NewsCategoryEntity(
    @PrimaryKey
    val id: Int,
    val label: String
) {
    fun getDisplayLabel(): String {
        // For example, "tech-news" becomes "tech news" and is then passed through capitalizeWords.
        return label.replace('-', ' ').trim().capitalizeWords()
    }

    object CategoryMapper {
        fun fromCategory(category: NewsCategory) = NewsCategoryEntity(
            category.id,
            category.label
        )
    }
}
