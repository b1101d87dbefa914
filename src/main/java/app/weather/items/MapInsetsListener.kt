/*
 * Applies system-bar insets to the map screen or hands them on, depending on mode. In mode 0 the
 * target must be a MainScreenBinding, and the map's attribution, its logo and the content layout
 * are raised above the bottom system bar. Any other mode casts the target to FrameLayout and
 * returns whatever PLYPresentationView.f returns.
 */
package app.weather.items

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import app.databinding.MainScreenBinding
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.logo.logo
import coroutines.dpToPx
import io.purchasely.views.presentation.PLYPresentationView

class MapInsetsListener(
    private val target: Any,
    private val mode: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        return when (mode) {
            0 -> {
                // A target of the wrong type for the mode throws ClassCastException here.
                val binding = target as MainScreenBinding
                val systemBarsInsets =
                    WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.mapView.apply {
                    attribution.position = Gravity.BOTTOM or Gravity.END
                    with(attribution) {
                        // Example: a 48 px bottom bar at density 2 gives 48 + 16 = 64 px of
                        // margin.
                        marginBottom = systemBarsInsets.bottom.toFloat() + 8.dpToPx()
                    }
                    with(logo) {
                        marginBottom =
                            systemBarsInsets.bottom.toFloat() + 8.dpToPx()
                    }
                }

                (binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = systemBarsInsets.bottom + 16.dpToPx()
                    // Assigning the params again makes the view request a new layout with the new
                    // margin.
                    binding.contentLayout.layoutParams = this
                }

                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }

            else -> PLYPresentationView.f(target as FrameLayout, view, windowInsets)
        }
    }
}
