// Stand-in for Mapbox's logger (com.mapbox.maps:android, not on Maven Central): writes to the Android log.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
