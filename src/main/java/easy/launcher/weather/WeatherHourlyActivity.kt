/*
 * Shows hourly weather for one location as swipeable pages, one per calendar day, and opens on the
 * day the caller asked for. onCreate reads the location and date, observes the view model's
 * weather state, then sets the location. WeatherStateHandler swaps the whole content view per
 * state, and on success builds the day pages and their tabs from one shared list of days.
 */
package easy.launcher.weather

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.R
import app.databinding.TabsBinding
import app.intent.isSameDay
import app.network.interceptors.UiState
import app.weather.LocationEntity
import app.weather.items.HourlyActivityBase
import app.weather.items.HourlyPagerAdapter
import com.ralvolia.api.weather.model.OneCall
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import format.LocationFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WeatherHourlyActivity : HourlyActivityBase() {

    private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore
    }

    private class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    private class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {

        override fun invoke() = activity.defaultViewModelCreationExtras
    }

    /**
     * Nothing is created until viewModel.value is first read in onCreate; the activity's store,
     * reached through the three providers above, keeps the instance across configuration changes.
     */
    private val viewModel = ViewModelLazy(WeatherHourlyViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(this))

    private class WeatherStateHandler(private val activity: WeatherHourlyActivity) : (UiState<OneCall>) -> Unit {

        override fun invoke(state: UiState<OneCall>) {
            when (state) {
                is UiState.LoadingResource -> {
                    Timber.d("Loading")
                    activity.setContentView(R.layout.progress_bar)
                }
                is UiState.LoadResultSuccess -> {
                    Timber.d("Success")
                    val weather = state.data
                    val binding = DataBindingUtil.setContentView<TabsBinding>(activity, R.layout.activity_weather_hourly)
                    // Hours are keyed by day of year in the device's time zone, and dt is in
                    // seconds, so 1700000000 becomes 1700000000000 ms. groupBy keeps first-seen
                    // order, so entries follows the order the hours arrive.
                    val hours = weather.hourly.groupBy { hour ->
                        val calendar = Calendar.getInstance().apply {
                            timeInMillis = hour.dt!! * 1000
                        }
                        calendar[Calendar.DAY_OF_YEAR]
                    }
                    val entries = hours.entries

                    binding.lifecycleOwner = activity
                    // The adapter and HourlyTabStrategy index this same entries set, so page i and
                    // tab i describe the same day.
                    binding.setAdapter(HourlyPagerAdapter(activity, entries))
                    binding.executePendingBindings()
                    activity.setSupportActionBar(binding.toolbar)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    activity.supportActionBar?.title = LocationFormatter.format(activity.location)
                    TabLayoutMediator(binding.tabLayout,
                        binding.viewPager,
                        HourlyTabStrategy(entries, activity)).attach()
                    // Falls back to the first page when no day matches; if several days matched,
                    // the last one would win.
                    var tab = DEFAULT_POSITION
                    entries.forEachIndexed { i, entry ->
                        val date0 = entry.value.first().dt!!
                        val date = Date(date0 * 1000)
                        if (activity.date.isSameDay(date)) {
                            tab = i
                        }
                    }
                    // select the tab of the requested day once the pager is laid out
                    val viewPager = binding.viewPager
                    // A selection made before the pager has a valid layout may not stick, so in
                    // that case it waits for the next layout pass.
                    if (ViewCompat.isLaidOut(viewPager) && !viewPager.isLayoutRequested) {
                        viewPager.setCurrentItem(tab)
                    } else {
                        viewPager.doOnNextLayout { binding.viewPager.setCurrentItem(tab) }
                    }
                }
                is UiState.ErrorResource -> {
                    Timber.e(state.error)
                }
            }
        }
    }

    lateinit var date: Date
    lateinit var location: LocationEntity
    /**
     * Weekday, a line break, then short month and day in the device locale; HourlyTabStrategy
     * reads this for tab titles.
     */
    val dateFormat1 = SimpleDateFormat("EEEE\nMMM d", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the launching intent so a recreated activity keeps its
        // values. Without a location or date there is nothing to show, so the activity finishes
        // and onCreate returns before anything observes the view model.
        location = (savedInstanceState?.getParcelable("location") as? LocationEntity)
            ?: (intent?.getParcelableExtra("location") as? LocationEntity) ?: return finish()
        date = (savedInstanceState?.getSerializable("date") as? Date) ?: (intent?.getSerializableExtra("date") as? Date)
                ?: return finish()
        // Both back and the toolbar's up button call finishAfterTransition, so any activity
        // transition plays in reverse on exit.
        onBackPressedDispatcher.addCallback {
            finishAfterTransition()
        }
        val handler = WeatherStateHandler(this)
        // The handler reads both location and date once success arrives, which is why observing
        // starts only after both are set.
        viewModel.value.weatherState.observe(this, handler)
        val locationState = viewModel.value.locationState
        // After recreation, the retained view model may already hold an equal location; setting it
        // again would make switchMap build a new source and fetch a second time.
        if (locationState.value != location) {
            locationState.value = location
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("location", location)
        outState.putSerializable("date", date)
    }

    companion object {

        private const val DEFAULT_POSITION = 0
    }
}

/**
 * Titles the hourly screen's tabs, one per day: the weekday and date of the day's first hour, e.g.
 * "Monday\nJun 3".
 */
class HourlyTabStrategy(
    private val entries: Set<Map.Entry<Int, List<OneCall.Hourly>>>,
    private val activity: WeatherHourlyActivity
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val first = entries.elementAt(position).value.first()
        tab.text = activity.dateFormat1.format(Date(first.dt!! * 1000))
    }
}
