package app.adloader

import androidx.recyclerview.widget.RecyclerView

/** A list adapter that places native ads between the items of another adapter. */
interface NativeAdLoader {
    /** The adapter to give the list: the wrapped items with the ads placed among them. */
    val adapter: RecyclerView.Adapter<*>

    fun isAdPosition(position: Int): Boolean

    fun loadAds()

    fun destroy()
}
