package com.mikepenz.iconics.typeface.library.weathericons

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * Stand-in for mikepenz's weather-icons typeface (com.mikepenz:weather-icons-typeface, not on Maven Central).
 * Its font res/font/weather_icons_v2_0_10 is a copy of a font this machine has (DejaVu Sans), so each icon the
 * code names maps to a weather character of that font. Names the code builds at run time (wic_owm_*) are not
 * in it: getIcon throws for them, and the code falls back to the named icons.
 */
object WeatherIcons : ITypeface {
    override val fontRes: Int get() = R.font.weather_icons_v2_0_10
    override val characters: Map<String, Char> by lazy { Icon.values().associate { it.name to it.character } }
    override val mappingPrefix: String get() = "wic"
    override val fontName: String get() = "Weather Icons"
    override val version: String get() = "2.0.10"
    override val iconCount: Int get() = characters.size
    override val icons: List<String> get() = characters.keys.toList()
    override val author: String get() = ""
    override val url: String get() = ""
    override val description: String get() = ""
    override val license: String get() = ""
    override val licenseUrl: String get() = ""

    override fun getIcon(key: String): IIcon = Icon.valueOf(key)

    enum class Icon(override val character: Char) : IIcon {
        wic_day_sunny('\u2600'),
        wic_forecast_io_clear_day('\u2600'),
        wic_forecast_io_clear_night('\u263E'),
        wic_day_cloudy('\u2601'),
        wic_night_cloudy('\u2601'),
        wic_day_cloudy_high('\u2601'),
        wic_night_cloudy_high('\u2601'),
        wic_day_sunny_overcast('\u2601'),
        wic_fog('\u224B'),
        wic_raindrop('\u2602'),
        wic_raindrops('\u2614'),
        wic_sleet('\u2745'),
        wic_snow('\u2744'),
        wic_thunderstorm('\u26A1'),
        wic_tornado('\u27F2');

        override val typeface: ITypeface by lazy { WeatherIcons }
    }
}
