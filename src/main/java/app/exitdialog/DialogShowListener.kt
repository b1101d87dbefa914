/*
 * On show, dims the exit dialog's neutral "Always" button to 65% opacity; without that button
 * nothing changes.
 */
package app.exitdialog

import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import androidx.appcompat.app.AlertDialog

class DialogShowListener : OnShowListener {

        override fun onShow(dialog: DialogInterface) {
            ((dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL))?.alpha = 0.65f
        }
    }
