/*
 * Shows a dialog listing the activities that can handle an intent and reports the one the user
 * taps. Construction does all the work: it queries the package manager, shows a toast if nothing
 * matches, and otherwise builds a dialog whose ChooserShowListener fills the adapter once the
 * dialog is shown. A tap arrives through onActivityChosen, which closes the dialog before calling
 * onSelect. A pause of the hosting lifecycle also closes it.
 */
package app.chooser

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.common.ProgressRecyclerBindingBase
import utils.showToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.base.R

internal class ActivityChooserDialog(
    context: Context,
    intent: Intent,
    title: String,
    private val onSelect: (ResolveInfo) -> Unit
) : AppSelectionHandler, DefaultLifecycleObserver {

    /**
     * Declared above init so it already exists when init passes it to the binding.
     */
    val adapter = ChooserAdapter(this)

    /**
     * Must stay above init: property initializers and init blocks run in source order, so a "=
     * null" placed later would wipe out the dialog assigned there.
     */
    private var dialog: AlertDialog? = null

    override fun onActivityChosen(info: ResolveInfo) {
        dialog?.dismiss()
        dialog = null
        onSelect(info)
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Only a LifecycleOwner context gets onPause calls. With any other context, the dialog is
        // closed only by a tap or by the user.
        val lifecycleOwner = (context as? LifecycleOwner)
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        val infos = context.packageManager.queryIntentActivities(intent, 0)
        // With no matches, no dialog is built, dialog stays null and onSelect is never called.
        if (infos.isEmpty()) {
            context.showToast(R.string.toast_activity_not_found)
        } else {
            val content: ProgressRecyclerBindingBase = DataBindingUtil.inflate(
                inflater,
                R.layout.ehs_dialog_activity_chooser,
                null,
                false,
                DataBindingUtil.getDefaultComponent()
            )
            content.lifecycleOwner = lifecycleOwner
            // Through the setter: with a started owner the binding has already run once above.
            content.setAdapter(adapter)

            val dialog = MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(content.root)
                .create()

            dialog.setOnShowListener(
                ChooserShowListener(
                    binding = content,
                    chooser = this,
                    infos = infos
                )
            )
            this.dialog = dialog
            dialog.show()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        dialog?.dismiss()
        dialog = null
    }
}
