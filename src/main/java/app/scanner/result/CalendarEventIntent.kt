/*
 * Opens a calendar insert screen prefilled from a scanned barcode's event; the object is itself a
 * function of Context, so callers can run it directly as an action.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.intent.ActivityUtils

class CalendarEventIntent(private val barcode: app.share.model.Barcode) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // The barcode must carry an event; a null event throws here before any intent is built.
        val eventInfo = barcode.event!!

        val intent =
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).apply {
                putExtra(CalendarContract.Events.TITLE, eventInfo.summary)
                putExtra(CalendarContract.Events.STATUS, eventInfo.status)
                putExtra(CalendarContract.Events.EVENT_LOCATION, eventInfo.location)
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventInfo.start)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventInfo.end)
            }

        ActivityUtils.startActivitySafely(context, intent)
    }
}
