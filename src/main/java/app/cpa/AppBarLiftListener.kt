package app.cpa

import app.databinding2.OfferListBinding
import com.google.android.material.appbar.AppBarLayout
import logging.AppLogger

/**
 * Keeps the offer screen's toolbar in the colour of its app bar while the bar lifts over the scrolled list (the
 * title itself is faded by ToolbarScrollListener).
 */
internal class AppBarLiftListener(private val binding: OfferListBinding) : AppBarLayout.LiftOnScrollListener {

    override fun onUpdate(elevation: Float, backgroundColor: Int) {
        AppLogger.info("onUpdate: elevation: $elevation, backgroundColor: $backgroundColor")
        binding.toolbar.setBackgroundColor(backgroundColor)
    }
}
