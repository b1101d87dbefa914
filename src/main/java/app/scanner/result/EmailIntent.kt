/*
 * Opens an email composer prefilled from a scanned barcode's email data, using a send intent typed
 * message/rfc822 so mail apps match it.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import app.intent.ActivityUtils

class EmailIntent(private val barcode: app.share.model.Barcode) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val emailInfo = barcode.email!!

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            // The recipient extras take string arrays, so the single address is wrapped and the cc
            // and bcc lists are converted.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailInfo.address))
            putExtra(Intent.EXTRA_CC, emailInfo.ccAddresses?.toTypedArray())
            putExtra(Intent.EXTRA_BCC, emailInfo.bccAddresses?.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, emailInfo.subject)
            putExtra(Intent.EXTRA_TEXT, emailInfo.body)
        }

        ActivityUtils.startActivitySafely(context, intent)
    }
}
