package nativeads

import androidx.annotation.LayoutRes
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.ralvolia.core.ads.R

/**
 * Binders of the app's native ad layouts: every layout names the ad's parts with the same ids
 * (native_title_text_view, native_icon_image_view ...).
 */
object NativeAdBinders {
    @JvmStatic
    fun forLayout(@LayoutRes layout: Int): MaxNativeAdViewBinder.Builder =
        MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.native_title_text_view)
            .setBodyTextViewId(R.id.native_body_text_view)
            .setAdvertiserTextViewId(R.id.native_advertiser_text_view)
            .setIconImageViewId(R.id.native_icon_image_view)
            .setMediaContentViewGroupId(R.id.native_media_content_view)
            .setOptionsContentViewGroupId(R.id.native_options_view)
            .setCallToActionButtonId(R.id.native_cta_button)

    /** The medium (300x250) layout. */
    @JvmStatic
    fun medium(): MaxNativeAdViewBinder.Builder = forLayout(R.layout.eet_native_medium)

    /** The leaderboard (90 dp high) layout. */
    @JvmStatic
    fun leader(): MaxNativeAdViewBinder.Builder = forLayout(R.layout.eet_native_leader)

    /** The large layout with media, for an article body. */
    @JvmStatic
    fun primary(): MaxNativeAdViewBinder.Builder = forLayout(R.layout.layout_max_native_ad_media_view)

    /** The compact layout, for related articles. */
    @JvmStatic
    fun secondary(): MaxNativeAdViewBinder.Builder = forLayout(R.layout.layout_max_native_ad)
}
