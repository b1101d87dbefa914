package app.weather.items

import com.mapbox.maps.Style

/**
 * A listener to get an action on the style loaded.
 *
 * @property action an action to run on the style loaded.
 */
class StyleLoadedAction(val action: (Style) -> Unit) : Style.OnStyleLoaded {
    /**
     * Passes the loaded style straight to the action each time this is called.
     */
    override fun onStyleLoaded(style: Style) {
        action(style)
    }
}
