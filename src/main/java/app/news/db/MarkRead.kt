/*
 * Sets the article's read flag in place, passes that same instance to the repository's local store
 * update, and returns it.
 */
package app.news.db

import app.news.NewsArticleEntity

class MarkRead(private val article: NewsArticleEntity, private val read: Boolean, private val repository: EetNewsRepository) {
    suspend operator fun invoke(): NewsArticleEntity {
        article.read = read

        repository.localStore.update(article)

        return article
    }
}
