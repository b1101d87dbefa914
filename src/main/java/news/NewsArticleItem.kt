/*
 * Splits news articles into two row kinds, main and wrap, each with its own layout, and tells the
 * list diffing which rows match. Two rows match only when both are the same subclass and their
 * articles compare equal.
 */
package news

import app.news.NewsArticleEntity
import easy.launcher.news.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

sealed class NewsArticleItem(val article: NewsArticleEntity) : LayoutItem, ItemSupportChecker {

    class MainArticleItem(article: NewsArticleEntity) : NewsArticleItem(article) {

        override val layoutId: Int
            get() = R.layout.activity_eet_news_item_article_main

        /**
         * The safe cast yields null for any other item type, and null never equals the non-null
         * article, so the result is false.
         */
        override fun <T : LayoutItem> isSupportedItem(newItem: T) =
                (newItem as? MainArticleItem)?.article == article

        override fun <T : LayoutItem> isSupportedType(newItem: T) =
                newItem is MainArticleItem

    }

    class WrapArticleItem(article: NewsArticleEntity) : NewsArticleItem(article) {

        override val layoutId: Int
            get() = R.layout.activity_eet_news_item_article_wrap

        override fun <T : LayoutItem> isSupportedItem(newItem: T) =
                (newItem as? WrapArticleItem)?.article == article

        override fun <T : LayoutItem> isSupportedType(newItem: T) =
                newItem is WrapArticleItem

    }

}
