/*
 * Opens a messaging app addressed to the barcode's SMS number through an ACTION_SENDTO smsto:
 * intent, prefilling the text through the sms_body extra.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.ActivityUtils
import app.share.model.Barcode

class SendSmsAction(private val result: Barcode) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        val viewModel = result.sms!!
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${viewModel.phoneNumber}"))
            .putExtra("sms_body", viewModel.message)
        ActivityUtils.startActivitySafely(ctx, intent)
    }
}
