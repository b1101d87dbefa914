package nativeads

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import easy.launcher.R

/**
 * The native ad layouts of the article screen: the large one with media for the article body, the
 * compact one for the related articles.
 */
object NativeAdBinders {
    fun primary() = MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_ad_media_view)

    fun secondary() = MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_ad)
}
