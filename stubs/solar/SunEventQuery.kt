package solar

import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Stand-in for the sun-event library's moon query (package `solar`, not on Maven Central): when the moon rises
 * and sets (eventTime) at a place. The moon's position comes from the low-precision lunar series (longitude,
 * latitude from the mean elements); its altitude is followed in 10-minute steps and a crossing of +0.125° (the
 * usual moonrise altitude) is interpolated. The window is the current day, or with nextEvent() the 48 hours
 * from now. Times are in the device's time zone; null where no crossing falls in the window.
 */
class SunEventQuery(val rise: ZonedDateTime?, val eventTime: ZonedDateTime?) {

    class SunEventQueryBuilder {
        private var start: ZonedDateTime = startOfToday()
        private var hours = 24L
        private var latitude = 0.0
        private var longitude = 0.0

        fun reset(): SunEventQueryBuilder = apply { start = startOfToday(); hours = 24; latitude = 0.0; longitude = 0.0 }

        fun useCurrentDate(): SunEventQueryBuilder = apply { start = startOfToday(); hours = 24 }

        fun nextEvent(): SunEventQueryBuilder = apply { start = ZonedDateTime.now(); hours = 48 }

        fun setLocation(latitude: Double, longitude: Double): SunEventQueryBuilder =
            apply { this.latitude = latitude; this.longitude = longitude }

        fun execute(): SunEventQuery {
            var rise: ZonedDateTime? = null
            var set: ZonedDateTime? = null
            val step = Duration.ofMinutes(10)
            var t0 = start
            var h0 = altitude(t0) - HORIZON
            val end = start.plusHours(hours)
            while (t0.isBefore(end) && (rise == null || set == null)) {
                val t1 = t0.plus(step)
                val h1 = altitude(t1) - HORIZON
                if (h0 <= 0.0 && h1 > 0.0 || h0 > 0.0 && h1 <= 0.0) {
                    val at = t0.plusSeconds((step.seconds * (h0 / (h0 - h1))).toLong())
                    if (h1 > 0.0) { if (rise == null) rise = at } else { if (set == null) set = at }
                }
                t0 = t1
                h0 = h1
            }
            return SunEventQuery(rise, set)
        }

        /** Geocentric altitude of the moon in degrees. */
        private fun altitude(time: ZonedDateTime): Double {
            val d = SunEvents.toJulian(time) - SunEvents.J2000
            val rad = Math.PI / 180.0
            val l0 = rad * (218.316 + 13.176396 * d)
            val m = rad * (134.963 + 13.064993 * d)
            val f = rad * (93.272 + 13.229350 * d)
            val lon = l0 + rad * 6.289 * sin(m)
            val lat = rad * 5.128 * sin(f)
            val e = rad * 23.4397
            val ra = atan2(sin(lon) * cos(e) - tan(lat) * sin(e), cos(lon))
            val dec = asin(sin(lat) * cos(e) + cos(lat) * sin(e) * sin(lon))
            val sidereal = rad * (280.16 + 360.9856235 * d) + rad * longitude
            val hourAngle = sidereal - ra
            val phi = rad * latitude
            return asin(sin(phi) * sin(dec) + cos(phi) * cos(dec) * cos(hourAngle)) / rad
        }
    }

    private companion object {
        const val HORIZON = 0.125

        fun startOfToday(): ZonedDateTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
    }
}
