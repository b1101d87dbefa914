/*
 * Waits for the first layout change of the view it is added to, then removes itself and starts an
 * MruAppsSpotlight whose end callback is a new AllAppsInsetsApplier.
 */
package app.actions

import android.view.View
import easy.launcher.Launcher

class MruAppsLayoutListener(val launcher: Launcher) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        MruAppsSpotlight(launcher, launcher.binding).showWhenLaidOut(
            AllAppsInsetsApplier(launcher)
        )
    }
}
