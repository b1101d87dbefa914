/*
 * Handles changes to the hidden apps password switch. Switching it on closes any dialog the
 * fragment still holds and shows a new PIN dialog. The new dialog gets a PasswordSetCallback bound
 * to itself for submit and a PasswordCancelCallback bound to the switch for cancel. The fragment
 * then keeps a reference to this dialog as its current one.
 */
package app.hidden2

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity.HiddenAppsSettingsFragment
import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity.HiddenAppsSettingsFragment.PasswordSetCallback
import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity.HiddenAppsSettingsFragment.PasswordCancelCallback
import easy.launcher.allapps.hiddenapps.PinDialogFragment

class PasswordSwitchListener(
    private val fragment: HiddenAppsSettingsFragment,
    private val switchPreference: SwitchPreferenceCompat
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Only a Boolean true opens the dialog. Switching the preference off does nothing here.
        if (newValue == true) {
            fragment.dialog?.dismiss()
            val dialog = PinDialogFragment.Factory.newInstance(0)
            dialog.onSubmit = PasswordSetCallback(dialog)
            dialog.onCancel = PasswordCancelCallback(switchPreference)
            dialog.show(fragment.childFragmentManager, "HiddenAppsPasswordDialog")
            fragment.dialog = dialog
        }
        // Returning true accepts the change at once, so the switch shows on before any PIN is
        // submitted.
        return true
    }
}
