/*
 * Shows the hidden-apps settings screen. The activity only sets a toolbar layout with Up
 * navigation, and HiddenAppsSettingsFragment loads the preferences from XML. Turning the password
 * switch on is handled by PasswordSwitchListener, which receives both the fragment and the switch.
 * The two nested callbacks complete that flow: one saves the entered password to the launcher
 * preferences and dismisses the PIN dialog, and the other unchecks the switch.
 */
package easy.launcher.allapps.hiddenapps

import app.activity.LocalizedActivity
import easy.launcher.R
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import app.hidden2.PasswordSwitchListener
import prefs.PrefsWriter
import app.settings.LauncherPrefsAccess

@AndroidEntryPoint
class HiddenAppsSettingsActivity : LocalizedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ToolbarBinding>(this, R.layout.activity_hidden_apps_settings).also {
            it.lifecycleOwner = this
        }.also {
            setSupportActionBar(it.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    class HiddenAppsSettingsFragment : PreferenceFragmentCompat() {
        /**
         * Any PIN dialog still referenced here is dismissed and released in onDestroy.
         */
        var dialog: PinDialogFragment? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.hidden_apps_settings, rootKey)
            // Null when the XML has no preference with this key, in which case no listener is
            // attached.
            val switch = findPreference<SwitchPreferenceCompat>("pref_hidden_apps_use_password")
            if (switch != null) {
                switch.onPreferenceChangeListener = PasswordSwitchListener(
                    this,
                    switch
                )
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // Allowing state loss avoids the exception a plain dismiss throws once the host state
            // has already been saved.
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }

        // Stores the entered password and closes the dialog
        class PasswordSetCallback(private val passwordDialog: PinDialogFragment) :
            Function2<PinDialogFragment, String, Unit> {
            override fun invoke(dialog: PinDialogFragment, password: String) {
                // requireActivity throws if the constructor's dialog is not attached. The dialog
                // that gets dismissed is the one passed to invoke, which need not be the same
                // instance.
                val activity = passwordDialog.requireActivity()
                PrefsWriter.putString(
                    LauncherPrefsAccess.get(activity),
                    "pref_hidden_apps_password",
                    password
                )
                dialog.dismiss()
            }
        }

        // Turns the password switch back off when no password was set
        class PasswordCancelCallback(private val switch: SwitchPreferenceCompat) : Function0<Unit> {
            override fun invoke() {
                // Setting isChecked from code does not call the preference change listener, so
                // PasswordSwitchListener is not triggered again.
                switch.isChecked = false
            }
        }
    }
}
