/*
 * Turns a Drawable into a Bitmap sized for a target. A BitmapDrawable's own bitmap is returned
 * unchanged when its config already matches and no scaling is needed. Otherwise a new bitmap is
 * allocated at the scaled size, and the drawable is drawn into it with its bounds overridden for
 * the draw and restored afterwards. A null or HARDWARE config is replaced by ARGB_8888 on both
 * paths, because a Canvas cannot draw into a hardware bitmap.
 */
package coil.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import androidx.core.graphics.createBitmap
import decode.DecodeMath
import size.ImageSize
import size.isUnspecified
import size.roundToPx

@WorkerThread
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: ImageSize,
    scale: Int,
    allowInexact: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // Because HARDWARE maps to ARGB_8888 here, a hardware bitmap never passes the reuse check
        // below.
        val preferredConfig =
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        // Bitmap 配置相符, 且允许不精确尺寸或无需缩放时, 直接返回 bitmap
        if (bitmap.config == preferredConfig && (allowInexact || DecodeMath.multiplier(
                bitmap.width,
                bitmap.height,
                if (isUnspecified(size)) bitmap.width else Dimensions.toPx(size.width, scale),
                if (isUnspecified(size)) bitmap.height else Dimensions.toPx(size.height, scale),
                scale
            ) == 1.0)
        ) {
            // Reused when allowInexact is true or the multiplier is exactly 1.0; with an
            // unspecified size, the target passed in is the bitmap's own width and height.
            return bitmap
        }
    }

    // 流程到此, 表示无法直接复用 bitmap, 则创建一个特定的 Bitmap 进行绘制
    // 找到符合的尺寸
    val bitmap = drawable.mutate()
    val validConfigs = Dimensions.validConfigs

    // 无法得到有效尺寸时使用的默认值
    val EMPTY_COUNT = 512

    // A non-positive size, such as the -1 reported by drawables without an intrinsic size, falls
    // back to 512, so those render at 512x512 before scaling.
    val initialWidth =
        ((bitmap as? BitmapDrawable)?.bitmap?.width ?: bitmap.intrinsicWidth).takeIf { it > 0 } ?: EMPTY_COUNT
    val initialHeight =
        ((bitmap as? BitmapDrawable)?.bitmap?.height ?: bitmap.intrinsicHeight).takeIf { it > 0 } ?: EMPTY_COUNT

    // 找到符合后的最终 scale
    val rScale = DecodeMath.multiplier(
        initialWidth,
        initialHeight,
        if (isUnspecified(size)) initialWidth else Dimensions.toPx(size.width, scale),
        if (isUnspecified(size)) initialHeight else Dimensions.toPx(size.height, scale),
        scale
    )

    // Example: a 512x512 source with rScale 0.5 gives a 256x256 bitmap.
    val finalWidth = roundToPx(initialWidth * rScale)// 最终宽度
    val finalHeight = roundToPx(rScale * initialHeight)// 最终高度

    val result = createBitmap(width = finalWidth, height = finalHeight, config = config.takeIf { it !== Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888)
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int
    // The caller's bounds are saved here so they can be restored once drawing is done.
    bitmap.bounds.run {
        left = this.left
        top = this.top
        right = this.right
        bottom = this.bottom
    }
    // Bounds are stretched to the whole bitmap so the drawing fills it.
    bitmap.setBounds(0, 0, finalWidth, finalHeight)
    bitmap.draw(Canvas(result))
    bitmap.setBounds(left, top, right, bottom)

    return result
}
