package easy.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import easy.launcher.R
import insets.PagerLayoutInsetsListener

/**
 * Wrapper layout over the pager and the search bar scrim: the scrim is laid out at the top within
 * the padding and margins, the pager gets the full bounds.
 */
class LauncherPagerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, PagerLayoutInsetsListener(this))
    }

    lateinit var searchBarScrim: View
    lateinit var viewPager: ViewPager

    /**
     * Both children are looked up after inflation. Laying out before this throws, because the
     * lateinit fields are still unset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        searchBarScrim = findViewById(R.id.workspace_scrim)
        viewPager = findViewById(R.id.workspace_viewpager)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Params without margins count as zero margin.
        val searchLp = searchBarScrim.layoutParams as? ViewGroup.MarginLayoutParams

        val searchLeft = paddingLeft + (searchLp?.leftMargin ?: 0)
        val searchRight =
            measuredWidth - paddingRight - (searchLp?.rightMargin ?: 0)
        // The scrim is pinned to the top edge whatever the top padding, and inset horizontally by
        // padding plus its own margins.
        searchBarScrim.layout(
            searchLeft,
            0,
            searchRight,
            searchBarScrim.measuredHeight,
        )

        // The pager ignores padding and overlaps the scrim.
        viewPager.layout(0, 0, right - left, bottom - top)
    }

    companion object {
        const val NONE = 0
    }
}
