/*
 * Style transition with no delay that runs for 400 milliseconds, used to fade raster opacity.
 */
package app.weather.items

import com.mapbox.maps.extension.style.types.StyleTransition

object FadeTransitionConfig : (StyleTransition.Builder) -> Unit {
    override fun invoke(builder: StyleTransition.Builder) {
        builder.delay(
            0
        )
        builder.duration(
            400
        )
    }
}
