/*
 * Hero image row keyed by its image URL; another hero image with an equal URL is the same item,
 * and any HeroImageItem shares its type.
 */
package app.cpa.ui

import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class HeroImageItem(
    val imageUrl: String
) : LayoutItem, ItemSupportChecker {

    private val layoutRes = R.layout.activity_eet_cpa_offer_item_hero_image

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? HeroImageItem)?.imageUrl == imageUrl
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is HeroImageItem
    }

    override val layoutId: Int
        get() = layoutRes
}
