/*
 * Styles a pager indicator as a thin, gapless bar of equal segments in translucent theme colours,
 * and drives its alpha from pager scroll states. Attaching, refreshing and returning to idle start
 * a delayed fade-out, a drag starts a fade-in, and each new animation cancels the stored one.
 */
package easy.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewPropertyAnimator
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import indicator.PageIndicatorView
import themes.themeColor
import coroutines.dpToPx

/** Page indicator that fades out while the pager is idle and shows again while it is dragged. */
class LauncherPageIndicator(context: Context, attrs: AttributeSet?) : PageIndicatorView(context, attrs, 0) {
    private var indicatorAnimator: ViewPropertyAnimator? = null

    /**
     * Starts at 0, equal to ViewPager.SCROLL_STATE_IDLE, so a first idle report is dropped as
     * unchanged.
     */
    private var scrollState = 0

    init {
        val displayMetrics = context.resources.displayMetrics

        // Every segment gets a third of the screen width, e.g. 360 px each on a 1080 px wide
        // display.
        val indicatorWidth = (displayMetrics.widthPixels / (2f + 1)).also {
            style.normalWidth = it
            style.checkedWidth = it
        }

        style.height = 2.dpToPx()
        style.gap = 0f

        val colorNone = ColorUtils.setAlphaComponent(context.themeColor, 128)
        val colorSelected = ColorUtils.setAlphaComponent(context.themeColor, 224)

        style.normalColor = colorNone
        style.checkedColor = colorSelected

        style.slideMode = 3
        style.indicatorStyle = 2

        setOrientation(0)
    }

    /**
     * Duration scales with current alpha so the fade speed stays constant: from 1 it takes 1200
     * ms, from 0.5 it takes 600 ms, each after a 200 ms delay.
     */
    fun fadeOutAfterDelay() {
        indicatorAnimator?.cancel()
        indicatorAnimator =
            animate()
                .alpha(0f)
                .setDuration((1200 * alpha).toLong())
                .setStartDelay(200)
                .also { it.start() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fadeOutAfterDelay()
    }

    override fun refreshIndicator() {
        super.refreshIndicator()
        fadeOutAfterDelay()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // SCROLL_STATE_SETTLING is only recorded, leaving any running animation alone until idle.
        if (state == scrollState) {
            return
        }

        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Drag started, show the indicator again
                indicatorAnimator?.cancel()
                // Shorter when already partly visible: 300 ms from alpha 0, 75 ms from alpha 0.75.
                indicatorAnimator =
                    animate()
                        .alpha(1f)
                        .setDuration((300 * (1f - alpha)).toLong())
                        .also { it.start() }
            }
        } else {
            fadeOutAfterDelay()
        }
        scrollState = state
    }
}
