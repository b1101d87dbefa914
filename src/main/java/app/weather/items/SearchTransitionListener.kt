/*
 * Ties the weather screen's search view transitions to window colors, search result observation
 * and a back-press callback. Bars are tinted as the view starts showing and cleared as it starts
 * hiding. Results are observed and back handling is enabled only once the view is fully shown, and
 * both are undone once it is fully hidden.
 */
package app.weather.items

import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.search.SearchView
import app.databinding.SearchListBinding
import easy.launcher.weather.WeatherMainListBuilder
import easy.launcher.weather.WeatherMainActivity

class SearchTransitionListener(
    val activity: WeatherMainActivity,
    val searchViewCallback: OnBackPressedCallback,
    val binding: SearchListBinding,
) : SearchView.TransitionListener {
    override fun onStateChanged(
        searchView: SearchView,
        previousState: SearchView.TransitionState,
        newState: SearchView.TransitionState,
    ) {
        when (newState) {
            SearchView.TransitionState.SHOWING -> {
                val provider = ElevationOverlayProvider(activity)
                // Composites the theme surface color with the elevation overlay at the search
                // view's elevation, so the bars match the expanded search surface.
                provider.compositeOverlay(
                    provider.themeSurfaceColor,
                    binding.searchView.elevation,
                ).also {
                    activity.window.statusBarColor = it
                    activity.window.navigationBarColor = it
                }
            }
            SearchView.TransitionState.SHOWN -> {
                // A new list builder is attached on each show; removeObservers in HIDDEN detaches
                // it, so repeated shows do not pile up observers.
                activity.weatherViewModel.searchResults.observe(activity, WeatherMainListBuilder(activity))
                searchViewCallback.isEnabled = true
            }
            SearchView.TransitionState.HIDING -> {
                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.navigationBarColor = Color.TRANSPARENT
            }
            SearchView.TransitionState.HIDDEN -> {
                activity.weatherViewModel.searchResults.removeObservers(activity)
                activity.headerAdapter.updateItems(emptyList())
                searchViewCallback.isEnabled = false
            }
            else -> {}
        }
    }
}
