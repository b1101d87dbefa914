/*
 * Builds Compose vector path commands, computes small integer layout positions, and adapts several
 * library callback interfaces to static helpers. Path functions come in two kinds: creators start
 * a fresh PathBuilder with moveTo and return it unclosed, and appenders add commands to a builder
 * the caller already holds. Some appenders also close the subpath and return its node list.
 * Because appenders write into one shared builder, the order of the caller's calls is the order of
 * the segments in the final path.
 */
package androidx.compose.animation

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.applovin.exoplayer2.an_2
import com.applovin.exoplayer2.g_2
import com.applovin.impl.sdk.c.b_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import ij.j
import imageloader.EetImageLoader
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.w_2

/**
 * Integer division truncates toward zero: a container of 100, a width of 30 and a divisor of 2
 * give 35. A width of 25 in a container of 20 gives -2. A divisor of 0 throws ArithmeticException.
 */
fun Placeable.centerX(containerWidth: Int, divisor: Int): Int = (containerWidth - width) / divisor

/**
 * Returns an offset at x [containerSize] whose y is this offset's y moved by [offsetFromAxis].
 */
fun IntOffset.offsetIntByY(
    offsetFromAxis: Int,
    containerSize: Int
): IntOffset = IntOffset(containerSize, y + offsetFromAxis)

/**
 * Creates a path that moves to ([startX], [startY]), draws a relative horizontal line of
 * [trailHeight] and then a vertical line to [length]
 */
fun createHorizontalPath(startX: Float, startY: Float, trailHeight: Float, length: Float): PathBuilder {
    // Example: (0, 0, 5, 10) draws from (0, 0) to (5, 0), then to (5, 10).
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(trailHeight)
        verticalLineTo(length)
    }
}

/**
 * Creates a path that moves to ([startX], [startY]), draws a horizontal line to [endX] and then
 * a line to ([endY], [startVerticalLine])
 */
fun createHorizontalLinePath(startX: Float, startY: Float, endX: Float, endY: Float, startVerticalLine: Float) = PathBuilder().apply {
    moveTo(startX, startY)
    horizontalLineTo(endX)
    // lineTo takes x first, so endY becomes the x coordinate and startVerticalLine the y; the
    // return type is the PathBuilder from apply.
    lineTo(endY, startVerticalLine)
}

/**
 * toMillis scales from this unit, so SECONDS with a duration of 3 passes 3000; results beyond the
 * Long range saturate to Long.MAX_VALUE or Long.MIN_VALUE.
 */
fun TimeUnit.timedEntry(duration: Long, key: String): b_2 = b_2.d(key, toMillis(duration))

fun reflectProperty(ownerClazz: Class<*>, methodName: String, value: String, int: Int): j =
    Reflection.b(w_2(ownerClazz, methodName, value, int))

fun closeHorizontalPath(pathBuilder: PathBuilder, startX: Float): List<PathNode> {
    // horizontalLineTo is absolute, and close then draws back to the last moveTo point; the
    // returned nodes hold every command added to this builder, not only these two.
    pathBuilder.horizontalLineTo(startX)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun createVerticalZigzagPath(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
): List<PathNode> {
    // startX and endX act as vertical offsets, startY as a horizontal offset and endY as an
    // absolute x. From (0, 0) with (1, 2, 3, 4), the points are (0, 1), (2, 1), (2, 4) and (4, 4),
    // then the path closes.
    pathBuilder.verticalLineToRelative(startX)
    pathBuilder.horizontalLineToRelative(startY)
    pathBuilder.verticalLineToRelative(endX)
    pathBuilder.horizontalLineTo(endY)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun verticalHorizontalStep(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float) {
    pathBuilder.verticalLineTo(startX)
    pathBuilder.horizontalLineToRelative(startY)
    pathBuilder.verticalLineToRelative(endY)
}

fun lineAndRelativeClose(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
) {
    pathBuilder.lineTo(startX, startY)
    pathBuilder.lineToRelative(endX, endY)
    pathBuilder.close()
}

fun horizontalRelativeClosePath(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
): List<PathNode> {
    pathBuilder.horizontalLineToRelative(startX)
    pathBuilder.lineToRelative(startY, endX)
    pathBuilder.horizontalLineTo(endY)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun verticalHorizontalVertical(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endY: Float
) {
    pathBuilder.verticalLineTo(startX)
    pathBuilder.horizontalLineTo(startY)
    pathBuilder.verticalLineTo(endY)
}

/**
 * Loads images into views with Picasso and forwards several library callbacks to their shared
 * implementations.
 */
class PicassoImageLoader : DoubleFunction, Interpolator, g_2.a_2<g_2>, DrmSessionManager.DrmSessionReference,
    Bundleable.Creator<Bundleable>, LibraryVersionComponent.VersionExtractor<Context>, EetImageLoader {

    override fun load(imageView: ImageView?, item: Any?) {
        // item must be a String or null and imageView must be non-null, or the casts throw;
        // Picasso requires into to be called on the main thread.
        val creator: RequestCreator = Picasso.get().load(item as String?)
        creator.into(imageView as ImageView)
    }

    override fun extract(context: Context): String = FirebaseCommonRegistrar.a(context)

    override fun fromBundle_2(bundle: Bundle): g_2 = an_2.a_2.a(bundle)

    override fun fromBundle(bundle: Bundle): Bundleable = VideoSize.a(bundle)

    override fun getInterpolation(value: Float): Float = Transition.h(value)

    override fun invoke(double: Double): Double = ColorSpaces.b(double)

    override fun release() {
        DrmSessionManager.DrmSessionReference.b()
    }
}
