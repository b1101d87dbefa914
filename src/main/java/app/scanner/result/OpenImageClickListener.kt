package app.scanner.result

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.safedk.android.utils.Logger
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerResultActivity

/**
 * Allows the gallery app installed to be used to open the current image.
 */
class OpenImageClickListener(
    private val activity: ScannerResultActivity,
    private val uri: Uri
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        startActivityLogged(activity, Intent.createChooser(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"),
                activity.getString(R.string.action_open_with)))
    }

    companion object {

        /**
         * Logs the call and starts the [intent] if there is one.
         */
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
