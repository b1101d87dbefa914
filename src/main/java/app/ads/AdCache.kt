/*
 * Keeps at most one ad unit, built from the given page and the activity's night-mode setting, for
 * the placer to take. dequeueAd returns the front entry and drops entries older than four hours of
 * uptime. When no fetch is running and ready is false, it also posts replenishCache to the
 * main-thread handler, so the refill runs after the caller has its ad. replenishCache starts a
 * fetch and queues the unit at once, while its content may still be loading. clear empties the
 * queue and resets the fetch state.
 */
package app.ads

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.positioning.ReadyCallback
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.tblnative.s_2
import easy.launcher.search.SearchActivity

class AdCache(
    activity: SearchActivity,
    val page: TBLClassicPage
) {
    companion object {
        @JvmField
        val retryDelaysMs = longArrayOf(
            1000L,
            3000L,
            5000L,
            25000L,
            60000L,
            300000L
        )
    }

    val activity: Activity = activity
    /**
     * Read once at construction, so a later switch of night mode doesn't change the requests this
     * cache builds.
     */
    val darkMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val handler = Handler(Looper.getMainLooper())
    val fetchRunnable = Runnable { replenishCache() }
    val adCache = ArrayList<CachedAd>(1)
    val fetchCallback = RetryingAdListener(this)

    var availableListener: ReadyCallback? = null

    var fetching = false
    var ready = false
    var retryIndex = 0
    var lastPlacementId: String? = null
    var lastPlacementUrl: String? = null

    init {
        val fetchQueue = page.fetchQueue
        synchronized(fetchQueue) {
            fetchQueue.a = "parallel"
        }
    }


    fun dequeueAd(): TBLClassicUnit? {
        dn.a_2.a.a("dequeueAd: adCache.size=${adCache.size}")

        val now = SystemClock.uptimeMillis()

        if (!fetching && !ready) {
            handler.post(fetchRunnable)
        }

        val ad = takeFirst(adCache, now)

        if (ad == null) {
            dn.a_2.a.a("dequeueAd: no ads available")
            return null
        } else {
            return ad.classicUnit
        }
    }

    fun clear() {
        dn.a_2.a.a("clear: ")

        adCache.forEach { ad ->
            s_2.g(ad.classicUnit)
        }

        adCache.clear()
        // Runnables posted with post() are queued as messages with what 0, so this also drops a
        // pending fetchRunnable.
        handler.removeMessages(0)
        fetching = false
        retryIndex = 0
    }

    fun replenishCache() {
        dn.a_2.a.a("replenishCache: adCache.size=${adCache.size}")

        // The size check caps the cache at one unit, and fetching blocks a second request until it
        // is reset, as clear does.
        if (!fetching && adCache.size < 1) {
            fetching = true

            val adRequest = page.build(
                activity,
                lastPlacementId,
                lastPlacementUrl,
                0,
                fetchCallback
            )

            if (darkMode) {
                adRequest.setUnitExtraProperties(
                    mapOf(
                        "darkMode" to "true"
                    )
                )
            }

            adRequest.fetchContent()

            adCache.add(CachedAd(adRequest))
        }
    }

    // Removes ads from the front of the cache until one younger than four hours is found.
    private fun takeFirst(cachedAds: ArrayList<CachedAd>, now: Long): CachedAd? {
        while (true) {
            if (cachedAds.isEmpty()) {
                return null
            }

            val ad = cachedAds.removeAt(0)

            // uptimeMillis stops during deep sleep, so the limit is four hours of awake time: an
            // ad created at uptime 1,000 is dropped once now reaches 14,401,000.
            if (now - ad.createdTimestamp < 4 * 60 * 60 * 1000) {
                return ad
            }
        }
    }
}
