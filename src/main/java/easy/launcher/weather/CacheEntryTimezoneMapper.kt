/*
 * A function object that maps a saved location to text formatted from its state field; the result
 * may be null.
 */
package easy.launcher.weather

import format.TextFormatter
import app.weather.LocationEntity

internal data object CacheEntryTimezoneMapper : Function1<LocationEntity, String?> {
    override fun invoke(location: LocationEntity): String? = TextFormatter.format(location.state)
}
