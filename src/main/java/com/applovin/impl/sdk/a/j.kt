/*
 * Runs one of several deferred actions chosen by an action code, casting target, firstArg and
 * secondArg to the types that code expects. Codes 0, 1, 3 and 4 only forward the three values to
 * static helpers. Code 2 and any other value finish an image load for the wallpaper and photo
 * preview screens with the same steps. A result for a request that is no longer current is only
 * handed on for bitmap bookkeeping. The current one is installed in the crop view, the old
 * source's preview is recycled, and the progress bar is hidden.
 */
package com.applovin.impl.sdk.a

import android.view.View
import com.applovin.impl.sdk.ae_2
import com.applovin.sdk.AppLovinPostbackListener
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import concurrent.WindowRefreshable
import easy.launcher.wallpaper.preview.PhotoPreviewActivity
import kotlin.jvm.internal.Ref

/**
 * The fields are nullable so that null can reach the helper calls; the preview branches cast to
 * non-null types and fail if the matching value is null.
 */
class j(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val action: Int,
    @JvmField val secondArg: Any?,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> b_2.a(target as b_2?, firstArg as String?, secondArg as Runnable?)
            1 -> ae_2.c(target as ae_2?, firstArg as com.applovin.impl.sdk.network.i?, secondArg as AppLovinPostbackListener?)
            2 -> {
                val request = target as WallpaperPreviewActivity.LoadRequest
                val activity = firstArg as WallpaperPreviewActivity
                val result = secondArg as Ref.BooleanRef

                // A request that no longer matches loadRequest leaves the view and the progress
                // bar alone; only its image goes to trackBitmap.
                if (request != activity.loadRequest) {
                    activity.trackBitmap(request.image)
                } else {
                    val success = result.element
                    // loadRequest is cleared before the result is checked, so a failed load also
                    // stops being current.
                    activity.loadRequest = null
                    if (success) {
                        val tileSource = activity.binding.cropView.tileSource
                        val cropView = activity.binding.cropView
                        val image = request.image
                        // Install the new source and reset centre, rotation and scale
                        synchronized(cropView.lock) {
                            val renderer = cropView.renderer
                            renderer.source = image
                            renderer.preview = null
                            // The centre starts at the image middle, e.g. a 4000 by 3000 image
                            // gives 2000 and 1500 by integer division; with no image, both are 0.
                            renderer.centerX = if (image != null) image.imageWidth / 2 else 0
                            cropView.renderer.centerY = if (image != null) image.imageHeight / 2 else 0
                            cropView.renderer.rotation = if (image != null) image.rotation else 0
                            val state = cropView.renderer
                            // Scale is zeroed first, so updateScale receives the state with no
                            // scale carried over from the previous image.
                            state.scale = 0.0f
                            cropView.updateScale(state)
                        }
                        // The rest runs outside the lock and copies the renderer's centre and
                        // rotation into the view's own fields and matrices.
                        cropView.invalidate()
                        val renderer = cropView.renderer
                        cropView.centerX = renderer.centerX
                        cropView.centerY = renderer.centerY
                        cropView.rotateMatrix.reset()
                        // The forward and inverse matrices use opposite angles, e.g. 90 and -90
                        // degrees, so one undoes the other.
                        cropView.rotateMatrix.setRotate(cropView.renderer.rotation.toFloat())
                        cropView.inverseRotateMatrix.reset()
                        cropView.inverseRotateMatrix.setRotate((-cropView.renderer.rotation).toFloat())
                        cropView.updateMinScale(cropView.width, cropView.height, image, true)
                        // Touch follows request.showProgress, and resetPosition runs only when
                        // request.cancelled is set.
                        activity.binding.cropView.setTouchEnabled(request.showProgress)
                        if (request.cancelled) {
                            activity.binding.cropView.resetPosition()
                        }
                        // The safe calls skip recycling when there was no previous source or
                        // preview.
                        tileSource?.preview?.recycle()
                        activity.trackBitmap(tileSource)
                    }
                    // onComplete and hiding the progress bar run on both success and failure, but
                    // not for a request that is no longer current.
                    request.onComplete?.run()
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
            3 -> {
                AudioRendererEventListener.EventDispatcher.e(
                    target as AudioRendererEventListener.EventDispatcher?,
                    firstArg as Format?,
                    secondArg as DecoderReuseEvaluation?,
                )
            }
            4 -> {
                val helper = target as OfflineLicenseHelper?
                val refreshable = firstArg as WindowRefreshable?
                OfflineLicenseHelper.c(secondArg as DrmSession?, helper, refreshable)
            }
            else -> {
                // Runs the same steps as code 2 for the photo preview. In place of loadRequest,
                // trackBitmap, request.image, showProgress and cancelled, it uses pendingRequest,
                // cacheBitmap, request.result, cancelable and loaded.
                val request = target as PhotoPreviewActivity.LoadRequest
                val activity = firstArg as PhotoPreviewActivity
                val load = secondArg as Ref.BooleanRef

                // A request that no longer matches pendingRequest only has its result passed to
                // cacheBitmap.
                if (request != activity.pendingRequest) {
                    activity.cacheBitmap(request.result)
                } else {
                    val success = load.element
                    activity.pendingRequest = null
                    if (success) {
                        val tileSource = activity.binding.cropView.tileSource
                        val cropView = activity.binding.cropView
                        val image = request.result
                        // Install the new source and reset centre, rotation and scale
                        synchronized(cropView.lock) {
                            val renderer = cropView.renderer
                            renderer.source = image
                            renderer.preview = null
                            // Example: a 1080 by 1920 image centres at 540 and 960; with no image,
                            // the centre is 0 and 0 and the rotation is 0.
                            renderer.centerX = if (image != null) image.imageWidth / 2 else 0
                            cropView.renderer.centerY = if (image != null) image.imageHeight / 2 else 0
                            cropView.renderer.rotation = if (image != null) image.rotation else 0
                            val state = cropView.renderer
                            state.scale = 0.0f
                            cropView.updateScale(state)
                        }
                        cropView.invalidate()
                        val renderer = cropView.renderer
                        cropView.centerX = renderer.centerX
                        cropView.centerY = renderer.centerY
                        cropView.rotateMatrix.reset()
                        cropView.rotateMatrix.setRotate(cropView.renderer.rotation.toFloat())
                        cropView.inverseRotateMatrix.reset()
                        cropView.inverseRotateMatrix.setRotate((-cropView.renderer.rotation).toFloat())
                        cropView.updateMinScale(cropView.width, cropView.height, image, true)
                        // Touch follows request.cancelable, and resetPosition runs only when
                        // request.loaded is set.
                        activity.binding.cropView.setTouchEnabled(request.cancelable)
                        if (request.loaded) {
                            activity.binding.cropView.resetPosition()
                        }
                        tileSource?.preview?.recycle()
                        activity.cacheBitmap(tileSource)
                    }
                    // Reached on both success and failure of the current request.
                    request.onComplete?.run()
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
