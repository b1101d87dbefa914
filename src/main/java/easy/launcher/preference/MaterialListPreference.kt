/*
 * A ListPreference that shows its choices in a Material alert dialog with single-choice items
 * instead of the default dialog, and that attaches a long-click listener to its row each time the
 * row is bound.
 */
package easy.launcher.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.DialogDismissListener
import app.dialog.PreferenceLongClickListener
import app.dialog.PreferenceValueClickListener

class MaterialListPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.setOnLongClickListener(PreferenceLongClickListener(this))
    }

    override fun onClick() {

        // indexOf returns -1 when value is null or not among entryValues, so the dialog then opens
        // with no item checked.
        val entryIndex = entryValues.indexOf(value)

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(entries, entryIndex, PreferenceValueClickListener(this))
            .setNegativeButton(android.R.string.cancel, DialogDismissListener())
            .create()
            .show()
    }

    var longClickListener: View.OnLongClickListener? = null
}
