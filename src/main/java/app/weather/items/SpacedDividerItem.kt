/*
 * Divider row with a fixed height, background and side margin; the final overrides keep its layout
 * and diff rules fixed for subclasses.
 */
package app.weather.items

import easy.launcher.R
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

open class SpacedDividerItem(
    val heightPx: Int,
    val background: Drawable,
    val marginPx: Int
) : LayoutItem, ItemSupportChecker {

    val tag = -1

    /** The divider spans its row; [marginPx] insets it on both sides. */
    val widthPx = ViewGroup.LayoutParams.MATCH_PARENT
    final override val layoutId: Int = R.layout.activity_weather_main_divider

    final override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean =
        newItem is SpacedDividerItem
                && tag == newItem.tag
                && heightPx == newItem.heightPx
                && marginPx == newItem.marginPx
                && background == newItem.background

    /**
     * The type check reuses the full content check, so dividers that differ in height, margin or
     * background also count as different types.
     */
    final override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean = isSupportedItem(newItem)
}
