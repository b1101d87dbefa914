package androidx.ads.identifier

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.util.Locale

/**
 * Starts a new path at the given point, then draws an absolute horizontal line and an absolute
 * vertical line.
 */
fun buildMoveHorizontalVertical(moveX: Float, moveY: Float, horizontalX: Float, verticalY: Float): PathBuilder =
    PathBuilder().apply {
        // Absolute commands after moveTo use canvas coordinates, not offsets from the start. For
        // example, move to (2, 3), horizontal to 10 and vertical to 7 trace (2, 3) to (10, 3) to
        // (10, 7).
        moveTo(moveX, moveY)
        horizontalLineTo(horizontalX)
        verticalLineTo(verticalY)
    }

/**
 * Starts a new path at the given point, then draws an absolute horizontal line and a relative line.
 */
fun buildMoveHorizontalRelative(moveX: Float, moveY: Float, horizontalX: Float, lineDx: Float, lineDy: Float): PathBuilder =
    PathBuilder().apply {
        moveTo(moveX, moveY)
        horizontalLineTo(horizontalX)
        // The relative line starts where the horizontal line ended, (horizontalX, moveY). For
        // example, a move to (0, 4), a horizontal line to 5 and a relative line of (2, -1) end at
        // (7, 3).
        lineToRelative(lineDx, lineDy)
    }

/**
 * Appends a relative vertical line, a relative horizontal line and an absolute vertical line, closes
 * the path and returns its nodes.
 */
fun PathBuilder.closeVerticalPath(verticalDy: Float, horizontalDx: Float, endY: Float): List<PathNode> {
    verticalLineToRelative(verticalDy)
    horizontalLineToRelative(horizontalDx)
    verticalLineTo(endY)
    // Closing joins the current point back to the start of the current subpath.
    close()
    // Returns every node on this builder, including those added before this call.
    return nodes
}

/**
 * Appends a relative line and an absolute vertical line, then closes the path.
 */
fun PathBuilder.appendClosedPath(lineDx: Float, lineDy: Float, verticalY: Float) {
    lineToRelative(lineDx, lineDy)
    verticalLineTo(verticalY)
    close()
}

/**
 * Appends an absolute line, a relative horizontal line and an absolute vertical line.
 */
fun PathBuilder.appendLinePath(lineX: Float, lineY: Float, horizontalDx: Float, verticalY: Float) {
    lineTo(lineX, lineY)
    horizontalLineToRelative(horizontalDx)
    verticalLineTo(verticalY)
}

/**
 * Appends a relative line and a relative horizontal line, closes the path and returns its nodes.
 */
fun PathBuilder.appendClosedRelativePath(lineDx: Float, lineDy: Float, horizontalDx: Float): List<PathNode> {
    lineToRelative(lineDx, lineDy)
    horizontalLineToRelative(horizontalDx)
    close()
    return nodes
}

/**
 * Appends a relative line, an absolute horizontal line and an absolute vertical line.
 */
fun PathBuilder.appendRelativeLine(lineDx: Float, lineDy: Float, horizontalX: Float, verticalY: Float) {
    lineToRelative(lineDx, lineDy)
    horizontalLineTo(horizontalX)
    verticalLineTo(verticalY)
}

/**
 * Appends an absolute horizontal line, an absolute line and another absolute horizontal line.
 */
fun PathBuilder.appendHorizontalSegments(horizontalX: Float, lineX: Float, lineY: Float, secondHorizontalX: Float) {
    horizontalLineTo(horizontalX)
    lineTo(lineX, lineY)
    horizontalLineTo(secondHorizontalX)
}

/** Formats [format] with the first [count] entries of [args] using [locale]. */
@Suppress("UNUSED_PARAMETER")
fun safedkFormat(
    args: Array<Any?>,
    count: Int,
    locale: Locale,
    format: String,
    expression: String,
): String {
    // copyOf truncates args to count or pads them with nulls, and a negative count throws. A
    // padded null prints as "null" for %s. Arguments the format does not use are ignored.
    // expression is never read.
    val formatted = String.format(locale, format, *args.copyOf(count))
    return formatted
}

/** Concatenates two strings. */
fun svgConcat(left: String, right: String): String = left + right
