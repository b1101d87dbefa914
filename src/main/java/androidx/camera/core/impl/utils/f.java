/*
 * Static Compose helpers: a number-to-text conversion, a string join, a node-setup step that
 * applies a measure policy and composition locals, and fixed runs of PathBuilder line, move and
 * close commands. Path helpers extend a builder the caller already positioned, except a, which
 * creates one at (x, y). The helpers that return a list finish with close and return getNodes.
 */
package androidx.camera.core.impl.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import numeric.DoubleConversions;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class f {
    /**
     * Unboxing d throws NullPointerException on a null argument; the value then goes through
     * DoubleConversions.toInt and is rendered in decimal.
     */
    public static String b(Double d) {
        return Integer.valueOf(DoubleConversions.toInt(d.doubleValue())).toString();
    }

    public static List e(PathBuilder pathBuilder, float y, float dx, float y2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void h(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
    }

    /**
     * Closes the current subpath before moving, so (moveX, moveY) starts a fresh subpath that the
     * following absolute lines extend.
     */
    public static void j(PathBuilder pathBuilder, float moveX, float moveY, float x, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }

    public static List i(PathBuilder pathBuilder, float dx, float dy, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Four relative steps then close: 3, 4, -3, -4 trace a 4 by 3 rectangle back to the pen's
     * start.
     */
    public static void k(PathBuilder pathBuilder, float dy1, float dx1, float dy2, float dx2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    public static String c(String first, int number, String second) {
        return new StringBuilder(first).append(number).append(second).toString();
    }

    public static List d(PathBuilder pathBuilder, float y) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Sets the measure policy through composer, then the resolved locals through localsComposer.
     * It returns the composite-key-hash setter for the caller to apply next with its own key.
     */
    public static Function2 g(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    public static List f(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Creates a builder at (x, y): 0, 0, 5, 2, -5 visits (5,0), (5,2) and (0,2) and leaves the
     * shape open for more commands.
     */
    public static PathBuilder a(float x, float y, float dx1, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        return pathBuilder;
    }
}
