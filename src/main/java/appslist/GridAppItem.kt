package appslist

import app.allapps2.LauncherAppItem
import app.databinding.AppShortcutBinding
import easy.launcher.cpa.R
import launcher2.LauncherAppWrapper

/**
 * One app in the all-apps grid: one cell, with the app's section letter for the fast scroller.
 */
class GridAppItem(sectionLetter: String, app: LauncherAppWrapper)
    : LauncherAppItem<AppShortcutBinding>(sectionLetter, 1, app) {

    override val layoutId get() = R.layout.all_apps_item_launcher_app_grid
}
