package easy.launcher.weather

import locationformat.LocationFormatter
import app.weather.LocationEntity

internal data object CacheEntryConverter : Function1<LocationEntity, String?> {
    /**
     * Delegates to LocationFormatter; the result may be null.
     */
    override fun invoke(location: LocationEntity): String? = LocationFormatter.formatAddress(location)
}
