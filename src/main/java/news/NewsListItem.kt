package news

import ui.items.LayoutItem

/**
 * A row of the news navigation drawer.
 */
interface NewsListItem : LayoutItem
