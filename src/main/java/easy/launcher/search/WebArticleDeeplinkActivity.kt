/*
 * Routes a deeplink into an article. It checks the URI, logs analytics, builds a back stack of
 * search then article, and holds the splash screen until routing ends. If an app-open ad is ready,
 * the ad is shown first and the stack starts from the ad's callback. onDestroy cancels pending
 * routing and releases the ad unit.
 */
package easy.launcher.search

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ralvolia.core.ads.activity.AppOpenAdManager
import com.ralvolia.core.analytics.analytics
import app.ads.AdTimestamps
import easy.launcher.R
import easy.launcher.data.search.model.SponsoredContentArticle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebArticleDeeplinkActivity : Activity() {
    // Back presses are ignored on this screen.
    override fun onBackPressed() {
    }

    companion object

    /**
     * Read by the splash keep-on-screen condition, and set false only right before the stack
     * starts and the activity finishes.
     */
    private var isRoutingPending = true

    /**
     * Uses the Main dispatcher so startActivities and finish run on the UI thread; it is cancelled
     * in onDestroy.
     */
    private val routingScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {

        val intent = intent
        val uri = intent?.data

        var stackBuilder: TaskStackBuilder? = null

        // A path like /a/news/42 gives the segments a, news and 42: segment 0 is ignored, news is
        // the category and 42 is the id. URIs that fail this test finish with no event.
        if (uri != null && uri.host == "web_article" && uri.pathSegments.size >= 3) {

            val category = uri.pathSegments.getOrNull(1)

            val id = uri.pathSegments.getOrNull(2)

            if (!category.isNullOrEmpty() && id != null && TextUtils.isDigitsOnly(id)) {

                analytics.logEvent(
                    "web_push_clicked",
                    mapOf(
                        "item_category" to category,
                        "item_id" to id
                    )
                )

                // The search screen sits under the article, so leaving the article returns to
                // search instead of exiting.
                stackBuilder = TaskStackBuilder.create(this)

                val homeIntent = SearchActivity.SearchIntentBuilder(this).startFrom(AdTimestamps.screenName(this)).buildIntent()

                stackBuilder.addNextIntent(homeIntent)

                val articleIntent = WebArticleActivity.IntentFactory.createIntent(
                    context = this,
                    article = SponsoredContentArticle(
                        id,
                        category,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "app",
                        -1,
                        0.0,
                        false
                    )
                )

                articleIntent.putExtra("is_deeplink", true)

                stackBuilder.addNextIntent(articleIntent)

            } else {

                // Reached only when the host and segment count match but the category is empty or
                // the id has non-digits.
                analytics.logEvent(
                    "web_push_failure",
                    mapOf(
                        "reason" to "failed to parse content from deeplink",
                        "key" to uri.toString()
                    )
                )
            }
        }

        // keep the splash screen up until the deeplink has been routed
        if (stackBuilder != null) {

            // Must run before super.onCreate for the splash API to take effect, and is skipped
            // when there is nothing to route.
            installSplashScreen().setKeepOnScreenCondition { isRoutingPending }
        }

        super.onCreate(savedInstanceState)

        if (stackBuilder != null) {

            routingScope.launch {

                val adManager = AppOpenAdManager.FACTORY.get(this@WebArticleDeeplinkActivity)

                val adUnit = getString(R.string.adUnitIdDeeplink)

                val premium = AdTimestamps.screenName(this@WebArticleDeeplinkActivity)

                val ready = adManager.isAdReady(adUnit, premium)

                // With no ad ready the splash stays up for 400 ms; with an ad ready, 1200 ms pass
                // before the ad is shown.
                if (!ready) {

                    delay(400)

                    stackBuilder.startActivities()

                    isRoutingPending = false

                    finish()

                } else {

                    delay(1200)

                    adManager.showAd(adUnit, AdTimestamps.screenName(this@WebArticleDeeplinkActivity)) {

                        // The ad may close after the activity is gone, and this check keeps a
                        // destroyed activity from starting the stack.
                        if (isDestroyed) return@showAd

                        stackBuilder.startActivities()

                        isRoutingPending = false

                        finish()
                    }
                }
            }

        } else {

            finish()
        }
    }

    override fun onDestroy() {

        super.onDestroy()

        // Cancelling stops a pending delay, so that routing path does not continue after
        // destruction.
        routingScope.cancel()

        val adManager = AppOpenAdManager.FACTORY.get(this@WebArticleDeeplinkActivity)

        val adUnit = getString(R.string.adUnitIdDeeplink)

        val premium = AdTimestamps.screenName(this)

        // Uses the same ad unit and screen-name arguments as the isAdReady check.
        adManager.destroyAdUnit(adUnit, premium)

    }

}
