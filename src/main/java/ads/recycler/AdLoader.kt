/*
 * Keeps a small cache of AppLovin MAX ad views for one ad unit and placement, loading at most one
 * at a time with auto-refresh stopped. loadAd creates a view and adds it to ads at once, so a
 * request still in flight counts toward maxAds. AdLoadListener then clears loading, forwards each
 * event to revenueListener and signals readyListener when the cache is full. On failure it drops
 * the view and schedules loadRunnable on the main looper after a growing delay. Callers read the
 * loading and retryScheduled flags to decide whether to post loadRunnable.
 */
package ads.recycler

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.ralvolia.core.ads.listener.ReportingEetBannerAdListener

import easy.launcher.search.SearchActivity

import positioning.ReadyCallback

class AdLoader(
    activity: SearchActivity,
    val adFormat: MaxAdFormat,
    val adUnitId: String,
    val placement: String
) {

    val activity: Activity
    val revenueListener: ReportingEetBannerAdListener
    val adListener: MaxAdViewAdListener
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val ads = ArrayList<CachedAd>(maxAds)
    var readyListener: ReadyCallback? = null
    var loading = false
    private var loadingAd: CachedAd? = null
    var retryScheduled = false

    var retryIndex = 0
    /**
     * Posted for retries and by callers; it does nothing if a load has already started in the
     * meantime.
     */
    val loadRunnable = Runnable {
        if (!loading) {
            retryScheduled = false
            loadAd()
        }
    }

    init {
        revenueListener = ReportingEetBannerAdListener(adUnitId, placement)
        adListener = AdLoadListener()
        this.activity = activity
    }

    fun destroyAds() {
        for (cachable in ads) {
            cachable.classicUnit.destroy()
        }
        ads.clear()
        mainHandler.removeMessages(0)
        loading = false
        retryIndex = 0
    }

    fun loadAd() {
        // With maxAds at one, a second call is ignored until a consumer takes the cached entry out
        // of ads.
        if (!loading && ads.size < maxAds) {
            loading = true
            val ad = MaxAdView(adUnitId, adFormat, activity)
            ad.setListener(adListener)
            ad.setRevenueListener(revenueListener)
            ad.setPlacement(placement)
            ad.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            ad.stopAutoRefresh()
            ad.loadAd()
            val cached = CachedAd(ad)
            loadingAd = cached
            ads.add(cached)
        }
    }

    inner class AdLoadListener : MaxAdViewAdListener {
        override fun onAdLoaded(maxAd: MaxAd) {
            revenueListener.onAdLoaded(maxAd)
            loading = false
            retryIndex = 0
            // After a success this is true only when the cache is full, the loaded entry included.
            if (ads.size == maxAds) {
                val callback = readyListener
                callback?.onReady()
            }
            loadAd()
        }

        override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
            revenueListener.onAdLoadFailed(adUnitId, maxError)
            loading = false
            val failed = loadingAd
            loadingAd = null
            // Dropping the failed entry frees its slot, so the next loadAd can run.
            if (failed != null && ads.remove(failed)) {
                failed.classicUnit.destroy()
            }
            // The index is raised before it is used, so consecutive failures wait 3000, 5000,
            // 25000, 60000 and 300000 ms; the sixth failure resets it to zero and schedules
            // nothing.
            if (retryIndex >= retryDelays.size - 1) {
                retryIndex = 0
                return
            } else if (retryIndex < retryDelays.size - 1) {
                retryIndex++
            }
            retryScheduled = true

            mainHandler.postDelayed(
                loadRunnable,
                retryDelays[if (retryIndex >= retryDelays.size) retryDelays.size - 1 else retryIndex]
            )
        }

        override fun onAdClicked(mAdUnit: MaxAd) {
            revenueListener.onAdClicked(mAdUnit)
        }

        override fun onAdDisplayed(mAdUnit: MaxAd) {
            revenueListener.onAdDisplayed(mAdUnit)
        }

        override fun onAdDisplayFailed(mAdUnit: MaxAd, error: MaxError) {
            revenueListener.onAdDisplayFailed(mAdUnit, error)
        }

        override fun onAdHidden(mAdUnit: MaxAd) {
            revenueListener.onAdHidden(mAdUnit)
        }

        override fun onAdExpanded(mAdUnit: MaxAd) {
            revenueListener.onAdExpanded(mAdUnit)
        }

        override fun onAdCollapsed(mAdUnit: MaxAd) {
            revenueListener.onAdCollapsed(mAdUnit)
        }
    }

    companion object {
        private const val maxAds = 1
        /**
         * 3600 * 4 * 1000 = 14,400,000 ms, which is four hours.
         */
        const val AD_EXPIRY_MS = (3600 * 4 * 1000).toLong()
        val retryDelays = longArrayOf(
            1000, 3000, 5000, 25000, 60000, 5 * 60000
        )

    }
}
