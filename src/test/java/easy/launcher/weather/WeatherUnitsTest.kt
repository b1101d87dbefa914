/*
 * Each test first asks the weather and location APIs for the expected values, then runs the app's
 * own path (the view model, or the service and the data-bound card) and compares what it shows.
 * Both APIs are built on one shared OkHttp client, and the class rule starts the backend once for
 * all tests. The units are saved to the settings before each WeatherService is built, because the
 * service reads them only when it is made. The LiveData helper drives Robolectric's main looper
 * until a value arrives.
 */
package easy.launcher.weather

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.databinding.CurrentWeatherBinding
import app.location.LocationService
import app.weather.LocationEntity
import app.weather.WeatherService
import app.weather.items.WeatherItem
import com.android.inputmethod.latin.BR
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.api.weather.model.Units
import easy.launcher.R
import easy.launcher.data.weather.WeatherConditionsViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.BackendRedirect
import testutil.StandInBackend

/**
 * Weather from the stand-in server shown in the chosen units: the home screen's conditions (the device's
 * place, found from its IP) and the main screen's current-conditions card, first in °C, then in °F after the
 * units are switched.
 */
@RunWith(AndroidJUnit4::class)
class WeatherUnitsTest {

    companion object {
        /**
         * Both API getters use this one client with the BackendRedirect interceptor.
         */
        private val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()
        /**
         * A getter, so getInstance is called again on every access.
         */
        private val weatherApi get() = WeatherApis.getInstance("https://weather.apps.example/api/v1/", client)
        private val locationApi get() = LocationApis.getInstance("https://location.apps.example/api/v1/", client)

        @ClassRule @JvmField val backend = StandInBackend()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The service as the app builds it: the units are read from the settings when it is made. */
    private fun weatherService(units: Units): WeatherService {
        // Saving must come first: a service built before this line would keep the previous units.
        WeatherService.saveUnits(app, units)
        return WeatherService(app, weatherApi)
    }

    /**
     * Null counts as "not yet", so only the first non-null value is returned. If none comes within
     * 10 s, the !! throws and the test fails.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the paused main looper, so values posted to the LiveData
            // reach the observer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        removeObserver(observer)
        return value!!
    }

    @Test
    fun homeConditionsShowTheCurrentTemperatureOfTheDevicePlaceInTheChosenUnits() {
        // Fetched once; both unit passes ask for the weather at these coordinates.
        val ip = runBlocking { locationApi.getIpLocation().body()!! }
        for ((units, label) in listOf(Units.METRIC to "C", Units.IMPERIAL to "F")) {
            val expected = runBlocking { weatherApi.getCurrent(ip.latitude, ip.longitude, units, "en").body()!! }
            val viewModel = WeatherConditionsViewModel(app, LocationService(app, locationApi), weatherService(units))

            val conditions = viewModel.weatherConditionsUiModel.await()

            // The home conditions round to the nearest degree, e.g. 21.5 gives "22" and -0.4 gives
            // "0".
            assertEquals(expected.main!!.temp!!.roundToInt().toString(), conditions.temperature)
            assertEquals(label, conditions.temperatureUnit)
            // Only the text before the first comma is compared, e.g. "London, GB" is checked as
            // "London".
            assertEquals(expected.name, conditions.location.substringBefore(","))
        }
    }

    @Test
    fun currentConditionsCardSwitchesBetweenCelsiusAndFahrenheit() {
        val london = LocationEntity(1, 51.5085, -0.1257, "London", "England", "United Kingdom")
        val root = LayoutInflater.from(app).inflate(R.layout.activity_weather_main_now, FrameLayout(app), false)
        val binding = CurrentWeatherBinding(null, root)
        val shown = listOf(Units.METRIC, Units.IMPERIAL).map { units ->
            val oneCall = runBlocking { weatherService(units).getOneCall(london.latitude, london.longitude, london.city) }!!
            // The variable only reaches the views after executePendingBindings, which applies it
            // at once instead of on the next frame.
            binding.setVariable(BR.listItemData, WeatherItem(london, oneCall, units))
            binding.executePendingBindings()
            // The card truncates instead of rounding, e.g. 21.9 shows "21".
            assertEquals(oneCall.current!!.temp!!.toInt().toString(), binding.valueView.text.toString())
            assertEquals("London, England", binding.unitView.text.toString())
            binding.valueView.text.toString().toInt() to binding.labelView.text.toString()
        }

        // Both readings are truncated, so the check below allows 2 degrees. For example, 21.9 °C
        // shows 21 and 71.42 °F shows 71, while 21 × 9/5 + 32 = 69.8, which is 1.2 away.
        assertEquals("C", shown[0].second)
        assertEquals("F", shown[1].second)
        // the same weather: °F = °C × 9/5 + 32 (each shown as a whole degree)
        assertEquals(shown[0].first * 9.0 / 5 + 32, shown[1].first.toDouble(), 2.0)
    }
}
