/*
 * Fetches weather, air pollution and reverse-geocode data through the injected api and caches each
 * non-null result under a string key for three minutes. Each fetch checks getFromCache first and
 * stores new results with saveToCache. Both helpers log and swallow cache errors, so a failing
 * cache acts as a miss. getOneCall also stores a Current built from its result under the key that
 * getCurrentByCoords reads, so a one-call fetch can answer a later current lookup. Units are read
 * from launcher preferences and the language from the default locale when the service is built.
 */
package app.weather

import android.content.Context
import app.settings.LauncherPrefsAccess
import cache.FileCache
import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.api.weather.model.AirPollution
import com.ralvolia.api.weather.model.Clouds
import com.ralvolia.api.weather.model.Coord
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Main
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.ReverseGeocode
import com.ralvolia.api.weather.model.Sys
import com.ralvolia.api.weather.model.Units
import com.ralvolia.api.weather.model.Wind
import events2.EventSink
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlin.time.Duration.Companion.minutes
import logging.Logger2

class WeatherService(
    val context: Context,
    private val api: WeatherApis
) {

    val cache: EventSink = FileCache()

    /**
     * The language is read once here, so a later locale change needs a new service.
     */
    private val language: String = Locale.getDefault().language

    /**
     * Falls back to IMPERIAL when no unit has been saved. saveUnits writes the same key.
     */
    var units: Units = LauncherPrefsAccess.getLauncherPrefs(context).sharedPreferences
        .getString("weather_units", null)?.let {
            Units.valueOf(it)
        } ?: Units.IMPERIAL

    init {
        // Remove cache files stored in the external cache directory
        listOf(OneCall::class.java, Current::class.java, ReverseGeocode::class.java)
            .forEach {
                // Each delete runs inside runCatching, so an error on one file does not stop the
                // others or construction.
                runCatching {
                    File(context.externalCacheDir, it.simpleName).apply {
                        if (exists()) delete()
                    }
                }
            }
    }

    suspend fun getAirPollution(lat: Double, lng: Double): AirPollution? {
        // The key uses the exact coordinates, e.g. "airpollution_1.5_2.0", so nearby points do not
        // share an entry.
        val key = "airpollution_${lat}_${lng}"
        val cachedValue: AirPollution? = getFromCache(key)

        cachedValue?.let { return it }

        val response = api.getAirPollution(lat, lng).body()
        response?.let { saveToCache(it, key) }
        return response
    }

    suspend fun getCurrentByCoords(
        lat: Double,
        lng: Double
    ): Pair<ReverseGeocode, Current>? {

        // Reverse geocoding runs first because the cache key is built from the geocoded name and
        // coordinates. Different inputs that resolve to the same place therefore share one entry.
        val reverseGeocodeResponse = getReverseGeocode(lat, lng) ?: return null

        val key = currentCacheKey(reverseGeocodeResponse.name!!, reverseGeocodeResponse.lat!!, reverseGeocodeResponse.lon!!)
        val cachedValue: Current? = getFromCache(key)
        // On a miss the current weather is fetched in the service's units and language and cached.
        // A null body leaves the cache unchanged.
        val currentResponse = cachedValue ?: api.getCurrent(reverseGeocodeResponse.lat!!, reverseGeocodeResponse.lon!!, units, language).body()?.also { saveToCache(it, key) }

        return currentResponse?.let { reverseGeocodeResponse to it }
    }

    /**
     * Any exception from the cache is logged and turned into null, which callers treat as a miss.
     */
    private fun <T> getFromCache(key: String): T? =
        runCatching {
            cache.get<T>(key)
        }.onFailure {
            Logger2.debugLog("getFromCache: $it", it)
        }.getOrNull() as T?

    suspend fun getReverseGeocode(lat: Double, lng: Double): ReverseGeocode? {
        val cacheKey = "geocode_${lat}_${lng}"

        getFromCache<ReverseGeocode>(cacheKey)?.let { return it }

        val response = api.getReverseGeocode(lat, lng).body()

        // Only the first geocode match is cached and returned. An empty or null list caches
        // nothing, so the next call asks the api again.
        response?.firstOrNull()?.let {
            saveToCache(it, cacheKey)
            return it
        }
        return null
    }

    /**
     * This result is never cached, and a null body becomes an empty list.
     */
    suspend fun getMultiCityWeather(): List<Current> = api.getCurrentMulti().body().orEmpty()

    suspend fun getOneCall(
        lat: Double,
        lng: Double,
        address: String,
        isAlertsSelected: Boolean = false,
        isMinutelySelected: Boolean = false,
        isHourlySelected: Boolean = false,
        isDailySelected: Boolean = false,
    ): OneCall? {
        // All flags are part of the key, so each combination is cached on its own, e.g.
        // "onecall,1.0,2.0,Home,false,false,true,false".
        val cacheKey = listOf(
            "onecall",
            lat,
            lng,
            address,
            isAlertsSelected,
            isMinutelySelected,
            isHourlySelected,
            isDailySelected,
        ).joinToString(",", transform = ItemToString)

        getFromCache<OneCall>(cacheKey)?.let { return it }

        // Each selected section is named in the exclude string sent to the api. Alerts and hourly
        // give "alerts,hourly,", and no flags give an empty string.
        val excludeList = StringBuilder()
        if (isAlertsSelected) {
            excludeList.append("alerts,")
        }
        if (isMinutelySelected) {
            excludeList.append("minutely,")
        }
        if (isHourlySelected) {
            excludeList.append("hourly,")
        }
        if (isDailySelected) {
            excludeList.append("daily,")
        }

        val response =
            api.getOneCall(lat, lng, units, language, excludeList.toString()).body()

        if (response != null) {
            saveToCache(response, cacheKey)
            // This local value hides the cache field in this block. saveToCache still writes to
            // the field.
            val cache = response.current?.let {
                // The Current is rebuilt from the one-call data. Fields the one-call current lacks
                // are null, sunrise and sunset come from the first daily entry, and cod and id are
                // 0.
                Current(
                    coord = Coord(response.lat, response.lon),
                    weather = it.weather,
                    base = null,
                    main = Main(
                        it.temp,
                        it.feelsLike,
                        null,
                        null,
                        it.pressure,
                        it.humidity,
                        null,
                        null
                    ),
                    visibility = it.visibility,
                    wind = Wind(it.windSpeed, it.windDeg, it.windGust),
                    clouds = Clouds(it.clouds),
                    rain = it.rain,
                    snow = it.snow,
                    dt = it.dt,
                    sys = Sys(
                        sunrise = response.daily?.firstOrNull()?.sunrise,
                        sunset = response.daily?.firstOrNull()?.sunset
                    ),
                    timezone = response.timezoneOffset,
                    cod = 0,
                    name = address,
                    id = 0
                )
            }

            if (cache != null) {
                // With the same address, lat and lng, getCurrentByCoords finds this entry, e.g.
                // "current,48.85,2.35,Paris".
                saveToCache(cache, currentCacheKey(address, lat, lng))
            }
        }
        return response
    }

    private fun saveToCache(value: Serializable, key: String) {
        runCatching {
            // The three-minute TTL is passed as 180000 milliseconds.
            cache.track(value, key, CACHE_TTL.inWholeMilliseconds)
        }.onFailure {
            Logger2.debugLog("saveToCache: $it", it)
        }
    }

    internal companion object {
        const val ZERO = 0

        /**
         * Stores the units the service reads at construction (launcher prefs, weather_units).
         */
        fun saveUnits(context: Context, units: Units) {
            // apply() writes in the background. A service that already exists keeps its units
            // until they are assigned again.
            LauncherPrefsAccess.getLauncherPrefs(context).sharedPreferences.edit().putString("weather_units", units.name).apply()
        }
        val CACHE_TTL = 3.minutes
        /**
         * The parameters come as name, lat, lon, but the key lists lat, lon and then name.
         */
        fun currentCacheKey(
            name: String,
            lat: Double,
            lon: Double
        ): String = listOf(
            "current",
            lat,
            lon,
            name
        ).joinToString(",", transform = ElementToString)
    }
}
