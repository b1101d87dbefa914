/*
 * Row item for an app that is already hidden, wrapping its UI model. Two items count as the same
 * content when their package names match, and as the same type when their layout ids match.
 */
package app.hidden2

import easy.launcher.cpa.R
import ui.items.ItemSupportChecker
import ui.items.LayoutItem

class HiddenAppUiItem(val model: HiddenAppUiModel) : LayoutItem,
    ItemSupportChecker {

    override val layoutId = R.layout.activity_hidden_apps_hidden_app

    override fun <T : LayoutItem> isSupportedItem(newItem: T): Boolean {
        if (newItem !is HiddenAppUiItem) {
            return false
        }
        // Only the package name is compared, so a change to the label or icon alone does not make
        // the items differ.
        return model.hiddenApp.packageName == newItem.model.hiddenApp.packageName
    }

    override fun <T : LayoutItem> isSupportedType(newItem: T): Boolean {
        return layoutId == newItem.layoutId
    }
}
