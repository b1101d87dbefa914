/*
 * List item for picking an app to hide, holding the app and a mutable selected flag.
 * isSupportedItem treats two items as the same content only when selection, label and component
 * name all match. isSupportedType compares only layout ids.
 */
package app.hidden2

import easy.launcher.cpa.R
import launcher2.LauncherAppWrapper
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class HiddenAppItem(val app: LauncherAppWrapper) : LayoutItem,
    ItemSupportChecker {

    override val layoutId = R.layout.activity_hidden_apps_select_app_choice

    var selected = false

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        // A new item of any other class never matches. Because selected is part of the check,
        // toggling it makes two items for the same app compare unequal.
        val other = newItem as? HiddenAppItem ?: return false
        return selected == other.selected &&
            app.label == other.app.label &&
            app.activityInfo.componentName == other.app.activityInfo.componentName
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutId == newItem.layoutId
    }
}
