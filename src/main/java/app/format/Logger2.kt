package app.format

import kotlin.math.roundToInt

/**
 * Weather values as the cards show them: whole degrees with a degree sign, whole percents. A missing
 * value shows "-".
 */
object Logger2 {
    /**
     * The prefix goes before the value, e.g. 21.6 with "H " gives "H 22°".
     */
    @JvmStatic
    fun formatTemperature(value: Double?, prefix: String?): String =
        (prefix ?: "") + (value?.let { "${it.roundToInt()}°" } ?: "-")

    /**
     * A value already in percent, e.g. 35.0 gives "35%".
     */
    @JvmStatic
    fun formatPercent(value: Number?): String =
        value?.let { "${it.toDouble().roundToInt()}%" } ?: "-"
}
