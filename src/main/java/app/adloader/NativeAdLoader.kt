package app.adloader

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that places native ads among the app's rows, created on first use.
 */
interface NativeAdLoader {
    val adapter: RecyclerView.Adapter<*>

    fun isAdPosition(position: Int): Boolean

    fun destroy()

    fun loadAds()
}
