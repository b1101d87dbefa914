package com.stfalcon.imageviewer.loader

import android.widget.ImageView

/**
 * Stand-in for StfalconImageViewer's image loader (com.github.stfalcon-studio:StfalconImageViewer,
 * served only from JitPack, not Maven Central): fills the viewer's image view with one image.
 */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
