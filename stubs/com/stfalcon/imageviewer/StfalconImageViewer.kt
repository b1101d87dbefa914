package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, served only from
 * JitPack, not Maven Central): the builder members the app calls; show() opens the first image in a
 * plain full-screen dialog (no zoom, no transition).
 */
class StfalconImageViewer<T> private constructor(val dialog: Dialog) {

    class Builder<T>(
        private val context: Context,
        private val images: Array<T>,
        private val imageLoader: ImageLoader<T>
    ) {
        private var containerPadding = 0

        fun withHiddenStatusBar(value: Boolean): Builder<T> = this
        fun allowZooming(value: Boolean): Builder<T> = this
        fun withContainerPadding(padding: Int): Builder<T> = apply { containerPadding = padding }
        fun withTransitionFrom(imageView: ImageView?): Builder<T> = this

        fun show(): StfalconImageViewer<T> {
            val imageView = ImageView(context)
            imageView.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
            images.firstOrNull()?.let { imageLoader.loadImage(imageView, it) }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(imageView)
            imageView.setOnClickListener { dialog.dismiss() }
            dialog.show()
            return StfalconImageViewer(dialog)
        }
    }
}
