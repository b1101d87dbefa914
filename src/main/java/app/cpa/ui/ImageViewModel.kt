package app.cpa.ui

import android.view.View
import app.binding.ItemCallbacks

/**
 * Receives a click on an offer image, with the image's URL.
 */
interface ImageViewModel : ItemCallbacks {

    fun onImageClicked(view: View, url: String)
}
