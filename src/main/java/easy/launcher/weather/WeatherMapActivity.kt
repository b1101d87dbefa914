/*
 * Drives a full-screen weather map in which raster tile layers are drawn over a base style, either
 * as one static layer or as a sequence of ten-minute frames that can be scrubbed or auto-played.
 * Choosing a layer in the bottom sheet goes through selectMapLayer into updateMapLayer, which
 * rebuilds the "source_"/"layer_" style entries, the frames list, the seek bar range and the
 * legend. selectFrame, the auto-play runnable and the seek bar all move currentFrame along that
 * list. The opacity state flow is shared by the opacity slider, the layer defaults and a collector
 * that writes the value onto the visible raster layer. Saved and current locations from the view
 * model are drawn as circle markers and listed in a spinner that recenters the map.
 */
package easy.launcher.weather

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.MainScreenBinding
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.analytics.getAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.mapbox.common.DownloadOptions
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpServiceFactory
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.scalebar.scalebar
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import app.list.decor.CallbackSpacingDecoration
import easy.launcher.cpa.R
import easy.launcher.weather.legend.AbsMapLegendView
import app.activity2.LiveDataExt
import app.activity2.performHapticTick
import weather.map.selection.MapCallbacks
import weather.map.selection.MapLayerAdapter
import weather.map.selection.MapLayerItem
import weather.map.selection.SelectableListAdapter
import app.weather.LocationEntity
import logging.Logger
import weather.map.layers.MapLayer
import weather.map.layers.MapLayerGroup
import weather.map.layers.MarkerStyle
import maputils.centerOn
import format.LocationFormatter
import prefs.prefs
import app.network.interceptors.UiState
import coroutines.dpToPx
import permissions.hasPermission
import utils.isDebuggable
import utils.isDarkModeEnabled
import app.weather.items.ApiKeyInterceptor
import app.weather.items.CameraZoomListener
import app.weather.items.MapActivityBase
import app.weather.items.MapInsetsListener
import app.weather.items.MapTouchListener
import app.weather.items.PastRadarStyleListener
import app.weather.items.persistAndUpdateRecentlyUsedMapLayers
import app.weather.items.RadarLayerConfig
import app.weather.items.RasterLayerOpacityConfig
import app.weather.items.RasterLayerOpacityLambda
import app.weather.items.RasterLayerOpacityUpdater
import app.weather.items.SheetInsetsListener
import app.weather.items.TileSourceConfig
import app.weather.items.TimestampedRadarSource
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class WeatherMapActivity : MapActivityBase(), MapCallbacks, OnPointAnnotationClickListener {
    
    /**
     * One animation step; index is its position in frames and matches the "layer_<index>" style
     * id, while timeMillis and nowMillis hold the 14-digit GMT timestamp digits produced by
     * apiTimeFormat (not epoch milliseconds), for this frame and for the current ten-minute slot.
     */
    class AnimationFrame(
        val index: Int,
        val timeMillis: Long,
        val nowMillis: Long,
        source: RasterSource,
        val rasterLayer: RasterLayer
    )

    private val viewModel by viewModels<WeatherMapViewModel>()

    /**
     * The layer last chosen; updateMapLayer does not change it, so the opacity collector and the
     * opacity reset button read it to tell a static layer id from a frame id.
     */
    var selectedLayer = MapLayer.PAST_RADAR
    
    var binding: MainScreenBinding? = null
    
    /**
     * Main-thread handler that runs AutoPlayRunnable, so frame changes touch views and the map on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Permission launcher
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * The "00" in the pattern is literal text, so seconds always print as zero; formatting in GMT
     * with US digits gives numbers like ...HHmm00 that are also used as Long frame keys and tile
     * timestamps.
     */
    private val apiTimeFormat = SimpleDateFormat("yyyyMMddHHmm00", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    /**
     * Parses the Long timestamps back to a Date; its "ss" field reads the two literal zeros
     * written by apiTimeFormat.
     */
    private val frameTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
    private val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * Tracks whether AutoPlayRunnable is currently posted, so the play button and the seek bar
     * know whether to stop it.
     */
    private var autoPlaying = false
    private var autoPlayRunnable: AutoPlayRunnable? = null

    /**
     * Built on first use, which is when a legend image is first loaded; its OkHttp client passes
     * every image request through ApiKeyInterceptor.
     */
    private val picasso by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor())
            .build()
        Picasso.Builder(this).downloader(OkHttp3Downloader(client)).build()
    }

    private var currentFrame: AnimationFrame? = null
    private var savedLocation: LocationEntity? = null
    var layerAdapter: MapLayerAdapter? = null

    private val locationAdapter by lazy {
        SelectableListAdapter(this)
    }

    /**
     * Installs a process-wide interceptor on the Mapbox HTTP service, so every tile and style
     * request the map makes gets the key header; each new instance of this activity installs it
     * again.
     */
    init {
        HttpServiceFactory.getInstance().setInterceptor(object : HttpServiceInterceptorInterface {
            override fun onDownload(download: DownloadOptions): DownloadOptions {
                return download
            }

            // Builds a copy of the request whose header map is set to the single key entry.
            override fun onRequest(request: HttpRequest): HttpRequest {
                val requestWithHeader = request.toBuilder()
                    .headers(mapOf("X-API-KEY" to "YOUR_API_KEY"))
                    .build()
                return requestWithHeader
            }

            override fun onResponse(response: HttpResponse): HttpResponse {
                return response
            }
        })
    }

    /**
     * Circles created for the locations, kept so the next location update can delete them before
     * drawing the new set.
     */
    private val annotationList = ArrayList<CircleAnnotation>()
    /**
     * Resolved once on first access, so that access must come after binding is set in onCreate;
     * the location observer is the first user.
     */
    private val circleManager by lazy {
        binding?.mapView?.annotations?.createCircleAnnotationManager()
    }
    private val polygonManager by lazy {
        binding?.mapView?.annotations?.createPolygonAnnotationManager()
    }
    private val polylineManager by lazy {
        binding?.mapView?.annotations?.createPolylineAnnotationManager()
    }
    private val pointManager by lazy {
        binding?.mapView?.annotations?.createPointAnnotationManager()
    }

    /**
     * Fixed id given to a legend view, letting updateMapLayer find and remove the old legend
     * before adding the next.
     */
    private val legendViewId = ViewCompat.generateViewId()
    /**
     * Raster opacity in the range the slider can express, 0.25 to 0.75; the collector in onCreate
     * applies each value to the visible layer.
     */
    val opacityFlow: MutableStateFlow<Double> = MutableStateFlow(0.6)
    private val frames = ArrayList<AnimationFrame>()

    /**
     * Refreshes the rows of both the old and the new selection before storing the new one, then
     * rebuilds the map for that layer.
     */
    override fun selectMapLayer(mapLayer: MapLayer) {
        layerAdapter?.let { adapter ->
            val prev = adapter.items.indexOfFirst { it.mapLayer == adapter.selection }
            val next = adapter.items.indexOfFirst { it.mapLayer == mapLayer }
            adapter.notifyItemChanged(prev)
            adapter.notifyItemChanged(next)
            adapter.selection = mapLayer
        }
        selectedLayer = mapLayer
        refreshPending = true
        updateMapLayer(mapLayer)
    }

    // Switches the map from the current animation frame to the given one
    private fun selectFrame(frameIndex: Int) {

        val currFrameIndex = currentFrame?.index ?: 0

        if(frameIndex == currFrameIndex) return

        withStyle(RasterLayerOpacityLambda("layer_" + currFrameIndex))
        withStyle(RasterLayerOpacityUpdater("layer_" + frameIndex))

        currentFrame = frames[frameIndex]

        updateTimeLabel()
    }

    /**
     * Compares the frame's slot with the "now" slot. For example, with 19 frames and "now" at
     * index 12, frame 9 is 30 minutes earlier and shows "30 minutes ago", frame 14 shows "In 20
     * minutes", and frame 12 shows "Now". The subtitle shows the frame's local short time and the
     * seek bar is moved to the frame, which keeps it in step during auto-play.
     */
    private fun updateTimeLabel() {
        val currentFrame = currentFrame ?: return
        val absoluteTime = frameTimeFormat.parse(currentFrame.timeMillis.toString())?.time ?: return
        val now = frameTimeFormat.parse(currentFrame.nowMillis.toString())?.time ?: return
        val timeRemaining =
            TimeUnit.MILLISECONDS.toMinutes(abs(now - absoluteTime))
        binding?.titleText?.text = when {
            absoluteTime == now -> "Now"
            absoluteTime < now -> "$timeRemaining minutes ago"
            else -> "In $timeRemaining minutes"
        }
        binding?.subtitleText?.text = timeFormat.format(Date(absoluteTime))
        binding?.seekBar?.setProgress(currentFrame.index.toFloat())
    }


    private var refreshPending = true

    private val markerColorProvider by lazy { MarkerStyle(this@WeatherMapActivity) }

    // Function to update the map layer
    fun updateMapLayer(layer: MapLayer) {
        Logger.d("updateMapLayer: layer=$layer")

        // Remove existing layers and sources
        fun removeMapLayers(style: Style) {
            style.styleLayers
                .filter { it.id.startsWith("layer_") }
                .forEach {
                    style.removeStyleLayer(it.id)
                    Logger.d("removeMapLayers: removed layer=${it.id}")
                }
            style.styleSources
                .filter { it.id.startsWith("source_") }
                .forEach {
                    style.removeStyleSource(it.id)
                    Logger.d("removeMapLayers: removed source=${it.id}")
                }
        }

        // Add a static map layer
        fun addStaticMapLayer(style: Style, layer: MapLayer) {
            Logger.d("addStaticMapLayer: layer=$layer")
            val sourceId = "source_$layer"
            val layerId = "layer_$layer"
            val currentTimestamp = apiTimeFormat.format(Date())

            style.addSource(rasterSource(sourceId) {
                TimestampedRadarSource(layer, currentTimestamp).invoke(this@rasterSource)
            })

            style.addLayerBelow(rasterLayer(layerId, sourceId) {
                RadarLayerConfig(this@WeatherMapActivity).invoke(this)
            }, below = "waterway-label")

            binding?.contentLayout?.visibility = View.GONE
        }

        // Add an animated map layer
        fun addAnimatedMapLayer(style: Style, layer: MapLayer) {
            Logger.d("addAnimatedMapLayer: layer=$layer")

            frames.clear()

            val current = Calendar.getInstance().apply {
                add(Calendar.MINUTE, -(get(Calendar.MINUTE) % 10))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val start = Calendar.getInstance().apply {
                timeInMillis = current.timeInMillis
                add(Calendar.MINUTE, -layer.pastMinutes)
            }.timeInMillis

            val end = Calendar.getInstance().apply {
                timeInMillis = current.timeInMillis
                add(Calendar.MINUTE, layer.futureMinutes)
            }.timeInMillis

            // The slot rendered as the same Long digits as each timestamp, so the equality and
            // ordering tests below compare like with like.
            val now = apiTimeFormat.format(current.timeInMillis).toLong()
            Logger.d("start=$start, now=$now, end=$end")

            val increment = TimeUnit.MINUTES.toMillis(10)

            // Generate timestamps
            val timestamps = (start..end step increment).map {
                apiTimeFormat.format(it).toLong()
            }

            timestamps.forEachIndexed { index, timestamp ->
                val isNow = timestamp == now
                // Slots up to and including now use the layer itself; later slots use its forecast
                // layer, falling back to the layer's own tile URL when there is no forecast layer.
                val currLayer = if (timestamp <= now) layer else layer.forecastLayer

                Logger.d("mapLayer=$currLayer, timestamp=$timestamp, isNow=$isNow")

                val tileUrl = currLayer?.tileUrl(timestamp.toString())
                    ?: layer.tileUrl(timestamp.toString())

                val sourceId = "source_$index"
                val source = rasterSource(sourceId) {
                    TileSourceConfig(tileUrl).invoke(this@rasterSource)
                }
                style.addSource(source)

                val rasterLayer = rasterLayer("layer_$index", sourceId) {
                    // Only the frame for the current slot starts with visible opacity; the opacity
                    // helpers in selectFrame switch between frames by layer id.
                    RasterLayerOpacityConfig(isNow).invoke(this)
                }
                style.addLayerBelow(rasterLayer, below = "waterway-label")

                this.frames.add(
                    AnimationFrame(
                        index,
                        timestamp,
                        now,
                        source,
                        rasterLayer
                    )
                )
                // The current-slot frame becomes currentFrame, so the label, seek bar and opacity
                // collector start there.
                if (isNow) {
                    currentFrame = frames.last()
                }

            }

            // One tick per frame, with indexes from 0 to size - 1 matching frame indexes.
            binding?.seekBar?.run {
                setMin(0F)
                setMax((this@WeatherMapActivity.frames.size - 1).toFloat())
                setTickCount(this@WeatherMapActivity.frames.size)
            }

            updateTimeLabel()
            binding?.contentLayout?.visibility = View.VISIBLE
        }

        // Show the layer's legend view, or load its legend image when it has none
        fun createAndAddLegendView(layer: MapLayer) {
            layer.legendViewClass?.let { legendViewClass ->
                runCatching {
                    (legendViewClass.getDeclaredConstructor(Context::class.java)
                        ?.newInstance(this@WeatherMapActivity) as AbsMapLegendView?)
                        ?.let { view ->
                            view.id = legendViewId
                            binding?.legendContainer?.addView(view)
                        }
                }.onFailure {
                    Logger.e(it, "updateMapLayer: failed to create legend view")
                    getAnalytics(this@WeatherMapActivity).reportException(
                        RuntimeException("Failed to create legend view", it)
                    )
                }.onSuccess {
                    if (it != null) return
                }
            }

            binding?.backgroundImage?.let {
                val url =
                    "https://api.weather.example/weather/map/v1/legend?layerType=$layer&orientation=horizontal&bgColorStyle=dark"
                picasso.load(url).into(it)
            }
        }

        // Main logic for updating the map layer
        withStyle { style ->
            removeMapLayers(style)

            // A layer with no past and no future minutes counts as static; the same test picks the
            // layer id in the opacity collector.
            if (layer.pastMinutes <= 0 && layer.futureMinutes <= 0) addStaticMapLayer(
                style,
                layer
            ) else addAnimatedMapLayer(style, layer)
        }

        // Removes the previous legend view, and the next line clears the previous legend image,
        // before the new legend is made.
        binding?.legendContainer?.findViewById<View>(legendViewId)?.let {
            binding?.legendContainer?.removeView(it)
        }

        binding?.backgroundImage?.setImageBitmap(null)

        binding?.statusText?.text = layer.label

        createAndAddLegendView(layer)

        // Emitting the default through the flow lets the collector apply it to the new layer and
        // move the slider to match.
        lifecycleScope.launch {
            opacityFlow.emit(layer.defaultOpacity)
        }
    }

    /**
     * Hands the block to the map's getStyle callback; nothing runs while binding or the map is
     * absent.
     */
    private fun withStyle(block: (Style) -> Unit) {
        binding?.mapView?.getMapboxMap()?.getStyle(block)
    }

    override fun getSelectedMapLayer() = selectedLayer

    /**
     * Hides the layer sheet and centers on the tapped marker; returning false leaves the click for
     * other listeners.
     */
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        binding?.let { BottomSheetBehavior.from(it.contentFrame).state = BottomSheetBehavior.STATE_HIDDEN }
        binding?.mapView?.centerOn(annotation.point)
        return false
    }

    /**
     * Moves one frame ahead and posts itself again after 600 ms, wrapping with modulo; for
     * example, with 19 frames, index 18 goes to 0. It keeps running until its callbacks are
     * removed.
     */
    private inner class AutoPlayRunnable : Runnable {
        override fun run() {
            val currentFrameId = (currentFrame?.index ?: 0) + 1
            selectFrame(currentFrameId % frames.size)
            handler.postDelayed(this, 600L)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored bundle takes priority over the launching intent, so a recreated activity
        // keeps the location it last stored.
        savedLocation = savedInstanceState?.getParcelable<LocationEntity>("location_entity")
            ?: intent?.getParcelableExtra("location_entity")

        var recentLayers: List<MapLayer> = listOf(MapLayer.PAST_RADAR, MapLayer.TEMPERATURES)
        // The preference is a comma-separated list of layer enum names; names that are not valid
        // are dropped, so "PAST_RADAR,X,TEMPERATURES" yields two layers. Without the preference
        // the two-layer default stays.
        prefs.sharedPreferences.getString("recently_used_map_layers", null)?.let { value ->
            try {
                recentLayers = value.split(",")
                    .mapNotNull { layer -> runCatching { MapLayer.valueOf(layer) }.getOrNull() }
            } catch (e: Exception) {
                prefs.editor.remove("recently_used_map_layers").apply()
            }
        }

        // The Recent group comes first; the adapter is first filled from it and its chip is the
        // one checked at start.
        val layers = listOf(
            MapLayerGroup.Recent(recentLayers),
            MapLayerGroup.Radar,
            MapLayerGroup.Temperature,
            MapLayerGroup.Precipitation,
            MapLayerGroup.Wind,
            MapLayerGroup.Clouds,
            MapLayerGroup.Snow,
            MapLayerGroup.AirQuality,
            MapLayerGroup.Alerts,
            MapLayerGroup.Tropical,
            MapLayerGroup.Other
        )

        val layerAdapter = MapLayerAdapter(selectedLayer, this)
            .also { adapter ->
                adapter.updateItems(layers.first().layers.map { MapLayerItem(it, this) })
            }
            .also { adapter -> this@WeatherMapActivity.layerAdapter = adapter }

        binding = DataBindingUtil.setContentView<MainScreenBinding>(
            this,
            R.layout.activity_weather_map
        ).apply {
            // Set lifecycle owner
            lifecycleOwner = this@WeatherMapActivity

            // Bind the saved locations adapter
            setSpinnerAdapter(locationAdapter)

            // Set up toolbar
            setSupportActionBar(toolbar)

            // Marks the chosen row in the adapter and centers the map on that location.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Logger.d("onCreate: savedLocationsSpinner onItemSelected")
                    locationAdapter.selectedPosition = position
                    val location = locationAdapter.items[position]
                    binding?.mapView?.centerOn(
                        Point.fromLngLat(location.longitude, location.latitude)
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // Set up click handlers
            thumbnailImage.setOnClickListener {
                val sheetBehavior = BottomSheetBehavior.from(contentFrame)
                sheetBehavior.state =
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_HIDDEN
                    }
            }
            iconImage.visibility = View.GONE
            // Zooms in by one level; the camera bounds set below keep zoom between 2 and 10.
            logoImage.setOnClickListener {
                mapView.camera.easeTo(
                    CameraOptions.Builder()
                        .zoom(mapView.getMapboxMap().cameraState.zoom + 1.0)
                        .build()
                )
            }
            badgeImage.setOnClickListener {
                finish()
            }
            profileImage.setOnClickListener {
                mapView.camera.easeTo(
                    CameraOptions.Builder()
                        .zoom(mapView.getMapboxMap().cameraState.zoom - 1.0)
                        .build()
                )
            }
            // Toggles auto-play; the runnable is made once and reused, and the icon shows the
            // action the next tap will take.
            avatarImage.setOnClickListener {
                if (autoPlaying) {
                    autoPlayRunnable?.let { handler.removeCallbacks(it) }
                    autoPlaying = false
                    avatarImage.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                } else {
                    val runnable = autoPlayRunnable ?: AutoPlayRunnable().also { autoPlayRunnable = it }
                    handler.post(runnable)
                    autoPlaying = true
                    avatarImage.setImageResource(R.drawable.ic_baseline_pause_24)
                }
            }
            // Only user drags that land on a different frame change the map, giving a haptic tick
            // each time; releasing the thumb always stops auto-play.
            seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    if (seekParams.fromUser && currentFrame?.index != seekParams.progress) {
                        seekBar.performHapticTick()
                        selectFrame(seekParams.progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    autoPlayRunnable?.let { handler.removeCallbacks(it) }
                    autoPlaying = false
                    binding?.avatarImage?.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                }
            })
            cardView.setOnTouchListener(MapTouchListener(this))
            contentFrame.apply {
                BottomSheetBehavior.from(this)
                    .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                        // Expanding loads the sheet's ad; hiding saves the recently used layers
                        // off the main thread.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                thumbnailImage.isActivated = true
                                binding?.adView?.loadAd()
                            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                thumbnailImage.isActivated = false
                                lifecycleScope.launch(Dispatchers.Default) {
                                    persistAndUpdateRecentlyUsedMapLayers()
                                }
                            }
                        }
                    })
                setOnApplyWindowInsetsListener(SheetInsetsListener())
                // The sheet starts hidden, so the map is fully visible on launch.
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Set up the layer sheet
            this.includedLayout.run {
                closeButton.setOnClickListener {
                    BottomSheetBehavior.from(contentFrame).state = BottomSheetBehavior.STATE_HIDDEN
                }

                // Each chip gets a fresh id for single-selection checking and carries its group's
                // layer list as its tag, read back by the listener below.
                layers.forEachIndexed { i, group ->
                    val chip = View.inflate(this@WeatherMapActivity, R.layout.activity_weather_maps_map_layer_chip, null)
                    chip.id = ViewCompat.generateViewId()
                    chip.tag = group.layers
                    (chip as Chip).text = group.title
                    chipGroup.addView(chip)

                    if (i == 0) chipGroup.check(chip.id)
                }

                // Each chip carries its group's layers as its tag
                chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                    val checkedId = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener

                    @Suppress("UNCHECKED_CAST")
                    val groupLayers = group.findViewById<View>(checkedId)?.tag as? List<MapLayer>
                        ?: return@setOnCheckedStateChangeListener

                    layerAdapter.updateItems(groupLayers.map {
                        MapLayerItem(it, this@WeatherMapActivity)
                    })
                }

                recyclerView.addItemDecoration(CallbackSpacingDecoration(8.dpToPx))
                setAdapter(layerAdapter)

                // Maps opacity to slider progress as (opacity - 0.25) × 200, clamped to 0..100;
                // the default 0.6 gives 70.
                opacitySeekBar.progress =
                    ((opacityFlow.value - 0.25).coerceAtLeast(0.0).times(100).times(2)).toInt()
                        .coerceAtMost(100)

                opacitySeekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Inverse of the mapping above: progress 70 gives 70 / 200 + 0.25 = 0.6,
                        // so the full slider covers 0.25 to 0.75.
                        opacityFlow.value = progress / 2.0 / 100.0 + 0.25
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // Do nothing
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // Do nothing
                    }
                })
                
                // Resets opacity to the selected layer's default through the flow.
                opacityIcon.setOnClickListener {
                    lifecycleScope.launch {
                        opacityFlow.emit(selectedLayer.defaultOpacity)
                    }
                }
            }

            // Set up map view
            mapView.getMapboxMap().setDebug(emptyList(), this@WeatherMapActivity.isDebuggable)

            mapView.compass.enabled = false
            mapView.scalebar.enabled = false

            mapView.gestures.pitchEnabled = false
            mapView.gestures.rotateEnabled = false

            // Shows the user's position; the listener below centers once on the first fix at zoom
            // 6, then unregisters so later movement does not pull the camera back.
            mapView.location2.enabled = true
            mapView.location2.pulsingEnabled = true

            mapView.location2.addOnIndicatorPositionChangedListener(object : OnIndicatorPositionChangedListener {
                override fun onIndicatorPositionChanged(point: Point) {
                    mapView.location2.removeOnIndicatorPositionChangedListener(this)

                    mapView.getMapboxMap().setCamera(
                        CameraOptions.Builder().center(point).zoom(6.0).build()
                    )
                }
            })

            mapView.getMapboxMap().setBounds(
                CameraBoundsOptions.Builder().maxZoom(10.0).minZoom(2.0).build()
            )

            mapView.camera.addCameraZoomChangeListener(CameraZoomListener(this))

            mapView.setOnApplyWindowInsetsListener(MapInsetsListener(this, 0))

            // Load map style
            mapView.getMapboxMap().loadStyleUri(
                if (this@WeatherMapActivity.isDarkModeEnabled()) {
                    "mapbox://styles/mapuser/clmtwuvi705cb01p705l04n8w"
                } else {
                    "mapbox://styles/mapuser/clmgqrb9j03r801qre5gu3pr8"
                }, PastRadarStyleListener(this@WeatherMapActivity)
            )
        }

        // Collection restarts each time the activity resumes, and the state flow replays its
        // current value, so opacity is reapplied after returning. The value goes to the static
        // layer id or the current frame's id, and the slider is synced with the same mapping used
        // when it is set up.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                opacityFlow.collectLatest { opacity ->
                    val layerId = if (selectedLayer.pastMinutes <= 0 && selectedLayer.futureMinutes <= 0) {
                        "layer_$selectedLayer"
                    } else {
                        "layer_${currentFrame?.index}"
                    }
                    binding?.mapView?.getMapboxMap()?.getStyle()
                        ?.getLayerAs<RasterLayer>(layerId)
                        ?.rasterOpacity(opacity)

                    binding?.includedLayout?.opacitySeekBar?.progress =
                        ((opacity - 0.25).coerceAtLeast(0.0).times(100).times(2)).roundToInt()
                            .coerceAtMost(100)
                }
            }
        }

        // Waits until the current-location state is no longer loading; a successful current
        // location is added to the saved ones before markers and the spinner list are rebuilt.
        LiveDataExt.mergeSources(viewModel.currentLocation, viewModel.allLocations) { currentLocationState, locations ->
            Pair(currentLocationState, locations)
        }.observe(this) { (state, locations) ->
            if (state is UiState.LoadingResource<*>) return@observe

            val currentLocation =
                if (state is UiState.LoadResultSuccess<*>) state.data as LocationEntity? else null

            var allLocations: List<LocationEntity> = locations
            if (currentLocation != null) {
                allLocations = allLocations + listOf(currentLocation)
            }

            val saved = savedLocation
            if (allLocations.isNotEmpty()) {
                binding?.spinner?.visibility = View.VISIBLE

                // Deletes the previous circles first, so repeated updates do not stack markers.
                circleManager?.delete(annotationList)
                annotationList.clear()
                for (location in allLocations) {
                    circleManager?.create(
                        CircleAnnotationOptions()
                            .withPoint(Point.fromLngLat(location.longitude, location.latitude))
                            .withCircleColor(markerColorProvider.color)
                            .withCircleRadius(3.0)
                    )?.let { annotationList.add(it) }
                }

                // Entries with id -1 sort first (false orders before true), then by id; ids 5, -1,
                // 2 become -1, 2, 5.
                val sortedLocations = allLocations.sortedWith(
                    compareBy<LocationEntity>({ it.id != -1L }, { it.id })
                )

                // With no stored location the first unsorted entry is chosen; a stored id of -1
                // matches the current location by coordinates; otherwise it matches by id. A miss
                // gives -1, which the checks below skip.
                val selectedIndex = when {
                    saved == null -> sortedLocations.indexOf(allLocations.first())
                    saved.id == -1L && currentLocation != null -> sortedLocations.indexOfFirst {
                        it.latitude == currentLocation.latitude && it.longitude == currentLocation.longitude
                    }
                    else -> sortedLocations.indexOfFirst { savedLocation?.id == it.id }
                }

                locationAdapter.items.clear()
                locationAdapter.items.addAll(sortedLocations)
                locationAdapter.notifyDataSetChanged()

                // Selection is posted slightly later so it lands after the spinner has taken in
                // the refreshed data; it also fires the spinner listener, which recenters too.
                binding?.spinner?.postDelayed({
                    if (selectedIndex >= 0) {
                        binding?.spinner?.setSelection(selectedIndex)
                    }
                }, 40L)

                if (selectedIndex >= 0 && selectedIndex < sortedLocations.size) {
                    val location = sortedLocations[selectedIndex]
                    binding?.mapView?.centerOn(Point.fromLngLat(location.longitude, location.latitude))
                }
            } else {
                // With no locations the spinner stays hidden and the footer shows the stored
                // location, the current one, or an unknown-location text, in that order.
                binding?.footerText?.visibility = View.VISIBLE

                binding?.footerText?.text = when {
                    saved != null -> LocationFormatter.format(saved)
                    currentLocation != null -> LocationFormatter.format(currentLocation)
                    else -> getString(R.string.view_location_unknown)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Asks for fine location each time the activity starts without it; the answer is not used
        // here.
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the chosen location across recreation; onCreate reads it back under the same key.
        outState.putParcelable("location_entity", savedLocation)
    }

    override fun onResume() {
        super.onResume()

        // A new native ad loads only when the cached one is stale and no request is already in flight.
        if (!NativeAdOverlayActivity.NativeAdHelper.isAdFresh() && (NativeAdOverlayActivity.adState?.loading != true)) {
            val adUnitId = getString(R.string.native_ltr)
            NativeAdOverlayActivity.NativeAdHelper.loadAd(
                this, adUnitId, "weather_maps"
            )
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loads the sheet's ad once the layout exists; the sheet callback loads it again on each
        // expand.
        binding?.adView?.loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops auto-play so the handler does not keep posting frame changes after the activity is
        // gone.
        autoPlayRunnable?.let { handler.removeCallbacks(it) }

        binding?.adView?.destroyAd()
        NativeAdOverlayActivity.NativeAdHelper.destroyAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button navigates up with the launching intent.
            android.R.id.home -> navigateUpTo(intent)

            else -> super.onOptionsItemSelected(item)
        }
    }

}
