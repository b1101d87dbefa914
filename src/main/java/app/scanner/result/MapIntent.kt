/*
 * Opens a map app at a scanned barcode's coordinates by viewing a geo URI of latitude then
 * longitude, such as geo:48.85,2.35.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.ActivityUtils

class MapIntent(private val barcode: app.share.model.Barcode) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val geoInfo = barcode.geo!!

        val geoUri = "geo:${geoInfo.lat},${geoInfo.lng}"

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))

        ActivityUtils.startActivitySafely(context, intent)
    }
}
