/*
 * Groups map layers under chip titles. The fixed groups list each layer except FUTURE_RADAR
 * exactly once; that layer is reached as PAST_RADAR's forecastLayer instead.
 */
package weather.map.layers

/**
 * A chip of the map's layer sheet and the layers it lists.
 */
sealed class MapLayerGroup(val title: String, val layers: List<MapLayer>) {
    /**
     * The only group built at runtime, from whichever layers it is given; an empty list gives a
     * group with no layers.
     */
    class Recent(layers: List<MapLayer>) : MapLayerGroup("Recent", layers)
    object Radar : MapLayerGroup("Radar", listOf(MapLayer.PAST_RADAR, MapLayer.STORM_CELLS, MapLayer.LIGHTNING, MapLayer.LIGHTNING_DENSITY))
    object Temperature : MapLayerGroup("Temperature", listOf(MapLayer.TEMPERATURES, MapLayer.HEAT_INDEX, MapLayer.DEW_POINT, MapLayer.HUMIDITY))
    object Precipitation : MapLayerGroup("Precipitation", listOf(MapLayer.PRECIPITATION))
    object Wind : MapLayerGroup("Wind", listOf(MapLayer.WIND_SPEED))
    object Clouds : MapLayerGroup("Clouds", listOf(MapLayer.CLOUDS))
    object Snow : MapLayerGroup("Snow", listOf(MapLayer.SNOW_DEPTH))
    object AirQuality : MapLayerGroup("Air quality", listOf(MapLayer.AIR_QUALITY))
    object Alerts : MapLayerGroup("Alerts", listOf(MapLayer.ALERTS))
    object Tropical : MapLayerGroup("Tropical", listOf(MapLayer.TROPICAL_CYCLONES))
    object Other : MapLayerGroup("Other", listOf(MapLayer.PRESSURE, MapLayer.DROUGHT, MapLayer.FIRE_POINTS))
}
