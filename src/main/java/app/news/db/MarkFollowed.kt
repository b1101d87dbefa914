/*
 * Sets the article's followed flag in place, passes that same instance to the repository's local
 * store update, and returns it.
 */
package app.news.db

import app.news.NewsArticleEntity

class MarkFollowed(private val article: NewsArticleEntity, private val followed: Boolean, private val repository: EetNewsRepository) {
    suspend operator fun invoke(): NewsArticleEntity {
        article.followed = followed
        repository.localStore.update(article)
        return article
    }
}
