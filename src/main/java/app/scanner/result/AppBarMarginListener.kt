/*
 * Scales a view's left and right margins linearly with app bar collapse, from the full margin when
 * expanded down to zero when fully collapsed.
 */
package app.scanner.result

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Shrinks the horizontal margins of [view] as the app bar collapses.
 */
class AppBarMarginListener(
    private val margin        : Int,
    private val params        : CoordinatorLayout.LayoutParams,
    private val view          : View
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: margin 32, range 200 and offset -50 give (1 - 0.25) * 32 = 24 pixels.
        val value = ((1f - abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange) * margin).toInt()
        params.setMargins(value, 0, value, 0)
        view.layoutParams = params
    }
}
