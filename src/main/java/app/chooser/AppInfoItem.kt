package app.chooser

import android.content.pm.ResolveInfo
import easy.launcher.base.R
import ui.items.LayoutItem

/**
 * One row of the activity chooser: the activity's icon and label.
 */
class AppInfoItem(val resolveInfo: ResolveInfo) : LayoutItem {
    override val layoutId = R.layout.ehs_dialog_activity_chooser_item
}
