package app.cpa.content

import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

/**
 * An image of the offer's description; a click opens it in the image viewer.
 */
class ImageContentItem(
    val imageUrl: String
) : LayoutItem, ItemSupportChecker {

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return (newItem as? ImageContentItem)?.imageUrl == imageUrl
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is ImageContentItem
    }

    override val layoutId: Int
        get() = R.layout.cpa_offer_item_image_cpaoffer
}
