/*
 * Unlike the library, which pages through the images one at a time with zoomable views, this
 * viewer puts every image in one row inside a horizontal scroll view, so it scrolls freely with no
 * page snapping, and it hands each image to the loader as soon as it is built.
 */
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, served only by JitPack): a
 * full-screen dialog that shows the images side by side, each loaded by the caller's ImageLoader. Zooming, swipe to
 * dismiss and the opening transition are kept as settings only.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val width = builder.context.resources.displayMetrics.widthPixels
        val row = LinearLayout(builder.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(builder.containerPadding, builder.containerPadding, builder.containerPadding, builder.containerPadding)
        }
        builder.images.forEach { image ->
            val imageView = ImageView(builder.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            row.addView(imageView, LinearLayout.LayoutParams(width - 2 * builder.containerPadding, ViewGroup.LayoutParams.MATCH_PARENT))
            builder.imageLoader.loadImage(imageView, image)
        }
        dialog.setContentView(HorizontalScrollView(builder.context).apply {
            setBackgroundColor(Color.BLACK)
            addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        if (builder.hiddenStatusBar) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun show(): StfalconImageViewer<T> = apply { dialog.show() }

    fun dismiss() = dialog.dismiss()

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageLoader<T>) {

        constructor(context: Context, images: Array<T>, imageLoader: ImageLoader<T>) : this(context, images.toList(), imageLoader)

        var zooming = true
        var swipeToDismiss = true
        var hiddenStatusBar = true
        var containerPadding = 0
        var transitionView: ImageView? = null

        fun allowZooming(value: Boolean) = apply { zooming = value }

        fun allowSwipeToDismiss(value: Boolean) = apply { swipeToDismiss = value }

        fun withHiddenStatusBar(value: Boolean) = apply { hiddenStatusBar = value }

        fun withContainerPadding(padding: Int) = apply { containerPadding = padding }

        fun withTransitionFrom(imageView: ImageView?) = apply { transitionView = imageView }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).show()
    }
}
