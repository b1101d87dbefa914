/*
 * Store button row holding an icon resource and the intent it opens, with fixed button text. It is
 * the same item as another button only when icon, text and intent all match. Any
 * GooglePlayButtonItem shares its type.
 */
package app.cpa.ui

import android.content.Intent
import androidx.annotation.DrawableRes
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class GooglePlayButtonItem(
    @DrawableRes
    val iconRes: Int,
    val playStoreIntent: Intent
) : LayoutItem, ItemSupportChecker {

    val buttonText = "Get on Google Play"

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        return newItem is GooglePlayButtonItem
                && iconRes == newItem.iconRes
                && buttonText == newItem.buttonText
                && playStoreIntent == newItem.playStoreIntent
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return newItem is GooglePlayButtonItem
    }

    override val layoutId: Int
        get() = R.layout.activity_eet_cpa_offer_item_button
}
