package base

import app.news.NewsArticleEntity
import app.news.ui.BaseNewsActivity

/**
 * A news screen listing followed articles: an article that the options menu unfollows (and so
 * re-binds) is handed to [onUnfollowArticle].
 */
abstract class BaseArticleListActivity : BaseNewsActivity() {

    abstract fun onUnfollowArticle(article: NewsArticleEntity, position: Int)

    override fun onArticleBound(article: NewsArticleEntity, position: Int) {
        if (!article.followed) {
            onUnfollowArticle(article, position)
        }
    }
}
