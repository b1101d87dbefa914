/*
 * Holds the values the weather card shows for the current conditions.
 */
package app.weather

import android.graphics.drawable.Drawable

data class WeatherConditions(val icon: Drawable, val temperature: String, val temperatureUnit: String, val location: String,val conditions: String)
