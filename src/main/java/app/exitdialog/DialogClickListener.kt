package app.exitdialog

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import com.mapbox.maps.plugin.attribution.AttributionDialogManagerImpl

// Shared click listener: kind 0 confirms leaving the activity, any other kind
// hands the click to the attribution dialog manager.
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
            else -> AttributionDialogManagerImpl.c(target as AttributionDialogManagerImpl, dialog, which)
        }
    }
}
