/*
 * Tour step action that shows the search hint popup below the given anchor view, aligned to the
 * end.
 */
package app.allapps

import easy.launcher.R
import android.view.Gravity
import android.view.View
import app.popup2.HintPopupView

class PopupAnchorAction(
    private val popup: HintPopupView,
    private val anchorView: View,
) : () -> Unit {

    override fun invoke() {
        popup.showBelow(anchorView, R.string.spotlight_all_apps_search, Gravity.END)
    }
}
