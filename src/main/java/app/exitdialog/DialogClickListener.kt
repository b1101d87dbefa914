package app.exitdialog

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import app.ads.AdTimestamps
import prefs.PreferencesProvider
import prefs.PrefsWriter

// Click listener of the exit dialog: kind 0 confirms leaving the activity, kind 1 ("Always")
// also opts this screen out of the exit dialog for good.
class DialogClickListener(
    private val target: Any,
    private val kind: Int,
) : OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val controller = target as ExitAdController
                dialog.dismiss()
                controller.activity.finish()
            }
            else -> {
                val activity = (target as ExitAdController).activity
                val prefs = PreferencesProvider.getInstance(activity)
                // The opt-out flag key includes the screen name, so each activity keeps its own
                // flag; ExitAdController.requestAd reads it under the same key.
                val key = "activity_exit_ad_opt_out_${AdTimestamps.screenName(activity)}"
                PrefsWriter.setFlag(prefs, key)
                // The dialog is dismissed before finish so its window is not left attached to a
                // finishing activity.
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
