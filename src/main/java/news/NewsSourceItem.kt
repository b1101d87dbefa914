/*
 * One blocked news source as a list row, matched in diffs by its source entity.
 */
package news

import app.news.NewsSourceEntity
import easy.launcher.news.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class NewsSourceItem(
        val newsSource: NewsSourceEntity
) : LayoutItem, ItemSupportChecker {

    override val layoutId: Int
        get() = R.layout.activity_eet_news_blocked_sources_item_blocked_source

    /**
     * Gives false for any other item type, because the failed cast gives null.
     */
    override fun <T : LayoutItem> isSupportedItem(newItem: T) =
            (newItem as? NewsSourceItem)?.newsSource == newsSource

    override fun <T : LayoutItem> isSupportedType(newItem: T) =
            newItem is NewsSourceItem

}
