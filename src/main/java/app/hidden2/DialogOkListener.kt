/*
 * Dialog button listener that finishes the hidden apps selection screen with the chosen apps.
 */
package app.hidden2

import android.content.DialogInterface
import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity

class DialogOkListener(private val activity: HiddenAppsSelectActivity) : DialogInterface.OnClickListener {

    /**
     * The dialog and the which argument are ignored, so any button wired to this listener has the
     * same effect.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishWithSelection()
    }
}
