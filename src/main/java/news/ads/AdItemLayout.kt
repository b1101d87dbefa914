package news.ads

import android.view.ViewGroup
import easy.launcher.news.R

/**
 * An abstract class defining the layout and layout parameters for a native ad item.
 * @property layoutResId The resource ID of the layout XML file.
 */
abstract class AdItemLayout(val layoutResId: Int) {
    /**
     * Creates the appropriate [ViewGroup.LayoutParams] for the ad item based on its layout type.
     */
    abstract fun createLayoutParams(parent: ViewGroup): ViewGroup.LayoutParams

    /**
     * A specific layout configuration that makes the ad item wrap its content.
     */
    class WrapNativeAdLayout : AdItemLayout(R.layout.activity_eet_news_item_native_ad_wrap) {
        /**
         * The item is as wide as the list and as tall as the ad content needs. parent is not used.
         */
        override fun createLayoutParams(parent: ViewGroup): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * A specific layout configuration that makes the ad item fill the entire parent view.
     */
    class FullNativeAdLayout : AdItemLayout(R.layout.activity_eet_news_item_native_ad_full) {
        /**
         * The item is sized to fill the list in both directions, so one ad occupies a whole screen
         * of it. parent is not used.
         */
        override fun createLayoutParams(parent: ViewGroup): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
