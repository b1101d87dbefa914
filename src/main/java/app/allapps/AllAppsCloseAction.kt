/*
 * Run as a tour step's source action, it shows a hint popup below the controller's binding icon,
 * aligned to the start.
 */
package app.allapps

import easy.launcher.R
import android.view.Gravity
import app.popup2.HintPopupView

class AllAppsCloseAction(
    private val controller: OnboardingTourController,
    private val popup: HintPopupView,
) : () -> Unit {

    override fun invoke() {
        val allAppsClose = controller.binding.icon
        popup.showBelow(allAppsClose, R.string.spotlight_all_apps_close, Gravity.START)
    }
}
