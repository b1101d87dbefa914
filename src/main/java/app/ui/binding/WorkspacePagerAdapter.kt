/*
 * Pager adapter whose pages are the existing child views of a workspace pager. Count, page lookup
 * and titles all read that pager's children, and each page's title is its view tag.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import easy.launcher.workspace.WorkspaceViewPager

class WorkspacePagerAdapter(viewPager: WorkspaceViewPager) : PagerAdapter() {
    val viewPager: ViewPager = viewPager

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The child is returned as it is and is not added to the container.
        return viewPager.getChildAt(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return viewPager.childCount
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val itemView: View? = viewPager.getChildAt(position)
        // Throws if the position has no child, or if the tag is null or is not a String.
        return itemView?.tag!! as String
    }
}
