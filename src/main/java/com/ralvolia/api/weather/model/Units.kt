package com.ralvolia.api.weather.model

/**
 * Unit system of a weather request: Kelvin, Celsius with m/s, or Fahrenheit with mph. Stored by
 * name in the launcher prefs (weather_units).
 */
enum class Units {
    STANDARD,
    METRIC,
    IMPERIAL,
}
