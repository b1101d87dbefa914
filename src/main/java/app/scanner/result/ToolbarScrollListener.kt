package app.scanner.result

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades the code image and its save button out as the result screen's app bar collapses, and
 * lifts the toolbar once it is fully collapsed.
 */
class ToolbarScrollListener(
    private val toolbar: Toolbar,
    private val actionView: View,
    private val imageCard: View
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val fraction = if (range == 0) 0f else abs(verticalOffset.toFloat()) / range
        imageCard.alpha = 1f - fraction
        actionView.alpha = 1f - fraction
        toolbar.elevation = if (fraction >= 1f) 4f * toolbar.resources.displayMetrics.density else 0f
    }
}
