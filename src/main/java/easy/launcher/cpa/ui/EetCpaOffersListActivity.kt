/*
 * Shows the CPA offers explore screen: a centered spinner until the view model first reports a
 * successful load, then the data-bound layout with a collapsing toolbar and bottom navigation.
 * Offer clicks go through a native ad overlay when a fresh ad exists, or else start the offer
 * screen directly. The loadNativeAdOverlay flag ties onOfferClicked, onResume and
 * onSaveInstanceState together, so the ad just shown is not reloaded on the next resume. The
 * native ad is loaded on resume and destroyed with the activity.
 */
package easy.launcher.cpa.ui

import activities.RequestHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnAttach
import androidx.databinding.DataBindingUtil
import app.databinding2.MainBaseBinding
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.analytics.analytics
import coroutines.dpToPx
import easy.launcher.cpa.R
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.fragment.explore.ExploreViewModel
import app.ads.AdTimestamps
import app.intent.ActivityUtils
import app.cpa.CollapseTitleListener
import app.cpa.ui.OfferActionHandler
import app.network.interceptors.UiState
import app.activity2.toSnakeCase

class EetCpaOffersListActivity : RequestHolder(), OfferActionHandler {
    val viewModel: ExploreViewModel by viewModels()
    /**
     * False only between a click that showed the ad overlay and the next onResume, and saved
     * across recreation.
     */
    var loadNativeAdOverlay = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state the current value, true, is kept.
        loadNativeAdOverlay =
            savedInstanceState?.getBoolean("load_native_ad_overlay", loadNativeAdOverlay) ?: loadNativeAdOverlay

        analytics().logEvent("cpa_offers_opened") {
            this["start_from"] =
                ActivityUtils.getStartFrom(intent)
        }
        // Placeholder shown until the first successful load replaces the content view.
        setContentView(FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(ProgressBar(this@EetCpaOffersListActivity).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.CENTER }
            })
        })

        // The layout is built only once, even if uiState reports success again, and other states
        // leave the spinner up.
        var done = false
        viewModel.uiState.observe(this) { state ->
            if (!done && state is UiState.LoadResultSuccess) {
                done = true
                val binding =
                    DataBindingUtil.setContentView<MainBaseBinding>(
                        this,
                        R.layout.activity_eet_cpa_offers_list
                    )
                binding.lifecycleOwner = this
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                // Alpha 0: the expanded title stays invisible.
                binding.collapsingToolbar.setExpandedTitleColor(0xFFFFFF)
                // Added once the collapsing toolbar has added its own listener: the title listener
                // removes itself while the app bar calls its listeners, so it must come last.
                binding.collapsingToolbar.doOnAttach { binding.appBar.addOnOffsetChangedListener(CollapseTitleListener(binding, this)) }

                // Returning true keeps the tapped item selected.
                binding.bottomNav.setOnItemSelectedListener {
                    when (it.itemId) {
                        R.id.action_explore -> {
                        }
                        // My offers opens as a separate screen, and explore is reselected with
                        // false returned so the bar does not stay on my offers.
                        R.id.action_my_offers -> {
                            startActivity(EetMyCpaOffersListActivity.IntentFactory.createIntent(this).apply {
                                putExtra("start_from", "bnv")
                            })
                            binding.bottomNav.selectedItemId = R.id.action_explore
                            return@setOnItemSelectedListener false
                        }
                    }
                    true
                }
            }
        }
    }

    companion object IntentFactory {
        /**
         * The start_from extra is the caller's class name without Eet and Activity, e.g.
         * EetHomeActivity gives Home before toSnakeCase.
         */
        fun createIntent(context: Context) =
            Intent(context, EetCpaOffersListActivity::class.java).apply {
                putExtra(
                    "start_from",
                    context.javaClass.simpleName
                        .removePrefix("Eet").removeSuffix("Activity").toSnakeCase()
                )
            }

        const val unset = 0x00
    }

    /**
     * Releases the overlay ad together with this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        NativeAdOverlayActivity.destroyAd()
    }

    override fun onResume() {
        super.onResume()
        // Skipped once after the overlay was shown, then reset so each later resume loads an ad.
        if (loadNativeAdOverlay) {
            NativeAdOverlayActivity.loadAd(
                this,
                getString(R.string.native_activity_open_cpa_offers_list),
                AdTimestamps.screenName(this)
            )
        }
        loadNativeAdOverlay = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("load_native_ad_overlay", loadNativeAdOverlay)
    }

    override fun onOfferClicked(v: View, cpaOffer: CpaOffer, position: Int) {
        val intent = EetCpaOfferActivity.IntentFactory.createIntent(this, cpaOffer)
        // Without a fresh ad the overlay is skipped and the offer screen opens directly.
        if (NativeAdOverlayActivity.isAdFresh()) {
            val offerIcon = v.findViewById<ImageView>(R.id.icon)
            val drawable = offerIcon?.drawable
            val icon = if (offerIcon != null && drawable != null) {
                // The offer icon becomes a 48 dp square bitmap for the overlay, and a missing view
                // or drawable passes null.
                drawable.toBitmap(48.dpToPx(), 48.dpToPx())
            } else null
            NativeAdOverlayActivity.showOrLaunch(
                this,
                intent, null, cpaOffer.appName, icon
            )
            // Keeps the next onResume from loading another ad when the user returns from the
            // overlay.
            loadNativeAdOverlay = false
        } else {
            startActivity(intent)
        }
    }
}
