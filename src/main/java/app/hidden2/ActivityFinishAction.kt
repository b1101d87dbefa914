/*
 * Wraps finishing the hidden apps activity as a no-argument function object.
 */
package app.hidden2

import easy.launcher.allapps.hiddenapps.HiddenAppsActivity

class ActivityFinishAction(private val activity: HiddenAppsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
