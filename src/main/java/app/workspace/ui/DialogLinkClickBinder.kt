/*
 * Once the dialog is shown, finds its message TextView and installs a link movement method. Link
 * taps then go to the NegativeOne dialog link handler built from the stored view and dialog.
 */
package app.workspace.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.text.LinkClickMovement
import easy.launcher.workspace.NegativeOne

internal class DialogLinkClickBinder(
    private val view: View,
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        this.dialog.findViewById<TextView>(android.R.id.message)
            ?.let { textView ->
                textView.movementMethod = LinkClickMovement(NegativeOne.DialogLinkHandler(view, this.dialog))
            }
    }
}
