/*
 * Searches the web for the barcode's format name and contents joined by a space, and lets the user
 * pick the app from a chooser.
 */
package app.scanner.result

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.ActivityUtils
import packages.resolveActivityCompat
import app.share.model.Barcode
import easy.launcher.qrscanner.R

class WebSearchAction(private val result: Barcode) : (Context) -> Unit {

    override fun invoke(ctx: Context) {
        val codeFormat = result.formatName
        val codeText = result.contents
        val intent = Intent(Intent.ACTION_WEB_SEARCH)
            .putExtra(SearchManager.QUERY, "$codeFormat $codeText")
        // Falls back to a browser search when no app handles web searches
        val target = if (ctx.packageManager.resolveActivityCompat(intent) == null) {
            // Uri.encode escapes the space and other reserved characters, so QR_CODE abc becomes
            // QR_CODE%20abc in the query.
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode("$codeFormat $codeText")))
        } else {
            intent
        }
        // The chooser is shown in both cases, titled with the open-with string.
        val chooser = Intent.createChooser(target, ctx.getString(R.string.action_open_with))
        ActivityUtils.startActivitySafely(ctx, chooser)
    }
}
