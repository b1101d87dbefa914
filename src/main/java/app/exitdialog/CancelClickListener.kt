/*
 * Cancel button of the exit dialog: closes the dialog, then has the controller request a fresh
 * exit ad.
 */
package app.exitdialog

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener

class CancelClickListener(
        private val controller: ExitAdController,
    ) : OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            controller.requestAd()
        }
    }
