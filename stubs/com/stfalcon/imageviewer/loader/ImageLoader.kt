package com.stfalcon.imageviewer.loader

import android.widget.ImageView

/**
 * Stand-in for StfalconImageViewer's image loader (com.github.stfalcon-studio:StfalconImageViewer, served only by
 * JitPack): loads one image into the viewer's ImageView.
 */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T?)
}
