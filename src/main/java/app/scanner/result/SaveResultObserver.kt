package app.scanner.result

import android.net.Uri
import androidx.lifecycle.Observer
import logging.Logger2
import utils.ContextUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import easy.launcher.qrscanner.R
import easy.launcher.qrscanner.ScannerResultActivity

/**
 * The [Observer] to save the current image and handle the result accordingly.
 */
class SaveResultObserver(private val activity: ScannerResultActivity) : Observer<Result<Uri>> {

    override fun onChanged(uriProvider: Result<Uri>) {
        // Log a failure and stop once the error toast was shown
        uriProvider?.exceptionOrNull()?.let {
            Logger2.e(it, "Failed to save QR code")
            ContextUtils.showToast(activity, R.string.toast_an_error_occurred)?.let { return }
        } ?: uriProvider?.getOrNull()?.let {
            MaterialAlertDialogBuilder(activity).setTitle(R.string.scanner_toast_saved_to_gallery)
                .setNeutralButton(R.string.action_open, OpenImageClickListener(activity, it))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show()
        }
    }
}
