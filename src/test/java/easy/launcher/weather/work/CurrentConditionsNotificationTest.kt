/*
 * Before each test, the default time zone is moved so that local time is 14 o'clock. The same
 * setup starts a test WorkManager, clears the process-wide settings holder and grants the
 * notification permission; after each test the zone is put back. The run helper builds the worker
 * through a factory that hands it services on the shared client and calls doWork directly.
 * Expected texts are built from values the test fetches through the same services, and runs are
 * made in order, because the retry depends on the run just before.
 */
package easy.launcher.weather.work

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.location.LocationService
import app.settings.LauncherPrefs
import app.settings.getLauncherPrefs
import app.weather.WeatherService
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.weather.WeatherApis
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.BackendRedirect
import testutil.StandInBackend

/**
 * The afternoon current-conditions notification for the device's place (found from its IP on the stand-in
 * server): the current temperature with the place, the day's high/low and conditions; a second run within
 * 10 minutes is retried unless forced; with the setting turned off, the next run removes the posted one.
 */
@RunWith(AndroidJUnit4::class)
class CurrentConditionsNotificationTest {

    companion object {
        private val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()

        @ClassRule @JvmField val backend = StandInBackend()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter: the test and every worker built by run each get a new service.
     */
    private val locationService get() = LocationService(app, LocationApis.getInstance("https://location.apps.example/api/v1/", client))
    private val weatherService get() = WeatherService(app, WeatherApis.getInstance("https://weather.apps.example/api/v1/", client))
    /**
     * Read when the instance is made, before afternoon() changes the default, so restoreZone can
     * put back the zone the JVM had.
     */
    private val zone = TimeZone.getDefault()

    /** Puts the clock in a zone where it is now 14 o'clock, inside the afternoon range. */
    @Before fun afternoon() {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // An example: at 20 UTC the offset is (14 - 20 + 24) % 24 = 18. That is above 12, so it
        // becomes -6, giving "GMT-06:00" and 20 - 6 = 14. At 3 UTC the offset is 11, giving
        // "GMT+11:00". With the %+03d format, the sign is always written and the hour has two
        // digits.
        val offset = (14 - utcHour + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", if (offset > 12) offset - 24 else offset)))
        // The worker enqueues work, which needs an initialized WorkManager in tests.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        LauncherPrefs.FACTORY.value = null // the process-wide settings object, of this test's application
        // The search bar notification is off, so the refresh the worker enqueues for it posts nothing.
        app.getLauncherPrefs().putBoolean("notifications_search_bar_enabled", false)
        // Posting notifications needs this permission on API levels that define it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * The factory lets the worker receive these services; the "force" input is passed as work
     * data.
     */
    private fun run(force: Boolean): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder<CurrentConditionsNotificationWorker>(app)
            .setInputData(workDataOf("force" to force))
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, params: WorkerParameters) =
                    CurrentConditionsNotificationWorker(context, params, locationService, weatherService)
            })
            .build()
        return runBlocking { worker.doWork() }
    }

    @Test
    fun afternoonNotificationShowsTheCurrentTemperatureAndTheDayAndIsNotRepeatedWithinTenMinutes() {
        // Checks that the zone shift in afternoon() took effect.
        assertEquals(14, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        val place = runBlocking { locationService.getCurrentLocation2() }!!
        val oneCall = runBlocking {
            weatherService.getOneCall(place.latitude!!, place.longitude!!, "current_location", true, false, false, false)
        }!!

        assertEquals(ListenableWorker.Result.success(), run(force = false))

        val manager = app.getSystemService(NotificationManager::class.java)
        // Looked up by tag and id; if nothing was posted, the calls on posted below fail.
        val posted = shadowOf(manager).getNotification("current_conditions", 8888)
        val title = posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()
        val text = posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()
        // For example, a temperature of 18.6 in London gives a title starting "19° in London, ".
        assertTrue(title, title.startsWith("${oneCall.current!!.temp!!.roundToInt()}° in ${place.name}, "))
        val today = oneCall.daily.first().temp!!
        // With a high of 21.4 and a low of 12.5 this reads "21°/13° • ". A rain message may take
        // its place.
        assertTrue(text, text.startsWith("${today.max!!.roundToInt()}°/${today.min!!.roundToInt()}° • ") ||
            text.startsWith("Rain starting in "))
        assertTrue(text, text.endsWith("See full forecast"))

        // Run straight after the first, inside the 10 minutes: only the forced run succeeds.
        assertEquals(ListenableWorker.Result.retry(), run(force = false))
        assertEquals(ListenableWorker.Result.success(), run(force = true))
    }

    @Test
    fun turningTheSettingOffRemovesThePostedNotification() {
        assertEquals(ListenableWorker.Result.success(), run(force = true))
        val manager = app.getSystemService(NotificationManager::class.java)
        // Exactly one, so the search bar refresh posted nothing.
        assertEquals(1, shadowOf(manager).allNotifications.size)

        app.getLauncherPrefs().putBoolean("notifications_current_conditions_enabled", false)
        // With the setting off, the run still succeeds, and it removes the notification.
        assertEquals(ListenableWorker.Result.success(), run(force = true))

        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
