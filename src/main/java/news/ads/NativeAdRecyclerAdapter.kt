package news.ads

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBindingAdapter
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.ralvolia.core.ads.listener.ReportingEetAdPlacerListener
import com.google.android.material.card.MaterialCardView
import easy.launcher.base.R
import easy.launcher.view.PaletteImageView
import app.adunit.EetAdUnit
import app.news.ui.BaseNewsActivity

/**
 * @property layoutSpec the layout specification for the native ad item
 */
class NativeAdRecyclerAdapter(
    adUnitId: String,
    screenName: String,
    val layoutSpec: AdItemLayout,
    adapter: ListBindingAdapter<*>,
    activity: BaseNewsActivity,
    adPlacerSettings: MaxAdPlacerSettings.() -> Unit, // Configures the ad placer settings
) : MaxRecyclerAdapter(MaxAdPlacerSettings(adUnitId).apply(adPlacerSettings), adapter, activity) {

    /**
     * Every ad event is reported with the ad unit and screen name attached. Views are inflated
     * from layoutSpec's layout, so that layout must contain the view IDs mapped below.
     */
    init {
        // Set up a custom listener to report on various ad events
        setListener(
            ReportingEetAdPlacerListener(
                EetAdUnit(null),
                mapOf(
                    "ad_unit_id" to adUnitId,
                    "screen_name" to screenName
                ),
            )
        )

        // Configure the ad view binder to properly display native ads
        adPlacer.setNativeAdViewBinder(
            MaxNativeAdViewBinder
                .Builder(layoutSpec.layoutResId) // Use the layout resource from our layout spec
                // Map ad elements to their respective view IDs in the layout XML
                .setIconImageViewId(R.id.applovin_native_icon_image_view)
                .setMediaContentViewGroupId(R.id.applovin_native_media_content_view)
                .setTitleTextViewId(R.id.applovin_native_title_text_view)
                .setBodyTextViewId(R.id.applovin_native_body_text_view)
                .setAdvertiserTextViewId(R.id.applovin_native_advertiser_text_view)
                .setCallToActionButtonId(R.id.applovin_native_cta_button)
                .setOptionsContentViewGroupId(R.id.applovin_native_options_view)
                .build()
        )

        // Set the ad size to MATCH_PARENT in both directions
        adPlacer.setAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Ad slots are rebound on recycling, so the progress state and palette listener are reset on
     * every bind. The palette listener replaces any listener left from an earlier position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This must run first so the ad content is attached to the holder before the lookups
        // below.
        super.onBindViewHolder(holder, position) // Let the parent handle the basic binding

        // Check if this position in the RecyclerView is intended for an ad
        if (adPlacer.isAdPosition(position)) {
            // Find the loading progress bar by its tag
            val progressBar = holder.itemView.findViewWithTag<View>("progress")
            // Show the progress bar only if an ad has not yet filled this position
            progressBar?.visibility = if (!adPlacer.isFilledPosition(position)) View.VISIBLE else View.GONE

            // Find the ad's icon view
            val iconView = holder.itemView.findViewById<PaletteImageView>(easy.launcher.news.R.id.applovin_native_icon_image_view)
            // Set a listener to react when the color palette is extracted from the icon
            iconView?.listener = { palette ->
                // Get the most vibrant or representative color from the palette
                val accentColor = palette.vibrantSwatch?.rgb
                    ?: palette.darkVibrantSwatch?.rgb
                    ?: palette.darkMutedSwatch?.rgb
                    ?: palette.mutedSwatch?.rgb
                    ?: run {
                        // If no palette color is found, fall back to the theme's secondary color
                        val a = holder.itemView.context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorSecondaryContainer))
                        // The default of 0 (transparent) applies only if the attribute does not
                        // resolve in the current theme.
                        val color = a.getColor(0, 0)
                        // The TypedArray must be returned to its pool, and it can't be read
                        // afterwards, so the color is copied out first.
                        a.recycle()
                        color
                    }
                // Apply the dynamic color to the icon's stroke and the media container's background
                iconView.strokeColor = ColorStateList.valueOf(accentColor)
                // The safe call lets layouts without a media card skip the background tint.
                holder.itemView.findViewById<MaterialCardView>(easy.launcher.news.R.id.applovin_native_media_view)?.setCardBackgroundColor(accentColor)
            }
        }
    }

    /**
     * Only ad holders are changed here. Content holders from the wrapped adapter pass through
     * untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType) // Let the parent create the basic holder
        // For ad view holders, apply custom layout parameters and add a progress bar
        if (holder is MaxAdRecyclerViewHolder) {
            // This replaces the parent's params, so layoutSpec decides whether the ad wraps its
            // content or fills the list.
            holder.itemView.layoutParams = layoutSpec.createLayoutParams(parent)
            // The cast assumes every ad item view is a ViewGroup. The FrameLayout params below
            // center the bar only if it is a FrameLayout.
            val container = holder.itemView as ViewGroup
            val progressBar = ProgressBar(parent.context).apply {
                indeterminateTintList = ContextCompat.getColorStateList(parent.context, easy.launcher.news.R.color.material_green600)
                // onBindViewHolder finds the bar by this exact tag to show or hide it.
                tag = "progress"
            }
            // The bar is added once per holder, so rebinding only toggles its visibility.
            container.addView(
                progressBar,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
        return holder // Return the created (and potentially modified) holder
    }
}
