package format

import app.weather.LocationEntity

/**
 * A saved location as one line.
 */
object LocationFormatter {
    /**
     * "City, State", or "City, Country" when the state is empty, e.g. "Toronto, Ontario"; empty parts are
     * left out.
     */
    @JvmStatic
    fun format(location: LocationEntity): String =
        listOf(location.city, location.state.ifEmpty { TextFormatter.format(location.country) })
            .filter { it.isNotEmpty() }
            .joinToString(", ")
}
