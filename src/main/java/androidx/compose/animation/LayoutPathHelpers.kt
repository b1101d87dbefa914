/*
 * Appends straight-segment commands to PathBuilders and supplies small factories: two composable
 * measure-policy builders, a billing result builder and string-joining logging helpers. The
 * composable factories compute their policy first and then open a replaceable group keyed by
 * groupKey. They leave that group open on return, so the caller must end it with
 * endReplaceableGroup.
 */
package androidx.compose.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.MeasurePolicy
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.ads.zzff
import com.inmobi.media.e5_2
import com.inmobi.media.gb_2
import kotlin.jvm.internal.Intrinsics

/**
 * Creates a path that is created by moving to the given [startX] [startY] coordinates, drawing
 * a line by the relative offset [endX] [endY] and then a vertical line to the given [lastY]
 * coordinate
 */
fun createRelativeLinePath(
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    lastY: Float
): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        lineToRelative(endX, endY)
        verticalLineTo(lastY)
    }
}

@Composable
fun createColumnMeasurePolicy(
    verticalAlignment: Alignment.Companion,
    horizontalArrangement: Arrangement.Vertical,
    groupKey: Int
): MeasurePolicy {
    // Only the arrangement and groupKey vary between calls; the horizontal alignment is always
    // Alignment.Start.
    val policy = columnMeasurePolicy(horizontalArrangement, verticalAlignment.Start)
    currentComposer.startReplaceableGroup(groupKey)
    return policy
}

@Composable
fun createBoxMeasurePolicy(
    verticalAlignment: Alignment.Companion,
    propagateMinConstraints: Boolean,
    groupKey: Int
): MeasurePolicy {
    val policy = rememberBoxMeasurePolicy(verticalAlignment.TopStart, propagateMinConstraints)
    currentComposer.startReplaceableGroup(groupKey)
    return policy
}

fun createBillingResult(responseCode: Int, debugMessage: String): BillingResult {
    return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
}

fun lineToRelativeAndClose(pathBuilder: PathBuilder, endX: Float, endY: Float, length: Float) {
    // lineTo is absolute: lineTo(2, 2) followed by a length of 5 reaches (2, 7), and close then
    // draws back to the subpath start.
    pathBuilder.lineTo(endX, endY)
    pathBuilder.verticalLineToRelative(length)
    pathBuilder.close()
}

fun moveToAndRelativeLine(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
) {
    pathBuilder.verticalLineTo(startX)
    // close ends the current subpath before moveTo starts a new one at (startY, endX), so the
    // relative horizontal line of endY runs from that new point.
    pathBuilder.close()
    pathBuilder.moveTo(startY, endX)
    pathBuilder.horizontalLineToRelative(endY)
}

fun irrelevantLegacyCheck(prefix: String, value: Int, tag: String) {
    // The int is appended as decimal text: the prefix "count=" with the value 5 yields "count=5",
    // which is passed along with tag.
    zzff.zzf(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * Checks [value] for null, reporting it as [name], then passes [source] joined with [suffix]
 * to [logger] under [tag].
 */
fun checkAndLog(value: String?, name: String, source: gb_2, suffix: String, logger: e5_2, tag: String) {
    Intrinsics.f(value, name)
    logger.c(tag, Intrinsics.m(source, suffix))
}

fun verticalRelativeStep(
    y: PathBuilder,
    startX: Float,
    startY: Float,
    endY: Float
) {
    // The builder arrives as y, and only the middle command is absolute. From (0, 0) with (1, 2,
    // 3), the points are (0, 1), (2, 1) and (2, 4).
    y.verticalLineToRelative(startX)
    y.horizontalLineTo(startY)
    y.verticalLineToRelative(endY)
}

fun horizontalRelativeStepThenVertical(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float
) {
    pathBuilder.horizontalLineTo(startX)
    pathBuilder.verticalLineToRelative(startY)
    pathBuilder.horizontalLineToRelative(endX)
    pathBuilder.verticalLineToRelative(endY)
}

fun horizontalStepThenVertical(
    pathBuilder: PathBuilder,
    startX: Float,
    startYStep: Float,
    endY: Float
) {
    pathBuilder.horizontalLineToRelative(startX)
    // This ends with a horizontal line to the absolute x endY. From (0, 0) with (1, 2, 3), the
    // points are (1, 0), (1, 2) and (3, 2).
    pathBuilder.verticalLineTo(startYStep)
    pathBuilder.horizontalLineTo(endY)
}

fun verticalZigzag(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    zigzagRel: Float,
    endX: Float
) {
    pathBuilder.verticalLineTo(startX)
    pathBuilder.horizontalLineToRelative(startY)
    pathBuilder.verticalLineToRelative(zigzagRel)
    pathBuilder.horizontalLineTo(endX)
}

fun verticalRelativeCurve(
    pathBuilder: PathBuilder,
    startX: Float,
    middleX: Float,
    middleY: Float,
    endY: Float
) {
    // All three commands are straight lines; no curve is added, and the subpath stays open.
    pathBuilder.verticalLineTo(startX)
    pathBuilder.lineToRelative(middleX, middleY)
    pathBuilder.verticalLineToRelative(endY)
}
