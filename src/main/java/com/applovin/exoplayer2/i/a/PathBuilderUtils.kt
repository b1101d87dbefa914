/*
 * Holds static helpers, most of which write a fixed sequence of Compose path commands into a
 * PathBuilder; the rest set a StyleSpan, check an Int argument, log a built string or read a
 * stored boolean. Helpers given a builder change it in place. The ones returning List<PathNode>
 * close the current subpath and then return the builder's nodes, so the list holds every command
 * added to that builder so far.
 */
package com.applovin.exoplayer2.i.a

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import androidx.ads.identifier.b_2
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.mapbox.maps.StyleManagerInterface
import store.BooleanStore

object PathBuilderUtils {

    /**
     * Starts a new builder at (x, y) and then moves again by (dx, dy), so the pen ends at the sum:
     * (10, 20) with (5, -5) leaves it at (15, 15).
     */
    @JvmStatic
    fun createMoveTo(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
        return PathBuilder().apply {
            moveTo(x, y)
            moveToRelative(dx, dy)
        }
    }

    /**
     * Traces from (x, y) across by dx, then by dy on the vertical, then back to absolute x = xx;
     * with (0, 0, 4, 3, 0) the pen visits (4, 0), (4, 3) and (0, 3).
     */
    @JvmStatic
    fun createHorizontalVertical(x: Float, y: Float, dx: Float, dy: Float, xx: Float): PathBuilder {
        return PathBuilder().apply {
            moveTo(x, y)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
            horizontalLineTo(xx)
        }
    }

    @JvmStatic
    fun appendLineAndClose(
        pb: PathBuilder,
        x: Float,
        y: Float,
        dx: Float,
        dy: Float
    ): List<PathNode> {
        pb.lineTo(x, y)
        pb.lineToRelative(dx, dy)
        pb.close()
        return pb.nodes
    }

    @JvmStatic
    fun applyStyleSpan(
        style: Int,
        sp: SpannableStringBuilder,
        start: Int,
        end: Int,
        flags: Int
    ) {
        sp.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * Treats zero as the missing value: zero throws NullPointerException with name in the message,
     * and any other value returns normally.
     */
    @JvmStatic
    fun checkNotNullArg(arg: Int, name: String) {
        if (arg == 0) throw NullPointerException(b_2.c(name, " must not be null"))
    }

    /**
     * After the current subpath is closed, y and dx become the start of a new subpath, and dy is
     * the absolute x where its horizontal line ends.
     */
    @JvmStatic
    fun appendHorizontalClose(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        pb.horizontalLineTo(x)
        pb.close()
        pb.moveTo(y, dx)
        pb.horizontalLineTo(dy)
    }

    /**
     * Appends the layer property's value to sb and logs the whole buffer at error level with
     * prefix as the tag; sb keeps the appended text after the call.
     */
    @JvmStatic
    fun logStyleProperty(
        smi: StyleManagerInterface,
        layer: String,
        propertyName: String,
        sb: StringBuilder,
        prefix: String
    ) {
        Log.e(
            prefix,
            sb.append(smi.getStyleLayerProperty(layer, propertyName)).toString()
        )
    }

    @JvmStatic
    fun logAdapterMessage(sb: StringBuilder, message: String, adapter: GoogleMediationAdapter) {
        adapter.log(sb.append(message).toString())
    }

    /**
     * name is ignored, and the value comes straight from holder at index.
     */
    @JvmStatic
    fun checkedBoolean(holder: BooleanStore.Reader, index: Int, @Suppress("UNUSED_PARAMETER") name: String): Boolean {
        return holder.getBoolean(index)
    }

    @JvmStatic
    fun appendReflectiveRelative(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> {
        pb.reflectiveCurveToRelative(x, y, dx, dy)
        pb.close()
        return pb.nodes
    }

    @JvmStatic
    fun appendCloseMoveVertical(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        pb.close()
        pb.moveTo(x, y)
        pb.verticalLineTo(dx)
        pb.horizontalLineTo(dy)
    }

    @JvmStatic
    fun appendReflectiveCurve(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> {
        pb.reflectiveCurveTo(x, y, dx, dy)
        pb.close()
        return pb.nodes
    }

    @JvmStatic
    fun appendHorizontalVerticalRel(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        pb.horizontalLineTo(x)
        pb.verticalLineTo(y)
        pb.horizontalLineToRelative(dx)
        pb.verticalLineToRelative(dy)
    }

    @JvmStatic
    fun appendAlternatingLines(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> {
        pb.horizontalLineToRelative(x)
        pb.verticalLineTo(y)
        pb.horizontalLineToRelative(dx)
        pb.verticalLineTo(dy)
        pb.close()
        return pb.nodes
    }

    @JvmStatic
    fun appendAlternatingLinesClose(pb: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        pb.horizontalLineToRelative(x)
        pb.verticalLineTo(y)
        pb.horizontalLineTo(dx)
        pb.verticalLineTo(dy)
        pb.close()
    }

}
