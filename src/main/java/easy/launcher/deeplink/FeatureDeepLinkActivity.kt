/*
 * Handles a feature deep link by parsing the URI, logging an analytics event and finding an
 * activity in this package whose feature_name meta-data equals the requested feature. If one is
 * found, a splash screen stays up while a coroutine waits, may show an app-open ad, then starts
 * that activity and finishes. Otherwise the activity finishes at once. The isLaunching flag links
 * the splash condition to the coroutine, and onDestroy cancels the pending job and releases the ad
 * unit.
 */
package easy.launcher.deeplink

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ralvolia.core.ads.activity.AppOpenAdManager
import com.ralvolia.core.analytics.getAnalytics
import app.ads.AdTimestamps
import easy.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeatureDeepLinkActivity : Activity() {

    /**
     * The splash screen's keep-on-screen condition reads this flag, so the splash stays up until
     * the target activity has been started.
     */
    private var isLaunching: Boolean = true

    /**
     * Kept so onDestroy can cancel a launch that is still waiting in delay or for the ad.
     */
    private var launchJob: Job? = null


    override fun onBackPressed() { /* do nothing */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // gather data
        var deepLinkPayload: Intent? = intent ?: null
        val deepLinkPayloadUri = deepLinkPayload?.data
        // Stays null unless the URI is valid and a matching activity exists, and null means finish
        // without launching anything.
        var onBackNavigationStack: TaskStackBuilder? = null
        if (deepLinkPayloadUri != null) {
            // For path segments [a, b, launch] the feature id is b, and segment 0 is never
            // checked.
            val featureId: String? = deepLinkPayloadUri.pathSegments.getOrNull(1)
            val externalAction: String? = deepLinkPayloadUri.pathSegments.getOrNull(2)

            // validate
            if (deepLinkPayloadUri.host == "feature" &&
                featureId != null && featureId.isNotEmpty() && externalAction == "launch"
            ) {
                // The click is logged before the lookup, so it is recorded even when no activity
                // carries that feature name.
                getAnalytics().logEvent(
                    "feature_push_clicked",
                    mapOf(
                        "item_id" to featureId,
                        "item_category" to externalAction
                    )
                )
                // get features
                packageManager.queryIntentActivities(
                    Intent().setPackage(packageName),
                    PackageManager.GET_META_DATA
                ).firstOrNull { r: ResolveInfo ->
                    r.activityInfo.metaData?.containsKey("feature_name") == true
                            && r.activityInfo.metaData.getString("feature_name") == featureId
                }?.let { r: ResolveInfo ->
                    onBackNavigationStack = TaskStackBuilder.create(this@FeatureDeepLinkActivity)
                        .addNextIntent(
                            Intent().setComponent(
                                ComponentName(
                                    this@FeatureDeepLinkActivity,
                                    r.activityInfo.name
                                )
                            )
                        )
                }
            } else {
                // Reached for a wrong host, a missing or empty feature id, or a third segment
                // other than launch, while an intent without data logs nothing.
                getAnalytics().logEvent(
                    "feature_push_failure",
                    mapOf(
                        "reason" to "failed to parse content from deeplink",
                        "key" to deepLinkPayloadUri.toString(),
                    )
                )
            }
        }

        // Installed only when there is something to launch, and before super.onCreate as the
        // splash screen library requires.
        if (onBackNavigationStack != null) {
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { isLaunching }
        }

        super.onCreate(savedInstanceState)

        val builder = onBackNavigationStack
        if (builder != null) {
            launchJob = CoroutineScope(Dispatchers.Main).launch {
                val appOpenAdManager = AppOpenAdManager.FACTORY.get(this@FeatureDeepLinkActivity)
                val adUnitId = getString(R.string.app_open_unit_id)
                // With an ad ready, the wait is 1200 ms and the launch runs in the ad callback;
                // otherwise the launch follows a 400 ms wait.
                if (appOpenAdManager.isAdReady(adUnitId, AdTimestamps.screenName(this@FeatureDeepLinkActivity))) {
                    delay(timeMillis = 1200)
                    appOpenAdManager.showAd(adUnitId, AdTimestamps.screenName(this@FeatureDeepLinkActivity)) {
                        builder.startActivities()
                        isLaunching = false
                        this@FeatureDeepLinkActivity.finish()
                    }
                } else {
                    delay(timeMillis = 400)
                    builder.startActivities()
                    isLaunching = false
                    this@FeatureDeepLinkActivity.finish()
                }
            }
        } else {
            // fallback behaviour
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling first stops a delayed launch from starting activities after this one is gone.
        launchJob?.cancel()
        super.onDestroy()
        val appOpenAdManager = AppOpenAdManager.FACTORY.get(this@FeatureDeepLinkActivity)
        val adUnitId = getString(R.string.app_open_unit_id)
        appOpenAdManager.destroyAdUnit(adUnitId, AdTimestamps.screenName(this@FeatureDeepLinkActivity))
    }
}
