package app.images

/** Told when a picture of the photo gallery widget is tapped. */
fun interface ImageListener {
    fun onImageClicked()
}
