/*
 * Shows a weather page for one chosen location, with native ads mixed into the weather rows and
 * into a news section below them, and a search bar for finding and switching locations. The
 * selected location id in the weather view model drives everything. Location picks,
 * pull-to-refresh and unit changes all write that id, and the `pageContent` observer turns each
 * loaded result into rows for the weather adapter. News is observed only after a page with
 * forecast data arrives. The two item adapters are each wrapped in an ad adapter and joined in a
 * `ConcatAdapter`. The spacing decorations map global list positions back through that
 * `ConcatAdapter`. Location permission is requested in `onPostCreate`, after the views exist.
 */
package easy.launcher.weather

import app.ads3.LazyNativeAdAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.analytics.Analytics
import app.ads.AdTimestamps
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.safedk.android.utils.Logger
import app.databinding.SearchListBinding
import app.list.decor.SpacingDecoration
import easy.launcher.R
import easy.launcher.data.search.model.QuickLink
import easy.launcher.data.search.model.SponsoredContentArticle
import easy.launcher.search.WebArticleActivity
import app.intent.getStartFrom
import app.intent.flags.addClearTaskFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.ListBindingAdapter
import ui.items.BlankSpaceItem
import ui.items.LayoutItem
import logging.AppLog
import nativeads.NativeAdBinders
import permissions.hasPermissions
import app.settings.LauncherPrefsAccess
import app.search.SearchListener
import app.network.interceptors.UiState
import coroutines.DensityUtils
import app.activity2.OnPreDrawOnce
import app.activity2.ThemeColors
import app.weather.LocationEntity
import app.weather.items.AirPollutionItem
import app.weather.items.CloseClickListener
import app.weather.items.CurrentWeatherItem
import app.weather.items.DailyForecastListItem
import app.weather.items.EntityHeaderItem
import app.weather.items.IntentItem
import app.weather.items.LogScreenStartParams
import app.weather.items.MainActivityBase
import app.weather.items.IntentItem2
import app.weather.items.LogScreenWithPermissionParams
import app.weather.items.NewsResultHandler
import app.weather.items.SearchTransitionListener
import app.weather.items.SpacedDividerItem
import app.weather.items.StaticHeaderItem
import app.weather.items.TitleItem
import app.weather.WeatherService
import app.weather.items.SunTimesItem
import app.weather.items.WeatherItem
import app.weather.items.WeatherListener

/**
 * Receives search callbacks (quick links, location pick and delete, sponsored articles) and
 * weather callbacks, all of which act on the two view models and the list adapters set up in
 * `onCreate`.
 */
class WeatherMainActivity : MainActivityBase(), SearchListener, WeatherListener {

    /**
     * Activity-scoped through `viewModels()`, so the selected location and loaded page survive
     * configuration changes.
     */
    val weatherViewModel: WeatherMainViewModel by viewModels()

    val newsViewModel: WeatherMainNewsViewModel by viewModels()

    /**
     * Assigned near the end of `onCreate`; any callback that runs before that assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: SearchListBinding

    /**
     * Registered while the activity is being constructed, as result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // Fine and coarse location answered: the outcome is logged, and a grant reloads the page so it
        // can use the device's location.
        val granted = result.values.any { it }
        Analytics.get(this).logEventWithBlock(if (granted) "permission_granted" else "permission_denied", LogScreenStartParams(this))
        if (granted) weatherViewModel.selectedLocationId.run { value = value }
    }

    /**
     * Used only for the background-location request from the rationale dialog; unlike the launcher
     * above it never reloads the page.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // "permission_granted" is logged only when a requested permission was granted; otherwise
        // "permission_denied" is logged.
        Analytics.get(this).logEventWithBlock(if (result.values.any { it }) "permission_granted" else "permission_denied", LogScreenWithPermissionParams(this))
    }

    /**
     * Fills an analytics parameter map with the screen name and how the screen was started.
     */
    class ScreenStartLogEvent(private val activity: Activity) : Function1<MutableMap<String, Any>, Unit> {
        override fun invoke(map: MutableMap<String, Any>) {
            map["screen_name"] = AdTimestamps.screenName(activity)
            // This is an empty string when there is no intent or getStartFrom() returns null, so the
            // map never holds null.
            map["start_from"] = activity.intent?.getStartFrom() ?: ""
        }
    }

    class BackgroundLocationLogEvent(private val activity: Activity) : Function1<MutableMap<String, Any>, Unit> {
        override fun invoke(map: MutableMap<String, Any>) {
            // Yields the permission's short name, e.g. "ACCESS_BACKGROUND_LOCATION" from
            // "android.permission.ACCESS_BACKGROUND_LOCATION"; if there were no dot, the full
            // string would be kept.
            map["permission"] = Manifest.permission.ACCESS_BACKGROUND_LOCATION.substringAfterLast(
                '.',
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            map["screen_name"] = AdTimestamps.screenName(activity)
            map["start_from"] = activity.intent?.getStartFrom() ?: ""
        }
    }

    /**
     * Holds the weather rows built by the `pageContent` observer; the bottom-spacing decoration
     * reads items back from it by their original position.
     */
    private val weatherItemsAdapter = ListBindingAdapter<LayoutItem>(null)

    /**
     * Built on first access, so resources and the screen name are read from a fully created
     * activity; it wraps the weather rows with the primary ad binder and the weather ad unit id.
     */
    private val weatherAdsAdapter by lazy {
        LazyNativeAdAdapter(
            this@WeatherMainActivity,
            weatherItemsAdapter,
            NativeAdBinders.primary().build(),
            getString(R.string.applovin_native_weather_id),
            AdTimestamps.screenName(this@WeatherMainActivity),
            SparseAdPlacerConfig
        )
    }

    val newsItemsAdapter = ListBindingAdapter<LayoutItem>(this)

    /**
     * Same wrapping for the news rows, with the secondary binder, the news ad unit and a different
     * placer config.
     */
    private val newsAdsAdapter by lazy {
        LazyNativeAdAdapter(
            this@WeatherMainActivity,
            newsItemsAdapter,
            NativeAdBinders.secondary().build(),
            getString(R.string.applovin_native_news_id),
            AdTimestamps.screenName(this@WeatherMainActivity),
            DenseAdPlacerConfig
        )
    }

    /**
     * Weather section first, news second; RecyclerView positions are global across both, so
     * decorations convert them with `getWrappedAdapterAndPosition`.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            weatherAdsAdapter.value,
            newsAdsAdapter.value
        )
    }

    private val iconDrawable by lazy {
        // Divider drawn above the air pollution block; `!!` throws at first use if the drawable
        // cannot be loaded.
        ContextCompat.getDrawable(this@WeatherMainActivity, R.drawable.mobile_divider)!!
    }

    /**
     * Bound as the search view's suggestions adapter in `onCreate`.
     */
    val headerAdapter = ListBindingAdapter<LayoutItem>(this)

    override fun onQuickLinkClicked(quickLink: QuickLink) {
    }

    /**
     * Switches the page to the picked location, using -1 as the id of the device's current
     * location. Example: with saved location 5 already shown, picking 5 just closes the search
     * view; picking 3 starts the spinner, clears both lists and sets the id to 3.
     */
    override fun onLocationSelected(layoutBinding: ListItem) {
        // Empty lists used to blank both sections while the new location loads.
        val newsItems = emptyList<LayoutItem>()
        val weatherItems = emptyList<LayoutItem>()
        when (layoutBinding) {
            is ListItem.CurrentLocationItem -> {
                val currentId = weatherViewModel.selectedLocationIdLive.value
                if (currentId != null && currentId == -1L) {
                    binding.searchView.hide()
                    return
                }
                binding.refreshLayout.isRefreshing = true
                weatherItemsAdapter.updateItems(weatherItems)
                newsItemsAdapter.updateItems(newsItems)
                weatherViewModel.selectedLocationId.also {
                    val id = it.value
                    // Writes only a different id, so an equal value does not trigger an extra
                    // reload.
                    if (id == null || id != -1L) {
                        it.value = -1L
                    }
                }
            }
            is ListItem.SavedLocationItem -> {
                val currentId = weatherViewModel.selectedLocationIdLive.value
                val locationId = layoutBinding.locationEntity.id
                if (currentId != null && currentId == locationId) {
                    binding.searchView.hide()
                    return
                }
                binding.refreshLayout.isRefreshing = true
                weatherItemsAdapter.updateItems(weatherItems)
                newsItemsAdapter.updateItems(newsItems)
                weatherViewModel.selectedLocationId.also {
                    val id = it.value
                    if (id == null || id != locationId) {
                        it.value = locationId
                    }
                }
            }
            is ListItem.SearchResultItem -> {
                // A search result is stored as a new `LocationEntity` off the main thread; this
                // branch neither clears the lists nor starts the spinner.
                weatherViewModel.run {
                    val entity = LocationEntity(layoutBinding.locationResult)
                    viewModelScope.launch(Dispatchers.Default) {
                        insertAndSelect(entity)
                    }
                }
            }
            else -> Unit
        }
        // Reached for every branch except the two early returns, which hide the search view
        // themselves.
        binding.searchView.hide()
    }

    override fun onLocationDeleted(layoutBinding: ListItem) {
        // Only saved locations can be deleted; other item types are ignored.
        if (layoutBinding is ListItem.SavedLocationItem) {
            weatherViewModel.run {
                val entity = layoutBinding.locationEntity
                viewModelScope.launch(Dispatchers.Default) {
                    deleteLocation(entity)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

        // Starts the activity only when an intent is given.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts disabled, so back works as usual until something enables it; when it fires it
        // disables itself first and then closes the search view.
        val onBackPressHandler = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                isEnabled = false
                binding.searchView.hide()
            }
        }
        onBackPressedDispatcher.addCallback(
            this@WeatherMainActivity,
            onBackPressHandler
        )

        // Inflates and attaches the layout; setting the lifecycle owner lets LiveData used in the
        // layout's binding expressions update the views.
        val searchBinding = DataBindingUtil.setContentView<SearchListBinding>(this@WeatherMainActivity, R.layout.activity_weather_main).also {
            it.lifecycleOwner = this

            weatherViewModel
            it.setViewModel(weatherViewModel)
            it.resultsAdapter = concatAdapter
            it.suggestionsAdapter = headerAdapter
        }
        val material = searchBinding.searchBar
        // The search bar doubles as the action bar, so the units menu appears in it.
        setSupportActionBar(material)
        val colors = intArrayOf(ThemeColors.getColorPrimary(this), ThemeColors.getColorPrimaryVariant(this))
        searchBinding.refreshLayout.also {
            // The refresh spinner cycles between the primary and primary-variant theme colors.
            it.setColorSchemeColors(*colors)
            it.setOnRefreshListener {
                // Re-emitting the selected location reloads the page.
                weatherViewModel.selectedLocationId.run { value = value }
            }
        }

        // Top spacing for every row except ad slots that stay empty
        val spacingDecoration = object : SpacingDecoration(
            0, DensityUtils.dpToPx(8),
            0,
            0
        ) {
            // Cases: a normal row is not an ad position, so it is offset; a filled ad slot is
            // offset; an ad slot with no ad loaded is skipped. Rows from an adapter that is not a
            // `MaxRecyclerAdapter` always get the offset.
            override fun isOffsetPosition(position: Int): Boolean {
                val result = concatAdapter.getWrappedAdapterAndPosition(position)
                val adAdapter = result.first as? MaxRecyclerAdapter
                val weatherPosition = result.second as Int
                val isAdPosition = adAdapter?.adPlacer?.isAdPosition(weatherPosition) == true
                val isFilledPosition = adAdapter?.adPlacer?.isFilledPosition(weatherPosition) == true
                return !isAdPosition || isFilledPosition
            }
        }
        searchBinding.resultsList.addItemDecoration(spacingDecoration)
        // Bottom spacing applies only in the weather section and never under a `StaticHeaderItem`.
        searchBinding.resultsList.addItemDecoration(object : SpacingDecoration(
            0,
            0,
            0, DensityUtils.dpToPx(8)

        ) {
            override fun isOffsetPosition(position: Int): Boolean {
                val result = concatAdapter.getWrappedAdapterAndPosition(position)
                val adAdapter = result.first as? MaxRecyclerAdapter
                val weatherPosition = result.second as Int
                if (adAdapter != null && adAdapter == weatherAdsAdapter.value) {
                    // Converts the ad-adjusted position back to the index in
                    // `weatherItemsAdapter`; -1 marks an ad slot, which gets no bottom spacing.
                    val adPosition = adAdapter.adPlacer.getOriginalPosition(weatherPosition)
                    if (adPosition == -1) return false
                    val item = weatherItemsAdapter.getItem(adPosition)
                    return item !is StaticHeaderItem
                } else {
                    return false
                }
            }
        })
        // Spacing on all four sides only for ad slots that actually hold an ad, in either section.
        searchBinding.resultsList.addItemDecoration(object : SpacingDecoration(
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(8),
            DensityUtils.dpToPx(8), DensityUtils.dpToPx(8)
        ) {
            override fun isOffsetPosition(position: Int): Boolean {
                val result = concatAdapter.getWrappedAdapterAndPosition(position)
                val adAdapter = result.first as? MaxRecyclerAdapter
                val weatherPosition = result.second as Int
                return adAdapter?.adPlacer?.isFilledPosition(weatherPosition) == true
            }
        })
        // Gets the back callback and the binding so the search view's open and close transitions
        // can act on them.
        val transitionListener = SearchTransitionListener(
            this@WeatherMainActivity,
            onBackPressHandler,
            searchBinding
        )
        searchBinding.searchView.also {
            it.addTransitionListener(transitionListener)
            it.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    weatherViewModel.run {
                        // Every keystroke ends here; the query is written only when it differs, so
                        // repeated equal text causes no new search.
                        val query = editable.toString()
                        searchQuery.also {
                            val q = it.value
                            if (q == null || q != query) {
                                it.value = query
                            }
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // Links the search view to the search bar for the Material expand and collapse
            // transition.
            it.setupWithSearchBar(material)
        }
        // Stored only after all listeners are attached; the listeners above read `binding` when
        // they run, not when they are created.
        binding = searchBinding

        // Ad loading starts before any content arrives, so ads can be ready when rows appear.
        weatherAdsAdapter.value.loadAds()
        newsAdsAdapter.value.loadAds()
        // Loading shows the spinner, success rebuilds the weather rows, and an error stops the
        // spinner and only logs.
        weatherViewModel.pageContent.observe(
            this@WeatherMainActivity
        ) { uiState ->
            when (uiState) {
                is UiState.LoadingResource -> {
                    binding.refreshLayout.isRefreshing = true
                }
                is UiState.LoadResultSuccess -> {
                    binding.refreshLayout.isRefreshing = false
                    // Cast to the page type; any other payload throws `ClassCastException`.
                    val pageContent = uiState.data as WeatherMainViewModel.PageContent
                    val locationEntity = pageContent.location
                    val weatherItems = weatherItemsAdapter
                    val oneCall = pageContent.oneCall
                    // Without forecast data the page shows only the location header and a 16dp
                    // gap, and news is not observed.
                    if (oneCall != null) {
                        val units = pageContent.units
                        // Row order is the on-screen order. `StaticHeaderItem` sits between sun
                        // times and current weather and is the row excluded from bottom spacing.
                        // Both intent rows open the weather map for this location.
                        val weatherItemList = mutableListOf<LayoutItem>(
                            WeatherItem(locationEntity, oneCall, units),
                            DailyForecastListItem(locationEntity, oneCall, units),
                            TitleItem(R.string.current_conditions),
                            SunTimesItem(locationEntity),
                            StaticHeaderItem(),
                            CurrentWeatherItem(locationEntity, oneCall, units),
                            TitleItem(R.string.weather_maps),
                            IntentItem2(
                                Intent(
                                    this@WeatherMainActivity,
                                    WeatherMapActivity::class.java
                                ).putExtra("location_entity", locationEntity)
                            ),
                            IntentItem(
                                Intent(
                                    this@WeatherMainActivity,
                                    WeatherMapActivity::class.java
                                ).putExtra("location_entity", locationEntity)
                            )
                        )
                        val airPollution = pageContent.airPollution
                        // Air pollution, when present, is appended last under a 1dp divider with a
                        // title.
                        if (airPollution != null) {
                            weatherItemList.add(SpacedDividerItem(DensityUtils.dpToPx(1), iconDrawable, 0))
                            weatherItemList.add(TitleItem(R.string.air_polution))
                            weatherItemList.add(AirPollutionItem(airPollution))
                        }
                        weatherItems.updateItems(weatherItemList)
                        // News is hooked up only after a page with forecast data has loaded, so
                        // news rows follow the weather rows.
                        newsViewModel.articles.observe(
                            this@WeatherMainActivity,
                            NewsResultHandler(this@WeatherMainActivity)
                        )
                    } else {
                        val weatherItemList = listOf<LayoutItem>(
                            EntityHeaderItem(locationEntity),
                            BlankSpaceItem(DensityUtils.dpToPx(16))
                        )
                        weatherItems.updateItems(weatherItemList)
                    }
                    // Each successful load starts the page at the top, including after a refresh.
                    binding.resultsList.scrollToPosition(0)
                }
                is UiState.ErrorResource -> {
                    binding.refreshLayout.isRefreshing = false
                    AppLog.debugLog("pageContent", uiState.error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Inflates the units menu; the checked entry is set in `onPrepareOptionsMenu`.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.weather_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only adapters that were created are destroyed, so teardown never builds one just to
        // destroy it.
        if (weatherAdsAdapter.isInitialized())
            weatherAdsAdapter.destroy()
        if (newsAdsAdapter.isInitialized())
            newsAdsAdapter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Saves the units, sets them on the view model's service and flushes its cache, so
            // data fetched in the old units is not reused. It then reloads the page and checks the
            // menu entry.
            R.id.weather_units_imperial -> {
                val imperial = Units.IMPERIAL
                WeatherService.saveUnits(this@WeatherMainActivity, imperial)
                weatherViewModel.run {
                    val weatherService = weatherService
                    weatherService.units = imperial
                    WeatherService.saveUnits(weatherService.context, imperial)
                    weatherService.cache.flush()
                    // Re-emit the selected location so the page reloads with the new units
                    selectedLocationId.also {
                        it.value = it.value
                    }
                }
                item.isChecked = true
                return true
            }
            // Same sequence as the imperial branch, with metric units.
            R.id.weather_units_metric -> {
                val metric = Units.METRIC
                WeatherService.saveUnits(this@WeatherMainActivity, metric)
                weatherViewModel.run {
                    val weatherService = weatherService
                    weatherService.units = metric
                    WeatherService.saveUnits(weatherService.context, metric)
                    weatherService.cache.flush()
                    selectedLocationId.also {
                        it.value = it.value
                    }
                }
                item.isChecked = true
                return true
            }
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * With foreground location already granted on Android 10 (API 29) or later, background
     * location is explained in a dialog before it is requested. Without foreground location, fine
     * and coarse are requested straight away. Example: fine granted and background missing on API
     * 33 shows the dialog; fine missing shows the system prompt.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        when {
            hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // Show the background location dialog once the window is about to be drawn
                    val decorView = window.decorView
                    // Waits until the window is about to draw, so the dialog appears over the
                    // laid-out screen.
                    decorView.viewTreeObserver.addOnPreDrawListener(OnPreDrawOnce(decorView) {
                        MaterialAlertDialogBuilder(this@WeatherMainActivity)
                            .setTitle(getString(R.string.location))
                            .setMessage(getString(R.string.rationale_activity_recognition_permission))
                            .setNegativeButton(android.R.string.cancel, CloseClickListener())
                            .setPositiveButton(
                                android.R.string.ok,
                            ) { di, _ ->
                                di.dismiss()
                                // The request starts only when the user accepts the dialog, and
                                // that acceptance is logged as a prompt.
                                locationPermissionLauncher.launch(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))

                                val analytics = Analytics.get(this@WeatherMainActivity)
                                analytics.logEvent("permission_prompted", LogScreenWithPermissionParams(this@WeatherMainActivity))
                            }
                            .show()
                        // Returned to `OnPreDrawOnce` from the draw callback.
                        true
                    })
                }
            }
            else -> {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                Analytics.get(this).logEvent(
                    "location_permission_prompted",
                    LogScreenStartParams(this)
                )
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Reads the stored units name; `Units.valueOf` throws `IllegalArgumentException` if the
        // stored text matches no constant.
        val store = LauncherPrefsAccess.getLauncherPrefs(this@WeatherMainActivity).sharedPreferences
        val unitName = store.getString("weather_units", null)
        val units = if (unitName != null) {
            Units.valueOf(unitName)
        } else Units.IMPERIAL
        // Checks the menu entry for the current units on each menu preparation.
        when (units) {
            Units.METRIC -> {
                menu?.findItem(R.id.weather_units_metric)?.also {
                    it.isChecked = true
                }
            }
            Units.IMPERIAL -> {
                menu?.findItem(R.id.weather_units_imperial)?.also {
                    it.isChecked = true
                }
            }
            else -> Unit
        }
        return true
    }

    /**
     * Opens the article in `WebArticleActivity` with clear-task flags, starting it through the
     * helper that skips a null intent.
     */
    override fun onSponsoredArticleClicked(article: SponsoredContentArticle, position: Int) {
        val intent = WebArticleActivity.createIntent(this, article)
        intent.addClearTaskFlags()
        startActivitySafely(this@WeatherMainActivity, intent)
    }
}
