/*
 * Static helpers that start Compose PathBuilder shapes or extend them with fixed runs of line and
 * close commands, plus small string, logging and service-registration utilities. a and b create a
 * builder and leave its pen where the caller continues; the other path helpers append to a builder
 * passed in. The two that return a list close the shape first, then return getNodes.
 */
package androidx.ads.identifier;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.exoplayer2.util.Log;

import app.registry2.ServiceRegistrar;

import java.util.List;

public final class a_2 {
    /**
     * Starting with moveTo fixes the subpath start that a later close returns to.
     */
    public static PathBuilder a(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    public static void e(PathBuilder pathBuilder, float x, float dy, float x2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * From (x, y) draws across to toX, vertically to toY, then across to toX2, leaving the shape
     * open: (0, 0, 10, 5, 0) visits (10,0), (10,5) and (0,5).
     */
    public static PathBuilder b(float x, float y, float toX, float toY, float toX2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineTo(toY);
        pathBuilder.horizontalLineTo(toX2);
        return pathBuilder;
    }

    public static void f(PathBuilder pathBuilder, float dx, float dy, float dy2, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Mutates the given builder: the boolean is appended as "true" or "false", and the returned
     * string includes text already in the builder, so "ok=" with true and ";" gives "ok=true;".
     */
    public static String c(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Registrations run in argument order, each register call paired with its provides call before
     * the next begins.
     */
    public static void g(ServiceRegistrar serviceRegistrar, Class first, Class firstProvided, Class second, Class secondProvided) {
        serviceRegistrar.register(first).provides(firstProvided);
        serviceRegistrar.register(second).provides(secondProvided);
    }

    public static List d(PathBuilder pathBuilder, float dx, float dy, float x2, float y2) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void h(String prefix, String message, String tag) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(message);
        Log.w(tag, sb.toString());
    }

    public static List i(PathBuilder pathBuilder, float x, float y, float dx, float y2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void j(PathBuilder pathBuilder, float dy, float x, float y, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void k(PathBuilder pathBuilder, float dx, float y, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineToRelative(dx2, dy2);
    }
}
