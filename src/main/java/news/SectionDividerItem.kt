package news

import easy.launcher.news.R

/**
 * The line in the news drawer between Following and the categories; it cannot be checked.
 */
class SectionDividerItem : NewsListItem {

    override val layoutId: Int
        get() = R.layout.activity_eet_news_item_nav_divider
}
