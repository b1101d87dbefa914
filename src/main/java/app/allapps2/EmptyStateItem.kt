/*
 * Placeholder row built from an icon and a label resource. The diff treats two placeholders as the
 * same item only when both resources match. Any item using the no-applications layout shares its
 * view type.
 */
package app.allapps2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import easy.launcher.cpa.R
import ui.items.LayoutItem

class EmptyStateItem(
    override val viewType: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
) : AppItem {

    override val name get() = "!"

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem is EmptyStateItem)
                && iconRes == newItem.iconRes
                && labelRes == newItem.labelRes

    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutId == newItem.layoutId
    }

    override val layoutId get() = R.layout.all_apps_item_no_applications
}
