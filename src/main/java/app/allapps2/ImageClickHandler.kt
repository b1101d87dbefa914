package app.allapps2

import android.view.View

/** Receives a tap on a section header's letter image, with the section's title. */
fun interface ImageClickHandler {
    fun onImageClick(view: View, sectionTitle: String)
}
