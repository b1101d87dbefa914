/*
 * Converts API news articles into stored article entities. When an article has no category or
 * source, it uses the shared placeholder objects declared here.
 */
package app.news.mapper

import app.news.AllowState
import app.news.NewsArticleEntity
import app.news.NewsCategoryEntity
import app.news.NewsSourceEntity
import com.ralvolia.api.news.model.NewsArticle

object NewsArticleMapper {
    /**
     * Placeholder category, built with -1 and the name Unknown, reused for every article without a
     * category.
     */
    val unknownCategory = NewsCategoryEntity(-1,"Unknown")
    /**
     * Placeholder source, built with -1, 0, blank strings and the unknown category, marked
     * ALLOWED, and used when an article has no source.
     */
    val unknownSource = NewsSourceEntity(-1,0, "Unknown","","","", unknownCategory, AllowState.ALLOWED,0)

    fun toEntity(article: NewsArticle): NewsArticleEntity {
        // A null category maps to unknownCategory; otherwise the category mapper's result is used.
        // A missing source is handled the same way below.
        val category = article.category?.let {
            NewsCategoryEntity.CategoryMapper.fromCategory(it)
        } ?: unknownCategory
        val source = article.source?.let {
            NewsSourceEntity.SourceMapper.fromSource(it)
        } ?: unknownSource

        // The followed, read and seen flags always start false, whatever the article carries.
        return NewsArticleEntity(
            id = article.id,
            title = article.title,
            summary = article.summary,
            pageUrl = article.pageUrl,
            imageUrl = article.imageUrl,
            publisher = article.publisher,
            publisherUrl = article.publisherUrl,
            publishDate = article.publishDate,
            category = category,
            source = source,
            followed = false,
            read = false,
            seen = false
        )
    }

}
