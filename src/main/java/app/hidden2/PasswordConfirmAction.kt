/*
 * Checks a PIN entered in the hidden apps dialog against the stored password. On a match, the
 * hidden apps screen is revealed with a transition and the dialog is dismissed. Otherwise the
 * dialog stays open, its title and subtitle are set again and its input is cleared for another
 * attempt.
 */
package app.hidden2

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import app.settings.getLauncherPrefs
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.allapps.hiddenapps.PinDialogFragment
import easy.launcher.cpa.R

class PasswordConfirmAction(private val activity: HiddenAppsActivity) : Function2<PinDialogFragment, String, Unit> {

    override fun invoke(dialog: PinDialogFragment, password: String) {
        val savedPassword = activity.getLauncherPrefs().getString("pref_hidden_apps_password", "")
        // The comparison is exact string equality, so case and whitespace must match.
        if (savedPassword == password) {
            // Password is correct.
            activity.binding?.root?.let { TransitionManager.beginDelayedTransition(it as ViewGroup) }
            activity.binding?.root?.visibility = View.VISIBLE
            dialog.dismiss()
        } else {
            // Password is incorrect.
            dialog.binding?.apply {
                titleView?.text = dialog.getString(R.string.hidden_password_title)
                subtitleView?.text = dialog.getString(R.string.hidden_password_subtitle)
                inputField?.setText("")
            }
        }
    }
}
