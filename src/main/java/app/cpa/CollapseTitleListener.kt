/*
 * The first time the app bar reports a zero vertical offset, restores the collapsing toolbar's
 * title and shows the hero image.
 */
package app.cpa

import android.view.View
import app.databinding2.MainBaseBinding
import com.google.android.material.appbar.AppBarLayout
import easy.launcher.cpa.R
import easy.launcher.cpa.ui.EetCpaOffersListActivity

internal class CollapseTitleListener(private val binding: MainBaseBinding, private val activity: EetCpaOffersListActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            // Unregisters itself first, so the title and image setup runs only once, on the first
            // zero offset.
            binding.appBar.removeOnOffsetChangedListener(this)
            binding.collapsingToolbar.title = activity.getString(R.string.cpa_activity_title)
            binding.collapsingToolbar.isTitleEnabled = true
            binding.heroImage.visibility = View.VISIBLE
        }
    }
}
