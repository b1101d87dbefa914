/*
 * A function object that turns a saved location into display text by delegating to
 * LocationFormatter; the result may be null.
 */
package easy.launcher.weather

import format.LocationFormatter
import app.weather.LocationEntity

internal data object CacheEntryConverter : Function1<LocationEntity, String?> {
    override fun invoke(location: LocationEntity): String? = LocationFormatter.format(location)
}
