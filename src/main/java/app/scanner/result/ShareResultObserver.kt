/*
 * Shares a saved image result through a send intent, always adding the barcode's text so that a
 * failed save still shares text.
 */
package app.scanner.result

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.intent.ActivityUtils
import easy.launcher.qrscanner.ScannerResultActivity

/**
 * The [Observer] to share the current image with other apps.
 */
class ShareResultObserver(private val activity: ScannerResultActivity) : Observer<Result<Uri>> {

    override fun onChanged(uriProvider: Result<Uri>) {
        val intent = Intent(Intent.ACTION_SEND)
        // On success the intent becomes a JPEG stream with read permission granted to the
        // receiver.
        val shareIntent = uriProvider?.getOrNull()?.let {
            intent.apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, it)
            }.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (shareIntent == null) {
            // A failed result falls back to a plain-text share.
            intent.type = "text/plain"
        }
        intent.putExtra(Intent.EXTRA_TEXT, activity.barcodeEntity.content)

        ActivityUtils.startActivitySafely(activity, intent)
    }
}
