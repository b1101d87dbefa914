/*
 * Opens the barcode's URL with an ACTION_VIEW intent.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.ActivityUtils
import app.share.model.Barcode

class OpenUrlAction(private val result: Barcode) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        val viewModel = result.url!!
        val url = Uri.parse(viewModel.url).normalizeScheme()
        val intent = Intent(Intent.ACTION_VIEW, url)
        ActivityUtils.startActivitySafely(ctx, intent)
    }
}
