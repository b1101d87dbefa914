/*
 * Sets the article's seen flag in place, passes that same instance to the repository's local store
 * update, and returns it.
 */
package app.news.db

import app.news.NewsArticleEntity

class MarkSeen(private val article: NewsArticleEntity, private val seen: Boolean, private val repository: EetNewsRepository) {
    suspend operator fun invoke(): NewsArticleEntity {
        article.seen = seen

        repository.localStore.update(article)

        return article
    }
}
