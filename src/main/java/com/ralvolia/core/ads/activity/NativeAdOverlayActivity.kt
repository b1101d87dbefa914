/*
 * Shows a preloaded AppLovin MAX native ad in a full-screen overlay before the app moves on to one
 * of its own activities. The companion keeps one shared AdState: loadAd starts a request,
 * isAdFresh checks that a loaded ad is at most 30 minutes old, showOrLaunch opens this overlay
 * only when a fresh ad exists, and destroyAd releases everything. onCreate checks the destination,
 * binds the overlay's views and schedules the entrance animation, then onPostCreate builds a
 * MaxNativeAdView and renders the ad into the frame. Every failure path goes through
 * launchDestinationAndFinish, so the user still reaches the destination. onDestroy discards the
 * shared ad, so the next overlay needs a new load.
 */
package com.ralvolia.core.ads.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ralvolia.core.ads.R
import com.ralvolia.core.analytics.getAnalytics
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import databinding.AdOverlayBinding
import java.util.concurrent.TimeUnit
import logging.Logger
import overlay.AdState
import overlay.AnimationEndListener
import overlay.ButtonTextWatcher
import overlay.TitleRunnable
import coroutines.dpToPx
import viewtree.ViewTreeLayoutListener

class NativeAdOverlayActivity : AppCompatActivity() {
    /**
     * Shared by every instance of the activity; the lint suppression covers the Context that
     * AdState is built with, which lives in this static field.
     */
    companion object NativeAdHelper {
        @SuppressLint("StaticFieldLeak")
        var adState: AdState? = null

        /**
         * Returns early when a fresh ad already exists, when a load is in flight, or on a Firebase
         * Test Lab device. An existing AdState is reused, so the adUnitId it was first built with
         * stays in effect.
         */
        fun loadAd(context: Context, adUnitId: String?, screenName: String?) {
            if(isAdFresh()) return

            val current = adState
            if(current?.loading == true) return

            if (Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true") {
                return
            }

            if(current == null) {
                adState = AdState(context, adUnitId, screenName)
            }

            // loading becomes true only when a loader exists, but the analytics event is logged
            // either way.
            adState!!.apply {
                val loader = loader
                if(loader != null) {
                    loader.loadAd()
                    loading = true
                }
                val analytics = context.getAnalytics()
                // destination stays null, and is sent as an empty string, until an overlay's
                // onCreate has written it.
                analytics.logEvent("ad_native_requested", mapOf(
                    "ad_unit_id" to this.adUnitId,
                    "destination" to (this.destination ?: ""),
                    "screen_name" to screenName
                ))
            }

        }

        /**
         * The age check is inclusive: an ad loaded exactly 30 minutes ago still counts as fresh,
         * and one loaded 31 minutes ago does not.
         */
        fun isAdFresh(): Boolean {
            val state = adState
            return state?.ad != null &&
                (System.currentTimeMillis() - state.loadedAtMillis) <= TimeUnit.MINUTES.toMillis(30)
        }


        /**
         * Returns true when the overlay was started and false when the destination was started
         * directly. With a stale ad and a null destination, nothing is started.
         */
        fun showOrLaunch(
            context: Context,
            destinationIntent: Intent?,
            destinationName: String? = null,
            title: String? = null,
            icon: Bitmap? = null
        ) = if (isAdFresh()) {
            // Only pass icons under 100 KiB
            var iconBitmap: Bitmap? = null
            // The bitmap is parceled into the intent extras, so its size is estimated as rowBytes
            // times height. A 100x100 ARGB_8888 icon takes 400 x 100 = 40,000 bytes and is kept. A
            // 200x200 icon takes 160,000 bytes and is dropped, so onCreate falls back to the
            // activity's own icon.
            if(icon != null && icon.rowBytes * icon.height < 100 * 1024)
                iconBitmap = icon

            val intent = Intent(context, NativeAdOverlayActivity::class.java)
                .putExtra("destination_intent", destinationIntent)
                .putExtra("destination_name", destinationName)
                .putExtra("title", title)
                .putExtra("icon", iconBitmap)
            context.startActivity(intent)
            true
        } else {
            destinationIntent?.let { context.startActivity(it) }
            false
        }

        /**
         * The loaded ad is destroyed through the loader first, then the listeners are detached and
         * the loader itself is destroyed. Clearing adState lets the next loadAd build a fresh
         * AdState. Reading listenerLazy.value creates the listener if it was never created.
         */
        fun destroyAd() {
            adState?.apply {
                val currentAd = ad
                if(currentAd != null) {
                    loader?.destroy(currentAd)
                    ad = null
                }
            }
            adState?.apply {
                listenerLazy.value.adListener = null
                loader?.setNativeAdListener(null)
                loader?.setRevenueListener(null)
                loader?.destroy()
            }
            adState = null
        }

    }

    // Receive the destination intent; if absent, we just close this activity
    var destinationIntent: Intent? = null
    /**
     * True when the destination intent's action is "finish_without_intent". The overlay then just
     * closes after the ad and starts nothing.
     */
    var finishWithoutIntent: Boolean = false

    // View binding
    var binding: AdOverlayBinding? = null

    /**
     * Stays false until the close button is tapped. Until then the back callback consumes back
     * presses and does nothing.
     */
    var closeOnBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Report success by default
        setResult(RESULT_OK)

        // Destination safety checks:
        // 1) Must be present
        // 2) Must match this app's package
        destinationIntent = intent?.getParcelableExtra<Intent>("destination_intent")
            ?.takeIf { it.component?.packageName == packageName }
        // Only an intent with an explicit component in this app's package passes the check. A
        // missing or foreign intent closes the overlay straight away with RESULT_OK.
        if (destinationIntent == null) {
            Logger.prepare()
            Logger.debug("onCreate: invalid destination intent")
            finish()
            return
        }
        val destinationName = intent?.getStringExtra("destination_name")
            ?: destinationIntent!!.component!!.className
        // Without a name extra, the component's class name is used. For example
        // "com.example.MainActivity" becomes "mainactivity".
        val destination = destinationName.substringAfterLast('.').lowercase()

        // Written to the shared state, where loadAd reads it for its analytics event.
        adState?.destination = destination

        // Read by launchDestinationAndFinish, including the early exit just below.
        finishWithoutIntent = destinationIntent?.action == "finish_without_intent"

        // Proceed only when an ad is loaded
        if (adState?.ad == null) {
            Logger.prepare()
            Logger.debug("onCreate: no ad loaded")
            launchDestinationAndFinish()
            return
        }

        // Inflate layout and bind views
        val root = layoutInflater.inflate(R.layout.activity_native_ad_overlay, null, false)
        // Each required view is looked up. If one is absent, missingId throws with its resource
        // name, so a broken layout fails here rather than later.
        val adCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.ad_card)
            ?: root.missingId(R.id.ad_card)
        val close = ViewBindings.findChildViewById<ImageButton>(root, R.id.ad_close)
            ?: root.missingId(R.id.ad_close)
        val adFrame = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ad_frame)
            ?: root.missingId(R.id.ad_frame)
        val arrow = ViewBindings.findChildViewById<ImageView>(root, R.id.continue_arrow)
            ?: root.missingId(R.id.continue_arrow)
        val continueButton = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.continue_button)
            ?: root.missingId(R.id.continue_button)
        val continueIcon =
            ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.continue_icon)
                ?: root.missingId(R.id.continue_icon)
        val continueSubtitle =
            ViewBindings.findChildViewById<TextView>(root, R.id.continue_subtitle)
                ?: root.missingId(R.id.continue_subtitle)
        val continueTitle =
            ViewBindings.findChildViewById<TextView>(root, R.id.continue_title)
                ?: root.missingId(R.id.continue_title)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar)
            ?: root.missingId(R.id.progress_bar)


        binding = AdOverlayBinding(
            root as ConstraintLayout,
            adCard,
            close,
            adFrame,
            continueButton,
            continueIcon,
            continueSubtitle,
            progressBar
        )
        setContentView(root)

        // The callback is always enabled, so the system back action never closes the overlay
        // directly. It only replays the exit animation once closeOnBack is set.
        onBackPressedDispatcher.addCallback {
            if (closeOnBack) {
                animateOut()
            }
        }

        //populate button info
        val pm = packageManager
        // The destination activity's info supplies the fallback icon and label when the extras
        // lack them.
        val ai = pm.getActivityInfo(destinationIntent!!.component!!, 0)

        // An icon passed in the extras wins over the activity's icon.
        intent?.getParcelableExtra<Bitmap>("icon")?.let {
            continueIcon.setImageBitmap(it)
        }?: kotlin.run {
            continueIcon.setImageDrawable(ai.loadIcon(pm))
        }
        // An empty title extra counts as absent, so the activity label is shown instead.
        intent?.getStringExtra("title")?.takeIf { it.isNotEmpty() }?.let {
            continueSubtitle.text = it
        } ?: kotlin.run {
            continueSubtitle.text = ai.loadLabel(pm)
        }

        // Start the entrance animation before the first draw
        root.viewTreeObserver.addOnPreDrawListener(PreDrawAnimator(binding!!, this))

        // Post a delayed title update once the layout is done
        root.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeLayoutListener(
                root, DelayedTitleUpdate(binding!!)
            )
        )
        // Tapping close turns on back-to-close and starts the exit sequence, which launches the
        // destination at its end.
        binding!!.adClose.setOnClickListener {
            closeOnBack = true
            animateOut()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of this activity, including early finishes, so an ad shown here is
        // never reused by a later overlay.
        NativeAdHelper.destroyAd()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Guard: ensure we have an ad state to render
        val ad = adState
        val maxAd = ad?.ad
        // The ad may be gone since onCreate, so this check is repeated before rendering.
        if(ad == null || maxAd == null) {
            launchDestinationAndFinish()
            return
        }

        Logger.prepare()
        Logger.debug("processShowingAd: ")

        // Inflation and binder setup run inside runCatching. Any exception logs the error and
        // sends the user on, and the inline getOrElse lets return leave onPostCreate.
        val adView = runCatching {
            val inflatedView = View.inflate(this, R.layout.activity_native_ad_overlay_content, null)
            // The watcher is attached before render, so it also sees the call-to-action text
            // filled in later.
            inflatedView.findViewById<ExtendedFloatingActionButton>(R.id.native_cta_button)
                ?.let { it.addTextChangedListener(ButtonTextWatcher(it)) }

            val binder = MaxNativeAdViewBinder.Builder(inflatedView)
                .setTitleTextViewId(R.id.native_title_text_view)
                .setBodyTextViewId(R.id.native_body_text_view)
                .setAdvertiserTextViewId(R.id.native_advertiser_text_view)
                .setIconImageViewId(R.id.native_icon_image_view)
                .setMediaContentViewGroupId(R.id.native_media_content_view)
                .setOptionsContentViewGroupId(R.id.native_options_view)
                .setCallToActionButtonId(R.id.native_cta_button)
                .build()

            MaxNativeAdView(binder, this)
        }.getOrElse {
            Logger.prepare()
            Logger.error("processShowingAd: error creating ad view, ${it.message}")
            launchDestinationAndFinish()
            return
        }

        Logger.prepare()
        Logger.debug("processShowingAd: ad view created, $adView")


        // Remove the progress bar and attach the ad view to the frame
        binding?.let {
            (it.progressBar?.parent as? ViewGroup)?.removeView(it.progressBar)
        }

        val adFrame = binding?.adFrame ?: run {
            Logger.prepare()
            Logger.debug("processShowingAd: ad frame not found")
            launchDestinationAndFinish()
            return
        }

        // The ad view fills the frame, with 28 dp side margins converted to pixels by dpToPx.
        val size = 28.dpToPx()
        adFrame.addView(adView, ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(size, 0, size, 0)
        })
        Logger.prepare()
        Logger.debug("processShowingAd: ad view added")

        // A null loader counts the same as a failed render and skips the ad.
        if (adState?.loader?.render(adView, maxAd) == true) {
            Logger.prepare()
            Logger.debug("processShowingAd: ad view rendered")
        } else {
            Logger.prepare()
            Logger.debug("processShowingAd: ad view failed to render")
            launchDestinationAndFinish()
        }
    }

    /** Animate content out then launch destination. */
    fun animateOut() {
        // Without a binding there is nothing to animate, so the activity moves on at once.
        val binding = binding ?: run { launchDestinationAndFinish(); return }

        // The button's animator is only configured here and is started from the ad card's start
        // action. The card waits 0.75 of the button's medium duration, so with a 400 ms medium
        // time the delay is 300 ms. The card slides down by its own height, and its end action
        // launches the destination.
        val inAnimation = binding.continueButton.animate()
            .translationX(binding.continueButton.width.toFloat())
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .setInterpolator(AccelerateInterpolator())

        binding.adCard.animate()
            .translationY(binding.adCard.height.toFloat())
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .setInterpolator(AccelerateInterpolator())
            .setStartDelay((inAnimation.duration * 0.75f).toLong())
            .withStartAction {
                inAnimation.start()
            }
            .withEndAction {
                launchDestinationAndFinish()
            }
            .start()
    }

    fun launchDestinationAndFinish() {
        // A failure to start the destination is logged and swallowed. The activity finishes either
        // way, and its result stays RESULT_OK.
        runCatching {
            if (!finishWithoutIntent)
                destinationIntent?.let { startActivity(it) }
        }.onFailure { e ->
            Logger.prepare()
            Logger.error("startDestinationActivityAndFinish: error launching destination, ${e.message}")
        }
        finish()
    }

    /**
     * Returns Nothing, so it can end an elvis chain of view lookups.
     */
    private fun View.missingId(@IdRes id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Run once before first draw, animate child views and remove the listener.
     */
    class PreDrawAnimator(private val binding: AdOverlayBinding,
                          private val activity: NativeAdOverlayActivity
    ) : ViewTreeObserver.OnPreDrawListener {
        /**
         * The listener removes itself first, so the entrance animation runs only for the first
         * frame. Returning true lets that frame draw.
         */
        override fun onPreDraw(): Boolean {
            binding.root.viewTreeObserver.removeOnPreDrawListener(this)

            val overlayBinding = activity.binding ?: run { activity.launchDestinationAndFinish(); return true }
            val slideUp = AnimationUtils.loadAnimation(activity, R.anim.app_open_ads_translate).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
            val slideContinue = AnimationUtils.loadAnimation(activity, R.anim.app_open_ads_translate_continue).apply {
                interpolator = AccelerateDecelerateInterpolator()
                // The continue button starts after 87.5% of the card's slide. If the slide lasts
                // 400 ms, the offset is 350 ms.
                startOffset = (slideUp.duration * 0.875f).toLong()
                setAnimationListener(AnimationEndListener(overlayBinding, activity))
            }

            overlayBinding.adCard.startAnimation(slideUp)
            overlayBinding.continueButton.startAnimation(slideContinue)
            return true
        }
    }

    /**
     * Posts the delayed title update.
     */
    class DelayedTitleUpdate(private val binding: AdOverlayBinding) : () -> Unit {
        /**
         * Called through ViewTreeLayoutListener after layout. It posts TitleRunnable on the
         * subtitle view, to run 400 ms later on the main thread.
         */
        override fun invoke() {
            binding.continueSubtitle.postDelayed(
                TitleRunnable(binding.continueSubtitle),
                400
            )
        }
    }

}
