package appslist

import app.allapps2.AppItem
import easy.launcher.cpa.R
import ui.items.LayoutItem

/**
 * The row that closes a search in all apps, over the whole width of the list ([viewType] columns).
 */
class NoResultsItem(override val viewType: Int) : AppItem {

    override val name get() = ""

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean = newItem is NoResultsItem

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = layoutId == newItem.layoutId

    override val layoutId get() = R.layout.all_apps_item_search_button
}
