/*
 * Adds straight-segment commands to Compose vector PathBuilders and supplies small adapters for
 * text selection, inspector properties, string building, logging and composable invocation. A
 * class with no state implements four interfaces, and each of its overrides delegates to one
 * static helper. The path appenders mutate the builder passed in, so the caller's call order fixes
 * the segment order; only createVerticalPath makes its own builder.
 */
package androidx.compose.animation

import android.os.Bundle
import androidx.compose.foundation.text2.input.internal.TextFieldPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.applovin.exoplayer2.an_2
import com.applovin.exoplayer2.g_2
import com.applovin.impl.sdk.x_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError
import kotlin.jvm.internal.Intrinsics

/**
 * Resets the cached x position of this selection and returns the text length of [other].
 */
fun TextFieldPreparedSelection.resetSelectionAndGetLength(other: TextFieldPreparedSelection): Int {
    textPreparedSelectionState.resetCachedX()
    return other.text.length
}

/**
 * Creates a vertical path from (x1, y1) to (x1, y2)
 */
fun createVerticalPath(startX: Float, startY: Float, endY: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(endY)
    }
}

/**
 * Stores [value] as a [Dp] under [name] in [sequence] and returns the properties of [info].
 */
fun putDpProperty(
    value: Float,
    sequence: ValueElementSequence,
    name: String,
    info: InspectorInfo,
): ValueElementSequence {
    // The set operator writes into sequence, yet the result is info.properties, which need not be
    // the sequence just written.
    sequence[name] = Dp(value)
    return info.properties
}

/**
 * The list is appended through its toString: a builder holding "a", listOf(1, 2) and ';' give
 * "a[1, 2];", and the builder keeps that text afterwards.
 */
fun appendListAndChar(
    builder: StringBuilder,
    list: List<*>,
    second: Char,
): String = builder.append(list).append(second).toString()

/**
 * Checks [value] for null, reporting it as [name], and starts a builder with [text].
 */
fun newCheckedBuilder(value: String?, name: String, text: String): StringBuilder {
    Intrinsics.f(value, name)
    return StringBuilder(text)
}

fun closeVerticalPath(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endY: Float
) {
    pathBuilder.verticalLineTo(startX)
    pathBuilder.horizontalLineTo(startY)
    pathBuilder.verticalLineTo(endY)
    pathBuilder.close()
}

fun relativeLineThenVerticalStep(
    pathBuilder: PathBuilder,
    dx: Float,
    dy: Float,
    endY: Float,
    length: Float
) {
    // From (0, 0) with (1, 1, 4, 2), the points are (1, 1), (1, 4) and (3, 4); the subpath stays
    // open.
    pathBuilder.lineToRelative(dx, dy)
    pathBuilder.verticalLineTo(endY)
    pathBuilder.horizontalLineToRelative(length)
}

fun putConcatenatedString(
    prefix: String,
    suffix: String,
    logger: x_2,
    tag: String,
) {
    // Example: the prefix "a" and the suffix "b" are passed as "ab" together with tag.
    logger.f(tag, StringBuilder(prefix).append(suffix).toString())
}

fun invokeTraced(
    changed: Int,
    content: Function2<Composer, Int, Any?>,
    composer: Composer,
): Boolean {
    // content runs before the trace check, so the returned flag reflects the tracing state after
    // content has run; content's own return value is dropped.
    content.invoke(composer, changed)
    return isTraceInProgress()
}

fun lineThenHorizontalAndClose(
    pathBuilder: PathBuilder,
    endX: Float,
    endY: Float,
    lastX: Float
) {
    pathBuilder.lineTo(endX, endY)
    pathBuilder.horizontalLineTo(lastX)
    pathBuilder.close()
}

fun verticalRelativeZigzag(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endYSegment: Float
) {
    pathBuilder.verticalLineToRelative(startX)
    // lineTo takes x first, so startY is the x and endX the y of the middle point. From (0, 0)
    // with (1, 2, 3, 4), the points are (0, 1), (2, 3) and (2, 7), then the path closes.
    pathBuilder.lineTo(startY, endX)
    pathBuilder.verticalLineToRelative(endYSegment)
    pathBuilder.close()
}

fun horizontalRelativeZigzag(
    pathBuilder: PathBuilder,
    startX: Float,
    startYSegment: Float,
    middleY: Float
) {
    pathBuilder.horizontalLineToRelative(startX)
    pathBuilder.verticalLineToRelative(startYSegment)
    pathBuilder.horizontalLineTo(middleY)
}

fun horizontalLineAndRelative(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    middleY: Float,
    length: Float
) {
    pathBuilder.horizontalLineTo(startX)
    pathBuilder.lineToRelative(startY, middleY)
    pathBuilder.horizontalLineToRelative(length)
}

/**
 * Forwards several library callbacks to their shared implementations.
 */
class LibraryCallbacks : Interpolator, g_2.a_2<g_2>, Bundleable.Creator<Bundleable>, LocationClientStartStopCallback {

    override fun fromBundle_2(bundle: Bundle): g_2 = an_2.e.a(bundle)

    override fun fromBundle(bundle: Bundle): Bundleable = MediaItem.RequestMetadata.a(bundle)

    override fun getInterpolation(value: Float): Float = Transition.e(value)

    /**
     * error may be null and is handed on unchanged.
     */
    override fun run(error: LocationError?) {
        BaseLiveTrackingClient.b(error)
    }
}
