/*
 * Builds the per-request Options for an image load and the ErrorResult for a failed one.
 * createOptions picks the bitmap config, network cache policy and scale from the request, the
 * target size, connectivity via dispatcher, and a hardware-bitmap service chosen once per factory.
 * Both canUseHardwareConfig and that service must allow HARDWARE before the config is kept.
 */
package app.request

import android.graphics.Bitmap
import android.os.Build
import app.view.size.Dimension
import app.view.size.Size
import coil.request.NullRequestDataException
import hardware.LimitedHardwareBitmapService
import loader.ImageLoader
import target.ViewTarget
import util.BitmapConfigs
import util.FixedHardwareBitmapService
import util.HardwareBitmapService
import util.HardwareBitmaps
import util.Requests
import util.SystemCallbacks

class RequestFactory(
        val imageLoader: ImageLoader,
        val dispatcher: SystemCallbacks
) {

    companion object {
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            // A NullRequestDataException shows the fallback drawable first, using the error
            // drawable only when no fallback resolves; every other failure uses the error
            // drawable.
            val drawable = if (throwable is NullRequestDataException) {
                Requests.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
                        ?: Requests.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
            } else {
                Requests.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorResult(drawable, request, throwable)
        }

        fun canUseHardwareConfig(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config != Bitmap.Config.HARDWARE) return true
            if (!request.allowHardware) return false

            val target = request.target
            if (target is ViewTarget) {
                val view = target.view
                // A view not yet attached to a window passes; an attached view passes only if it
                // is hardware accelerated. Non-view targets always pass.
                return !view.isAttachedToWindow || view.isHardwareAccelerated()
            }
            return true
        }
    }

    /**
     * The branches are checked in order, so the block flag wins even on API 26 or 27.
     */
    val bitmapPool: HardwareBitmapService = when {
        HardwareBitmaps.isBlocked -> FixedHardwareBitmapService(false)
        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 -> LimitedHardwareBitmapService()
        else -> FixedHardwareBitmapService(true)
    }

    fun createOptions(request: ImageRequest, size: Size): Options {
        // Transformations need a config in VALID_TRANSFORMATION_CONFIGS. With at least one
        // transformation and any other config, isFullSize is false and the config falls back to
        // ARGB_8888.
        val isFullSize = request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.VALID_TRANSFORMATION_CONFIGS
        val hasValidSize = size.let { it.width != Dimension.Undefined && it.height != Dimension.Undefined }

        // Example: a HARDWARE request whose target view is attached but not accelerated fails
        // canUseHardwareConfig, so takeIf yields null and ARGB_8888 is used.
        val bitmapConfig = request.bitmapConfig.takeIf {
            isFullSize && (it != Bitmap.Config.HARDWARE
                    || canUseHardwareConfig(request, it) && bitmapPool.allowHardware(size))
        } ?: Bitmap.Config.ARGB_8888

        // without a connection the network cache policy falls back to 4
        val networkCachePolicy = if (dispatcher.isOnline)
            request.networkCachePolicy
        else
            4

        // an undefined dimension falls back to scale 2
        val scale = if (hasValidSize) {
            request.scale
        } else {
            2
        }

        return Options(
                request.context,
                bitmapConfig,
                request.colorSpace,
                size,
                scale,
                Requests.allowInexactSize(request),
                request.allowRgb565 && request.transformations.isEmpty() && bitmapConfig != Bitmap.Config.ALPHA_8,
                request.premultipliedAlpha,
                request.diskCacheKey,
                request.headers,
                request.tags,
                request.parameters,
                request.memoryCachePolicy,
                request.diskCachePolicy,
                networkCachePolicy
        )
    }
}
