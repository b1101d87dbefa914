/*
 * Concrete launcher-app row that reuses LauncherAppItem's diffing and tagging, supplying only the
 * list-row layout to inflate.
 */
package app.allapps2

import easy.launcher.cpa.R
import app.databinding.ShapeableTitleBindingBase
import launcher2.LauncherAppWrapper

class AppRowItem(sectionLetter: String, itemCount: Int, app: LauncherAppWrapper)
    : LauncherAppItem<ShapeableTitleBindingBase>(sectionLetter, itemCount, app) {

    override val layoutId get() = R.layout.all_apps_item_launcher_app_list
}
