/*
 * Handles clicks by action code: 0 and 1 delegate to e and u7_2, 2 passes the colour picker's two
 * bar states to its listener, and any other value toggles playback of the weather map's frame
 * animation. The toggle works through state on WeatherMapActivity: refreshPending, currentFrame,
 * autoPlaying and a shared handler and runnable.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import collections.CollectionUtils
import ui.colordialog.ColorPickerDialogFragment
import com.inmobi.media.u7_2
import easy.launcher.cpa.R
import easy.launcher.weather.WeatherMapActivity
import haptics.performHapticTick
import logging.Logger2
import app.weather.items.RasterLayerOpacityLambda

class n(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> e.a(target as e, view)
            1 -> u7_2.a(target as u7_2, view)
            2 -> {
                val fragment = target as ColorPickerDialogFragment
                // With no listener set, the selection is dropped silently.
                fragment.listener?.onColorsSelected(
                    fragment,
                    fragment.binding.primaryColorBars.state,
                    fragment.binding.secondaryColorBars.state,
                )
            }
            else -> {
                val activity = target as WeatherMapActivity
                Logger2.instance.log("onCreate: animationToggleButton clicked")
                view.performHapticTick()
                // When a refresh is pending, the current frame's raster layer gets
                // RasterLayerOpacityLambda applied and currentFrame is replaced by one picked from
                // frames; the flag is cleared first, so this runs once per refresh.
                if (activity.refreshPending) {
                    activity.refreshPending = false
                    activity.currentFrame?.rasterLayer?.layerId?.let { layerId ->
                        activity.applyToStyle(RasterLayerOpacityLambda(layerId))
                    }
                    activity.currentFrame = CollectionUtils.pickItem(activity.frames) as WeatherMapActivity.Frame?
                }
                val handler = activity.handler
                if (activity.autoPlaying) {
                    // Pausing removes only the queued callback; the runnable object is kept for
                    // the next play.
                    activity.runnable?.let { handler.removeCallbacks(it) }
                    activity.autoPlaying = false
                    activity.binding?.animationToggleButton?.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                } else {
                    // The runnable is created once and reused, and its first run comes 600 ms
                    // after the click.
                    val autoPlayRunnable = activity.runnable ?: easy.launcher.weather.AutoPlayRunnable().also { activity.runnable = it }
                    handler.postDelayed(autoPlayRunnable, 600L)
                    activity.autoPlaying = true
                    activity.binding?.animationToggleButton?.setImageResource(R.drawable.ic_baseline_pause_24)
                }
            }
        }
    }
}
