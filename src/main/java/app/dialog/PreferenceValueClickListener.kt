/*
 * Handles a pick in a list dialog: it closes the dialog, saves the picked entry value under the
 * preference key, and then moves the preference's selection.
 */
package app.dialog

import android.content.DialogInterface
import easy.launcher.preference.MaterialListPreference

class PreferenceValueClickListener(private val preference: MaterialListPreference) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        val newValue = preference.entryValues[which].toString()
        // When sharedPreferences is null nothing is saved, but setValueIndex below still runs.
        preference
            .preferenceManager
            .sharedPreferences
            ?.edit()
            ?.putString(preference.key, newValue)
            ?.apply()

        preference.setValueIndex(which)
    }
}
