/*
 * Loads, shows and tears down AppLovin MAX app-open ads, one per pair of ad unit and screen name
 * joined into a single key. preloadForActivity reads an activity's metadata and class name, then
 * calls loadAd. loadAd creates and loads a MaxAppOpenAd only when nothing for that key is loading
 * or ready, and keeps the ad and its attributes in wrappers and its reporting listener in
 * listeners. showAd attaches a listener built around AdStateListener, and when the ad hides or
 * fails to display, that listener runs the stored callback and calls destroyAd. All keys share the
 * plain maps and the single pendingOnAdHidden slot.
 */
package com.ralvolia.core.ads.activity

import android.content.Context
import android.content.pm.ResolveInfo
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.ralvolia.core.ads.listener.ReportingEetAppOpenAdListener
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.activity2.toSnakeCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.listeners.AdStateListener as BaseAdStateListener
import logging.Logger2
import app.util.SynchronizedLazy

class AppOpenAdManager private constructor(private val context: Context) {
    /**
     * The constructor is private, so instances come only through this companion.
     */
    companion object FACTORY : SynchronizedLazy<AppOpenAdManager, Context>(::AppOpenAdManager) {

        @JvmStatic
        private fun makeKey(adUnitId: String, screenName: String) =
            "$adUnitId:$screenName"
    }

    private data class AppOpenAdWrapper(
        val appOpenAd: MaxAppOpenAd,
        val additionalAttrs: Map<String, String>,
    )

    /**
     * This listener is attached only when an ad is shown, and its two end callbacks free the key
     * so a later loadAd can run.
     */
    private inner class AdStateListener(private val adKey: String) : BaseAdStateListener() {
        override fun onAdDisplayed(maxAd: MaxAd) {
            super.onAdDisplayed(maxAd)
            Logger2.i("onAdDisplayed: $maxAd")
        }

        override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
            super.onAdDisplayFailed(maxAd, maxError)
            Logger2.i("onAdDisplayFailed: $maxError")
            // The callback is cleared right after it runs, so it runs at most once per show.
            pendingOnAdHidden?.invoke()
            pendingOnAdHidden = null
            destroyAd(adKey)
        }

        override fun onAdHidden(maxAd: MaxAd) {
            super.onAdHidden(maxAd)
            Logger2.i("onAdHidden: $maxAd")
            pendingOnAdHidden?.invoke()
            pendingOnAdHidden = null
            destroyAd(adKey)
        }
    }

    private val listeners = mutableMapOf<String, ReportingEetAppOpenAdListener?>()
    private val wrappers = mutableMapOf<String, AppOpenAdWrapper?>()

    /**
     * Every key shares this one slot, so a second showAd before the first ad closes replaces the
     * earlier callback.
     */
    private var pendingOnAdHidden: (() -> Unit)? = null

    fun destroyAd(adKey: String) {
        Logger2.i("destroy: adKey=$adKey")

        pendingOnAdHidden = null

        // The old reporting listener is detached and the ad's listeners are cleared before
        // destroy(). A key with no entry just gets null stored.
        listeners[adKey]?.run { adListener = null }
        listeners[adKey] = null

        wrappers[adKey]?.run {
            appOpenAd.run {
                setListener(null)
                setRevenueListener(null)
                setRequestListener(null)
                destroy()
            }
        }
        wrappers[adKey] = null
    }

    fun destroyAdUnit(adUnitId: String, screenName: String) {
        Logger2.i("destroy: adUnitId=$adUnitId, screenName=$screenName")
        destroyAd(makeKey(adUnitId, screenName))
    }

    fun isAdReady(adUnitId: String, screenName: String): Boolean {
        // A missing wrapper or ad gives false, never null.
        return wrappers[makeKey(adUnitId, screenName)]?.appOpenAd?.isReady == true
    }

    fun preloadForActivity(resolveInfo: ResolveInfo, additionalAttrs: Map<String, String>) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                // The metadata value is read as a string resource id for getString. Any exception
                // in this block is logged and sent to Crashlytics rather than thrown.
                if (!resolveInfo.activityInfo.metaData.isEmpty()) {
                    val adUnitId = resolveInfo.activityInfo.metaData.getInt("app_open_ad_unit_id", 0)
                    // The activity is created through its no-argument constructor only to read its
                    // simple class name.
                    val instance = Class.forName(resolveInfo.activityInfo.name).getDeclaredConstructor().newInstance()
                    // For example, "EetHomeActivity" becomes "Home" before it is snake-cased.
                    val screenName = instance.javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity").toSnakeCase()
                    loadAd(context.getString(adUnitId), screenName, additionalAttrs)
                }
            }.onFailure {
                Logger2.e(it, "loadAd: failed to load app open ad, ${it.message ?: ""}")
                Firebase.crashlytics.recordException(RuntimeException("failed to load app open ad", it))
            }
        }
    }

    fun loadAd(adUnitId: String, screenName: String, additionalAttrs: Map<String, String>) {
        Logger2.i("loadAd: $adUnitId, $screenName")

        val adKey = makeKey(adUnitId, screenName)

        // check duplicate ad on process
        if (wrappers[adKey]?.appOpenAd?.run { !isReady } == true) {
            Logger2.i("loadAd: AppOpenAd is already loading")
            return
        }

        // check whether the ad is loaded or not
        if (isAdReady(adUnitId, screenName)) {
            Logger2.i("loadAd: AppOpenAd is already loaded")
            return
        }

        val adListener = ReportingEetAppOpenAdListener(adUnitId, screenName, additionalAttrs)
        // The previous listener's inner listener is cleared before it is replaced, so the old
        // listener stops forwarding.
        listeners[adKey]?.run { this.adListener = null }
        listeners[adKey] = adListener

        // destroy previous ad
        wrappers[adKey]?.appOpenAd?.destroy()

        // create new MaxAppOpenAd instance and load ad
        MaxAppOpenAd(adUnitId, context.applicationContext).also {
            // Delegation forwards every callback to adListener except onAdLoadFailed, which also
            // drops the failed ad.
            it.setListener(object : MaxAdListener by adListener {
                override fun onAdLoadFailed(failedAdUnitId: String, error: MaxError) {
                    adListener.onAdLoadFailed(failedAdUnitId, error)
                    // a failed ad never becomes ready, so drop it to let a later loadAd run again
                    if (wrappers[adKey]?.appOpenAd === it) {
                        wrappers[adKey] = null
                        it.destroy()
                    }
                }
            })
            it.setRequestListener(adListener)
            it.loadAd()
        }.also {
            wrappers[adKey] = AppOpenAdWrapper(it, additionalAttrs)
        }
    }

    fun showAd(adUnitId: String, screenName: String, onAdHidden: () -> Unit) {
        Logger2.i("showAd: $adUnitId, $screenName")

        val adKey = makeKey(adUnitId, screenName)

        // check whether the ad is ready
        if (wrappers[adKey]?.appOpenAd?.isReady != true) {
            Logger2.i("showAd: AppOpenAd is not ready")
            onAdHidden()
            return
        }

        pendingOnAdHidden = onAdHidden

        val wrapper = wrappers[adKey]!!

        // reuse the attributes given when the ad was loaded
        val additionalAttrs = wrapper.additionalAttrs

        // The attributes come from load time, and AdStateListener adds the hide and
        // display-failure handling.
        val adListener = ReportingEetAppOpenAdListener(
            adUnitId = adUnitId,
            screenName = screenName,
            additionalAttrs = additionalAttrs,
            adListener = AdStateListener(adKey),
        )
        listeners[adKey]?.run { this.adListener = null }
        listeners[adKey] = adListener

        // show the ad
        wrapper.appOpenAd.run {
            setListener(adListener)
            setRevenueListener(adListener)
            // Loading is finished, so no request listener is needed while the ad shows.
            setRequestListener(null)
            showAd(screenName)
        }
    }
}
