/*
 * Base for list rows that share one layout and carry an icon and three texts, with availability
 * and enabled checks per context left to subclasses.
 */
package app.items

import android.content.Context
import androidx.annotation.DrawableRes
import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

abstract class ListItem(
	@DrawableRes val iconRes: Int,
	val title: String,
	val subtitle: String,
	val description: String
) : LayoutItem, ItemSupportChecker {
	
	final override val layoutId = R.layout.welcome_page_step_item
	
	abstract fun isAvailable(context: Context): Boolean
	
	abstract fun isEnabled(context: Context): Boolean
	
	/**
	 * The layout id is fixed here, so every ListItem matches every other.
	 */
	final override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
		return this.layoutId == newItem.layoutId
	}
	
	/**
	 * Returns false unless overridden, so items never count as the same entry by default.
	 */
	override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
		return false
	}
}
