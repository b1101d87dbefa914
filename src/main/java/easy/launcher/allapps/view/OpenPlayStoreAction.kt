/*
 * Starts the com.android.vending app from the fragment's activity with clear-task flags; if no
 * launch intent is returned, nothing happens.
 */
package easy.launcher.allapps.view

import app.intent.flags.addClearTaskFlags
import packages.PackageVerifier

class OpenPlayStoreAction(private val fragment: LauncherAppsListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        PackageVerifier.getLaunchIntent(activity, "com.android.vending")?.let {
            it.addClearTaskFlags()
            fragment.requireActivity().startActivity(it)
        }
    }
}
