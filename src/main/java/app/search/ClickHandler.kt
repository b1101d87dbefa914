/*
 * Shared click listener whose behaviour is chosen by type. Type 0 drives the search bar icon of
 * the search screen, and any other value toggles a bottom sheet on the weather map screen. The
 * binding and host must match the chosen type, or the casts throw.
 */
package app.search

import android.view.View
import androidx.databinding.ViewDataBinding
import app.activity.LocalizedActivity
import app.activity2.ViewExt
import app.databinding.MainScreenBinding
import app.databinding.SearchSuggestionsBinding
import logging.Logger2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import easy.launcher.search.SearchActivity
import easy.launcher.weather.WeatherMapActivity

class ClickHandler(
    val binding: ViewDataBinding,
    val host: LocalizedActivity,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                binding as SearchSuggestionsBinding
                host as SearchActivity

                ViewExt.performHapticTick(v)
                // Typed text is submitted. An empty field is focused instead, and the keyboard
                // request is posted so it runs after focus is taken.
                if (binding.searchInput.text.isNotEmpty()) {
                    host.performSearch(binding.searchInput.text.toString(), "search_bar_icon")
                } else {
                    binding.searchInput.apply {
                        requestFocus()
                        post { host.showImm(binding.searchInput) }
                    }
                }
            }
            else -> {
                binding as MainScreenBinding
                host as WeatherMapActivity
                Logger2.log("onCreate: mapLayerButton clicked")
                with(BottomSheetBehavior.from(binding.contentFrame)) {
                    // Only a hidden sheet is expanded; any other state, collapsed included, hides
                    // it.
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        }
    }
}
