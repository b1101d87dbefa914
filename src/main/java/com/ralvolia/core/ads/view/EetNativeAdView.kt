/*
 * Hosts one AppLovin MAX native ad inside a FrameLayout, configured from XML attributes for size,
 * ad unit, screen name and auto-loading. loadAd initializes the SDK if needed, creates or reuses a
 * MaxNativeAdLoader and requests an ad. Loader callbacks go through the inner NativeAdForwarder,
 * which logs analytics events, passes each callback on to adListener and, on success, stores the
 * ad and renders it. The host activity's lifecycle is observed so that ON_DESTROY releases the ad
 * and the loader through destroyAd.
 */
package com.ralvolia.core.ads.view

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.ralvolia.core.ads.R
import com.ralvolia.core.analytics.getAnalytics
import attrs.toAttrMap
import logging.Logger
import ads.listeners.NativeAdListener
import nativeads.NativeAdBinders
import adsize.AdSize
import contextutils.findActivity
import utils.isDebuggable
import coroutines.DensityUtils

class EetNativeAdView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LifecycleEventObserver {

    /**
     * DEFAULT_VALUE is both the "unset" minimum height and the lower bound applied to the computed
     * one.
     */
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Optional outside listener; it gets every callback after the forwarder has logged it.
     */
    var adListener: NativeAdListener? = null
    /**
     * Registered as both native-ad and revenue listener on the loader, and called directly for the
     * request-started event.
     */
    private val forwarder = NativeAdForwarder()

    private val adSize: AdSize
    private val adUnitId: String?
    private val autoLoad: Boolean
    private val screenName: String?

    private var adLoader: MaxNativeAdLoader? = null
    /**
     * The ad currently shown; it is destroyed through the loader when replaced or when the view is
     * torn down.
     */
    private var loadedAd: MaxAd? = null

    /**
     * Rebuilt on every access, with null unit or screen sent as empty strings, so every event
     * carries the same three keys.
     */
    private val baseAttrs: Map<String, Any>
        get() = mapOf(
            "ad_size" to adSize.name,
            "ad_unit_id" to (adUnitId ?: ""),
            "screen_name" to (screenName ?: ""),
        )

    init {
        val defaultSize = AdSize.BANNER_50
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EetNativeAdView)

        // The attribute is an enum ordinal; the -1 default or any index outside AdSize.entries
        // falls back to BANNER_50.
        val resolvedSize = typedArray.getInt(R.styleable.EetNativeAdView_eetAdSize, -1).let {
            if (it in AdSize.entries.indices) {
                AdSize.entries[it]
            } else defaultSize
        }

        val unitIdAttr = typedArray.getString(R.styleable.EetNativeAdView_eetAdUnitId)
        val autoLoadAttr = typedArray.getBoolean(R.styleable.EetNativeAdView_eetAutoLoad, false)
        val screenNameAttr = typedArray.getString(R.styleable.EetNativeAdView_eetScreenName)

        // Every value is read before recycling, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        adSize = resolvedSize
        adUnitId = unitIdAttr
        autoLoad = autoLoadAttr
        screenName = screenNameAttr
    }

    /**
     * The ad is destroyed before its loader, and only while a loader exists. Clearing adLoader
     * makes the next loadAd build a new one.
     */
    fun destroyAd() {
        Logger.info("destroyAd: ad unit = ${adUnitId}, screen = ${screenName}")
        val ad = loadedAd
        if (ad != null && adLoader != null) {
            adLoader?.destroy(ad)
            loadedAd = null
        }

        if (adLoader != null) {
            adLoader?.destroy()
            adLoader = null
        }
    }

    fun loadAd() {
        Logger.info("loadAd: ad unit = ${adUnitId}, screen = ${screenName}")
        // No ads are requested on Firebase Test Lab devices
        val testEnv = Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true"
        if (testEnv) return

        // The unit id is needed to build the loader and the screen name becomes its placement, so
        // both must be non-empty.
        if (adUnitId.isNullOrEmpty() || screenName.isNullOrEmpty()) {
            Logger.warning("loadAd: must provide both ad unit and screen")
            return
        }

        // When the SDK is not ready, it is configured (muted, verbose logging only in debuggable
        // builds) and initialized, and the completion callback calls loadAd again, which then
        // passes this check.
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            Logger.info("loadAd: initializing applovin sdk")
            AppLovinSdk.getInstance(context).settings.isMuted = true
            AppLovinSdk.getInstance(context).settings.setVerboseLogging(context.isDebuggable)
            AppLovinSdk.getInstance(context).setMediationProvider("max")
            AppLovinSdk.getInstance(context).initializeSdk(AppLovinSdk.SdkInitializationListener { _ ->
                loadAd()
            })
            return
        }

        val activity = context.findActivity()
        // Only an activity that is a LifecycleOwner gets automatic cleanup; otherwise destroyAd
        // must be called by hand.
        if (activity is LifecycleOwner) activity.lifecycle.addObserver(this)

        // One loader is reused across loads, so its listeners and placement are set only once.
        if (adLoader == null) {
            adLoader = MaxNativeAdLoader(adUnitId, context).apply {
                setNativeAdListener(forwarder)
                setRevenueListener(forwarder)
                placement = screenName
            }
        }
        adLoader!!.loadAd()
        forwarder.onAdRequestStarted(adUnitId!!)
    }

    /**
     * Runs on each attach, so a view that is detached and attached again requests a new ad. It
     * never runs in the layout editor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (autoLoad && !isInEditMode) loadAd()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        Logger.info("onFinishInflate: ad unit = ${adUnitId}, screen = ${screenName}")
        // Only fills in a minimum height when the layout set none, using the size's dp height
        // converted to pixels and clamped at 0.
        if (getMinimumHeight() == DEFAULT_VALUE) {
            val deviceHeight = DensityUtils.dpToPx(adSize.heightDp)
            minimumHeight = if (deviceHeight >= DEFAULT_VALUE) deviceHeight else DEFAULT_VALUE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.info("onStateChanged: event = ${event.name}")
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyAd()
        }
    }

    private inner class NativeAdForwarder : NativeAdListener() {

        /**
         * Kept across loads, so revenue, click and expiry events carry the timestamp of the most
         * recent load.
         */
        private val extraParams = LinkedHashMap<String, Any>()

        override fun onAdRequestStarted(adUnit: String) {
            Logger.info("onAdRequestStarted: ")
            getAnalytics(context).logEvent("ad_native_requested", baseAttrs)
            adListener?.onAdRequestStarted(adUnit)
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            Logger.info("onAdRevenuePaid: ")
            // With Kotlin map plus, later maps win on a shared key, so ad attributes override
            // extra and base values.
            getAnalytics(context).logEvent("ad_impression", baseAttrs + extraParams + ad.toAttrMap())
            getAnalytics(context).logEvent("ad_native_impression", baseAttrs + extraParams + ad.toAttrMap())
            adListener?.onAdRevenuePaid(ad)
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            Logger.info("onNativeAdClicked: ")
            getAnalytics(context).logEvent("ad_native_clicked", baseAttrs + extraParams + ad.toAttrMap())
            adListener?.onNativeAdClicked(ad)
        }

        override fun onNativeAdExpired(ad: MaxAd) {
            Logger.info("onNativeAdExpired: ")
            getAnalytics(context).logEvent("ad_native_expired", baseAttrs + extraParams + ad.toAttrMap())
            adListener?.onNativeAdExpired(ad)
        }

        override fun onNativeAdLoadFailed(adUnit: String, error: MaxError) {
            Logger.error("onNativeAdLoadFailed: " + error.message)
            // Failure events carry the base attributes and the error's attributes, without
            // extraParams.
            getAnalytics(context).logEvent("ad_native_failed", baseAttrs + error.toAttrMap())
            adListener?.onNativeAdLoadFailed(adUnit, error)
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            Logger.info("onNativeAdLoaded: ")
            extraParams["timestamp"] = System.currentTimeMillis()

            getAnalytics(context).logEvent("ad_native_loaded", baseAttrs + extraParams + ad.toAttrMap())
            adListener?.onNativeAdLoaded(nativeAdView, ad)

            // The previous ad is released before being replaced, so at most one loaded ad is held.
            loadedAd?.let { previousAd ->
                adLoader?.destroy(previousAd)
            }

            loadedAd = ad
            renderAd()
        }
    }

    private fun renderAd() {
        Logger.info("renderAd: ad unit = ${adUnitId}, screen = ${screenName}")
        val ad = loadedAd
        val loader = adLoader
        if (ad != null && loader != null) {
            // The when covers each AdSize shown, picking a binder for the matching layout.
            val builder = when (adSize) {
                AdSize.BANNER_50 -> NativeAdBinders.forLayout(R.layout.eet_native_banner_50)
                AdSize.MEDIUM -> NativeAdBinders.medium()
                AdSize.LEADER -> NativeAdBinders.leader()
            }
            val nativeAdView = createMaxAdView(builder.build())
            // Clearing the children first keeps exactly one ad view in this container after each
            // load.
            removeAllViews()
            addView(nativeAdView)
            loader.render(nativeAdView, ad)
            return
        }
        Logger.info("renderAd: no ad to render")
    }

    private fun createMaxAdView(binder: MaxNativeAdViewBinder): MaxNativeAdView {
        val nativeAdView = MaxNativeAdView(binder, context)
        // A null or zero ratio leaves the media view's layout as inflated.
        val aspectRatio = loadedAd?.nativeAd?.mediaContentAspectRatio ?: 0f
        Logger.info("createMaxAdView: media aspect ratio = $aspectRatio")
        if (aspectRatio > 0) {
            val contentView = nativeAdView.findViewById<View>(R.id.native_media_content_view)
            if (contentView?.layoutParams is ConstraintLayout.LayoutParams) {
                // "H," makes height follow width; for a ratio of 1.5 and a width of 300 px, the
                // media view becomes 200 px tall.
                val ratio = "H,$aspectRatio:1"
                val params = contentView.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = ratio
            }
        }
        // A background from the bound layout is kept; the color resource is used only when none is
        // set.
        if (nativeAdView.background == null) {
            nativeAdView.setBackgroundColor(ContextCompat.getColor(context, R.color.eet_ad_background))
        }
        return nativeAdView
    }
}
