/*
 * Subclass of BitmapLoadTask that passes every constructor argument straight to the base and adds
 * one step: making the activity's progress bar visible before loading begins.
 */
package com.ralvolia.feature.wallpapers.ui

import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.View
import ui.BitmapLoadTask
import ui.PreviewLoadListener

/**
 * Task that loads the wallpaper preview, showing the progress bar when it starts.
 */
@SuppressLint("StaticFieldLeak")
class WallpaperPreviewLoadTask(
    val activity: WallpaperPreviewActivity,
    previewRect: RectF,
    maxWidth: Int,
    maxHeight: Int,
    requiredImageSize: Int,
    backHomeCallback: BitmapLoadTask.LoadCallback,
    loadListener: PreviewLoadListener

) : BitmapLoadTask(loadListener, activity, previewRect, maxWidth, maxHeight, requiredImageSize, backHomeCallback) {

    /**
     * The activity's view binding is reached from here, which is why the task keeps the activity
     * as a property.
     */
    override fun onPreExecute() {
        activity.binding.progressBar.visibility = View.VISIBLE
    }


}
