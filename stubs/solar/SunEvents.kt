package solar

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

/**
 * Stand-in for the sun-event library the weather screen uses (package `solar`, not on Maven Central).
 * Sunrise and sunset of a place and day, computed with the NOAA solar equations (mean anomaly, equation of
 * centre, solar transit, hour angle for an apparent altitude of -0.833°); about a minute accurate. Times are
 * in the device's time zone; null where the sun does not rise or set that day.
 */
class SunEvents(val rise: ZonedDateTime?, val fall: ZonedDateTime?) {

    class SunPositionQueryBuilder {
        private var date: LocalDate = LocalDate.now()
        private var latitude = 0.0
        private var longitude = 0.0

        fun reset(): SunPositionQueryBuilder = apply { date = LocalDate.now(); latitude = 0.0; longitude = 0.0 }

        fun useCurrentDate(): SunPositionQueryBuilder = apply { date = LocalDate.now() }

        fun setLocation(latitude: Double, longitude: Double): SunPositionQueryBuilder =
            apply { this.latitude = latitude; this.longitude = longitude }

        fun execute(): SunEvents {
            // days since J2000.0 (2000-01-01 12:00 UTC), shifted to the place's mean solar noon
            val n = date.toEpochDay() - LocalDate.of(2000, 1, 1).toEpochDay()
            val jStar = n - longitude / 360.0
            val m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360.0)
            val c = 1.9148 * sin(m) + 0.0200 * sin(2 * m) + 0.0003 * sin(3 * m)
            val lambda = Math.toRadians((Math.toDegrees(m) + c + 180.0 + 102.9372) % 360.0)
            val transit = J2000 + jStar + 0.0053 * sin(m) - 0.0069 * sin(2 * lambda)
            val declination = asin(sin(lambda) * sin(Math.toRadians(23.4397)))
            val phi = Math.toRadians(latitude)
            val cosOmega = (sin(Math.toRadians(-0.833)) - sin(phi) * sin(declination)) / (cos(phi) * cos(declination))
            if (cosOmega < -1.0 || cosOmega > 1.0) return SunEvents(null, null)
            val omega = acos(cosOmega) / (2 * PI)
            return SunEvents(julianToZoned(transit - omega), julianToZoned(transit + omega))
        }
    }

    internal companion object {
        const val J2000 = 2451545.0

        fun julianToZoned(jd: Double): ZonedDateTime =
            Instant.ofEpochMilli(((jd - 2440587.5) * 86_400_000.0).toLong()).atZone(ZoneId.systemDefault())

        fun toJulian(time: ZonedDateTime): Double = time.toInstant().toEpochMilli() / 86_400_000.0 + 2440587.5
    }
}
