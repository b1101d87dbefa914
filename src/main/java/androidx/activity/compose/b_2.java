/*
 * Static helpers for unrelated callers: string and map building, hash-combining arithmetic, a
 * code-to-label lookup, an error forwarder, a vertical offset, a remembered coroutine canceller,
 * and short runs of Compose PathBuilder commands. Each path helper appends to a builder the caller
 * already started, so the caller sets the pen's start and the order in which helpers chain. Those
 * that return getNodes hand back the builder's node list once the shape is done. The class has no
 * fields, so nothing carries over between calls.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;

import com.inmobi.media.b2_2;
import com.inmobi.media.p5_2;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;

public final class b_2 {
    /**
     * A null argument is appended as the text "null", so d(null, "x") holds "nullx". The builder
     * is returned unconverted so the caller can keep appending.
     */
    public static StringBuilder d(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Entries are written in parameter order, so an equal pair of keys keeps the later value: key1
     * equal to key3 leaves value3.
     */
    public static void f(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }

    /**
     * Adds offset to the float's hash and scales the sum, as when folding fields into a running
     * hash; int overflow wraps silently. For 0f the hash is 0, so offset 5 and multiplier 31 give
     * 155.
     */
    public static int a(float value, int offset, int multiplier) {
        return (Float.hashCode(value) + offset) * multiplier;
    }

    /**
     * Draws three relative sides, closes back to the subpath start and returns the nodes. From pen
     * (2,2), arguments 4, 6, -4 visit (6,2), (6,8) and (2,8).
     */
    public static List e(PathBuilder pathBuilder, float dx1, float dy, float dx2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closing before moveTo ends the current subpath at x; the move opens a new subpath whose
     * start, (moveX, moveY), is where the next close returns.
     */
    public static void g(PathBuilder pathBuilder, float x, float moveX, float moveY) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
    }

    /**
     * Codes 1 to 3 give "A" to "C" and 4 gives "NONE"; any other code reaches throw null, which
     * raises a NullPointerException.
     */
    public static String o(int code) {
        if (code == 1) {
            return "A";
        }
        if (code == 2) {
            return "B";
        }
        if (code == 3) {
            return "C";
        }
        if (code != 4) {
            throw null;
        }
        return "NONE";
    }

    public static void h(PathBuilder pathBuilder, float x, float y, float toY, float toX) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX);
    }

    public static void i(JSONException exception, p5_2 handler) {
        handler.a(new b2_2(exception));
    }

    public static void j(PathBuilder pathBuilder, float dx, float y, float x) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    public static void k(PathBuilder pathBuilder, float dy1, float x, float y, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void l(PathBuilder pathBuilder, float dx, float dy, float dx2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    public static void m(PathBuilder pathBuilder, float dx, float dy, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void n(PathBuilder pathBuilder, float dx, float dy, float y, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Splits the spare height by divisor: total 100, child height 31 and divisor 2 give 34, since
     * integer division truncates 34.5. A divisor of 0 throws ArithmeticException, and a child
     * taller than the total gives a negative offset.
     */
    public static int b(Placeable placeable, int totalHeight, int divisor) {
        return (totalHeight - placeable.getHeight()) / divisor;
    }

    /**
     * Stores the wrapper as the composer's remembered value for the current slot and returns that
     * same instance to the caller.
     */
    public static CompositionScopedCoroutineScopeCanceller c(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }
}
