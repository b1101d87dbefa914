/*
 * Transition setup that makes style property changes start at once and animate over 200 ms.
 */
package app.weather.items

import com.mapbox.maps.extension.style.types.StyleTransition

object OpacityTransitionConfig : (StyleTransition.Builder) -> Unit {
    override fun invoke(builder: StyleTransition.Builder) {
        builder.delay(0L)
        builder.duration(200L)
    }
}
