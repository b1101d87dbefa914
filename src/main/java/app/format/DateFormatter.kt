package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats a date with a fixed pattern in the given time zone (machine-readable output, so no locale digits). */
object DateFormatter {

    @JvmStatic
    fun formatDate(date: Date, pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.ROOT).apply { this.timeZone = timeZone }.format(date)
}
