/*
 * Shows an hourly forecast list with native ads mixed in. The forecast adapter is wrapped in a
 * lazily built ad adapter that uses the shared placement settings, and the ad adapter is the
 * RecyclerView's adapter. Building the view adds a divider and 8dp spacing, and ads are loaded as
 * soon as the adapter is attached. The caller must set hourlyForecasts before onCreateView or
 * getNativeAdAdapter first runs, because either one builds the adapters from it. On destroy, the
 * ad adapter is destroyed only when it reports that it is initialized.
 */
package app.weather.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nativeads.NativeAdBinders
import app.ads3.LazyNativeAdAdapter
import app.list.decor.SpacingDecoration
import com.ralvolia.api.weather.model.OneCall
import coroutines.dpToPx
import easy.launcher.cpa.R

class WeatherHourlyFragment : Fragment() {
    companion object {
        const val INITIAL_POSITION = 0
    }

    private val adsAdapter by lazy {
        LazyNativeAdAdapter(
            requireActivity(),
            hourlyAdapter,
            NativeAdBinders.secondary().build(),
            getString(R.string.applovin_ads_unit_native_weather),
            "weather_hourly",
            AdPlacerSettingsLambda
        )
    }

    private val hourlyAdapter by lazy {
        ForecastAdapter().also {
            // Items are built from hourlyForecasts once, on first access. Later assignments to
            // that property do not reach this adapter.
            it.updateItems(hourlyForecasts.map {
                HourlyForecastItem(it)
            })
        }
    }

    var hourlyForecasts: List<OneCall.Hourly> = emptyList()

    fun getNativeAdAdapter(): LazyNativeAdAdapter {
        return this.adsAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireActivity()).apply {
            addItemDecoration(DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL).also {
                it.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_divider_8dp)!!)
            })

            val spacing = 8.dpToPx()
            addItemDecoration(object : SpacingDecoration(spacing, spacing, spacing, spacing) {
                override fun isOffsetPosition(position: Int): Boolean {
                    // Spacing applies only at positions the ad placer reports as filled. Before
                    // the ad adapter reports that it is initialized, no position gets spacing.
                    return adsAdapter.takeIf {
                        it.isInitialized()
                    }?.value?.run {
                        adPlacer?.isFilledPosition(position) == true
                    } ?: false
                }
            })
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = adsAdapter.value.apply {
                loadAds()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adsAdapter.isInitialized()) {
            adsAdapter.destroy()
        }
    }
}
