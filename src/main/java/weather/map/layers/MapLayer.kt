package weather.map.layers

import easy.launcher.R
import easy.launcher.weather.legend.AbsMapLegendView
import easy.launcher.weather.legend.DewPointLegendView
import easy.launcher.weather.legend.DroughtLegendView
import easy.launcher.weather.legend.FirePointsLegendView
import easy.launcher.weather.legend.HeatIndexLegendView
import easy.launcher.weather.legend.HumidityLegendView
import easy.launcher.weather.legend.LightningDensityLegendView
import easy.launcher.weather.legend.LightningLegendView
import easy.launcher.weather.legend.PrecipitationLegendView
import easy.launcher.weather.legend.PressureLegendView
import easy.launcher.weather.legend.RadarLegendView
import easy.launcher.weather.legend.SnowDepthLegendView
import easy.launcher.weather.legend.StormCellsLegendView

/**
 * A weather layer of the map. Its tiles come from the weather map api; a layer with past or future minutes is
 * animated in 10-minute frames, and frames after now use its forecastLayer's tiles when it has one. The name
 * is stored (recently used layers) and sent as the api's layer type.
 */
enum class MapLayer(
    @JvmField val label: String,
    val pastMinutes: Int = 0,
    val futureMinutes: Int = 0,
    val legendViewClass: Class<out AbsMapLegendView>? = null,
    val forecastLayer: MapLayer? = null,
) {
    FUTURE_RADAR("Radar forecast", legendViewClass = RadarLegendView::class.java),
    PAST_RADAR("Radar", 120, 60, RadarLegendView::class.java, FUTURE_RADAR),
    STORM_CELLS("Storm cells", legendViewClass = StormCellsLegendView::class.java),
    LIGHTNING("Lightning", legendViewClass = LightningLegendView::class.java),
    LIGHTNING_DENSITY("Lightning density", legendViewClass = LightningDensityLegendView::class.java),
    TEMPERATURES("Temperature"),
    HEAT_INDEX("Heat index", legendViewClass = HeatIndexLegendView::class.java),
    DEW_POINT("Dew point", legendViewClass = DewPointLegendView::class.java),
    HUMIDITY("Humidity", legendViewClass = HumidityLegendView::class.java),
    PRECIPITATION("Precipitation", legendViewClass = PrecipitationLegendView::class.java),
    WIND_SPEED("Wind speed"),
    CLOUDS("Clouds"),
    SNOW_DEPTH("Snow depth", legendViewClass = SnowDepthLegendView::class.java),
    AIR_QUALITY("Air quality"),
    ALERTS("Weather alerts"),
    TROPICAL_CYCLONES("Tropical cyclones"),
    PRESSURE("Pressure", legendViewClass = PressureLegendView::class.java),
    DROUGHT("Drought", legendViewClass = DroughtLegendView::class.java),
    FIRE_POINTS("Fire points", legendViewClass = FirePointsLegendView::class.java);

    @JvmField
    val iconRes: Int = R.drawable.ic_baseline_map_24

    /**
     * Opacity the raster starts at; the sheet's reset button returns to it.
     */
    val defaultOpacity: Double = 0.6

    /**
     * The tile url template of this layer at a timestamp (yyyyMMddHHmm, as the map formats it).
     */
    fun tileUrl(timestamp: String): String =
        "https://api.weather.example/weather/map/v1/tile/{z}/{x}/{y}.png?layerType=$name&timestamp=$timestamp"
}
