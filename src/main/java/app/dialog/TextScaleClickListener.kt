/*
 * Handles a pick in the text-scale dialog: it closes the dialog, saves the adapter item's scale as
 * float text under the preference key, and then selects that index.
 */
package app.dialog

import android.content.DialogInterface
import easy.launcher.preference.TextScaleListPreference

class TextScaleClickListener(
    private val adapter: TextScaleListPreference.FontScaleAdapter,
    private val preference: TextScaleListPreference
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // Converting through Float fixes the stored form, so an item whose first value is 1 is
        // saved as "1.0"; a first value that is not numeric throws here.
        val newValue = adapter.items[which].first.toFloat()
        preference.preferenceManager
            .sharedPreferences
            ?.edit()
            ?.putString(preference.key, newValue.toString())
            ?.apply()

        preference.setValueIndex(which)
    }
}
