package app.review

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import easy.launcher.Launcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PreferencesProvider
import testutil.ProcessStart
import testutil.find
import java.time.Duration

/**
 * The review prompt of the home screen: once the sentiment sheet's day has come it shows on a return
 * home; after "Yes, I like it" the sixth return home runs the store's review flow, which completes.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun yesOnTheSheetThenTheStoreReviewCompletes() {
        // Online, and the sheet first held back a day ago.
        ProcessStart.online(app)
        PreferencesProvider.getInstance(app).putLong("last_sentiment_request_ts", System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        val home = Robolectric.buildActivity(Launcher::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        fun comeBackHome() {
            home.pause().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        comeBackHome()

        ShadowDialog.getLatestDialog().window!!.decorView.find { it is TextView && it.text == "Yes, I like it" }!!.performClick()
        repeat(4) { comeBackHome() }

        assertTrue(PreferencesProvider.getInstance(app).getBoolean("app_review_complete", false))
    }
}
