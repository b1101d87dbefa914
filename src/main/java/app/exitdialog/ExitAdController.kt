/*
 * Puts an exit confirmation dialog on an activity's back press, with a preloaded native ad when
 * one is ready. Construction registers the back callback and this lifecycle observer; each onStart
 * then requests an ad, and onDestroy removes the callback and destroys the ad and loader. The
 * dialog buttons call back here: OK finishes the activity, Cancel requests another ad, and
 * "Always" stores the per-screen opt-out that requestAd checks.
 */
package app.exitdialog

import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import nativeads.NativeAdBinders
import app.adloader.ExitAdManager
import logging.Logger
import prefs.PreferencesProvider
import app.ads.AdTimestamps
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralvolia.core.ads.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ExitAdController(
    val activity: AppCompatActivity,
    adUnitId: String,
    @StringRes private val titleRes: Int,
) : DefaultLifecycleObserver {

    private val adManager = ExitAdManager(
        activity = activity,
        adUnitId = adUnitId,
        index = AdTimestamps.screenName(activity),
        onAdLoaded = { _, _ -> Logger.log("onAdLoaded: ") },
        onAdLoadFailed = { _, _ -> Logger.log("onAdLoadFailed: ") },
    )

    /**
     * Enabled from the start, so every back press opens the dialog instead of closing the activity
     * until onDestroy removes it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val context = ContextThemeWrapper(activity, R.style.Theme_Material3_DayNight_Dialog_Alert)
            val builder = MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setPositiveButton(android.R.string.ok, DialogClickListener(this@ExitAdController, 0))
                .setNegativeButton(android.R.string.cancel, CancelClickListener(this@ExitAdController))

            // The ad view and the "Always" button are added only when an ad is held; otherwise the
            // dialog offers just OK and Cancel.
            adManager.ad?.let { ad ->
                // Inflate the exit dialog layout to include the exit ad
                val dialogLayout = View.inflate(context, R.layout.eet_activity_exit_ad_dialog, null)
                val nativeAdView = MaxNativeAdView(NativeAdBinders.medium().build(), context)
                dialogLayout.findViewById<ViewGroup>(R.id.ad_frame).addView(nativeAdView)
                adManager.loader.render(nativeAdView, ad)

                builder.setView(dialogLayout)
                builder.setNeutralButton(R.string.always, DialogClickListener(this@ExitAdController, 1))
            }

            builder.create().apply {
                // Back and outside taps cannot dismiss the dialog, so it closes only through a
                // button.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnShowListener(DialogShowListener())
            }.show()
        }
    }

    init {
        activity.onBackPressedDispatcher.addCallback(backCallback)
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.log("onStart: ")
        requestAd()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.log("onDestroy: ")
        backCallback.remove()
        adManager.tracker.adListener = null
        adManager.ad?.let { ad ->
            adManager.loader.destroy(ad)
            adManager.ad = null
        }
        adManager.loader.destroy()
    }

    fun requestAd() {
        val optedOut = PreferencesProvider.getInstance(activity)
            .getBoolean("activity_exit_ad_opt_out_${AdTimestamps.screenName(activity)}", false)
        // Nothing loads once this screen's opt-out flag, written by DialogClickListener, is set;
        // otherwise the held ad is destroyed and cleared before the next load starts.
        if (!optedOut) {
            adManager.ad?.let { ad ->
                adManager.loader.destroy(ad)
                adManager.ad = null
            }
            adManager.loader.loadAd()
            adManager.tracker.onAdRequestStarted(adManager.loader.adUnitId)
        }
    }
}
