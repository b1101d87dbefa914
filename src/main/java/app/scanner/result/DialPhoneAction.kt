/*
 * Opens the dialer prefilled with the barcode's phone number through an ACTION_DIAL tel: intent,
 * so nothing is called until the user confirms.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.ActivityUtils
import app.share.model.Barcode

class DialPhoneAction(private val result: Barcode) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        // A barcode without phone data throws here.
        val viewModel = result.phone!!
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.number}"))
        ActivityUtils.startActivitySafely(ctx, intent)
    }
}
