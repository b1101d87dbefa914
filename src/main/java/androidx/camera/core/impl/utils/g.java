/*
 * Static helpers plus a stateless class that implements several single-method callbacks from
 * constraint layout, ExoPlayer, Firebase, Mapbox and a second bundle creator, each override
 * forwarding to one call. The static side holds a mode-to-label map, string joins, a Dp
 * hash-combining step, a JSON builder that rethrows failures unchanged, a content call followed by
 * a group start, and PathBuilder runs that extend a caller's builder. With no fields, one instance
 * can serve every interface.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.fragment.app.Fragment;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.util.Log;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;

import java.util.List;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class g implements Interpolator, g_2.a_2, Bundleable.Creator, ProgressiveMediaExtractor.Factory, LibraryVersionComponent.VersionExtractor, LocationClientStartStopCallback {
    /**
     * 1, 2 and 3 map to their labels; any other mode, 0 included, returns the four-letter string
     * "null", not a null reference.
     */
    public static String n(int mode) {
        return mode == 1 ? "DROP" : mode == 2 ? "RECORD_ONLY" : mode == 3 ? "RECORD_AND_SAMPLE" : "null";
    }

    public static String c(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    /**
     * Same combining step as a float hash but over the Dp value's hash: hash h, offset 7 and
     * multiplier 31 give (h + 7) * 31, wrapping on int overflow.
     */
    public static int a(float value, int offset, int multiplier) {
        return (Dp.hashCode_impl(value) + offset) * multiplier;
    }

    public static String d(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static void k(PathBuilder pathBuilder, float x, float y, float dx, float y2) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
    }

    public static void l(PathBuilder pathBuilder, float dx1, float y1, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * Puts in key order, so if key2 equals key1 the second value replaces the first. Any failure
     * from put, such as a JSONException, leaves through sneakyThrow as the original throwable, not
     * wrapped, though this method declares no checked exception.
     */
    public static JSONObject f(String key1, int number1, String key2, int number2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(key1, number1);
            jSONObject.put(key2, number2);
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static PathBuilder b(float x, float y, float toX, float dy, float toX2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(toX);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(toX2);
        return pathBuilder;
    }

    public static void h(PathBuilder pathBuilder, float x, float y, float y2, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    public static void i(String str, int i, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        Log.w(str2, sb.toString());
    }

    public static void m(PathBuilder pathBuilder, float dx1, float y1, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
    }

    public static List e(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Extends the current subpath vertically and closes it, then opens a new subpath at (moveX,
     * moveY) and draws a relative horizontal line from there.
     */
    public static void j(PathBuilder pathBuilder, float dy, float moveX, float moveY, float dx) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * Runs the content lambda with i boxed, then starts a replaceable group keyed by i2; the
     * caller must end that group on the same composer to keep groups balanced.
     */
    public static void g(int i, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        function3.invoke(skippableUpdater, composer, Integer.valueOf(i));
        composer.startReplaceableGroup(i2);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.b(f);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return MediaItem.LiveConfiguration.a(bundle);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        return new ak_2(bundle);
    }

    @Override // com.mapbox.common.location.LocationClientStartStopCallback
    public final void run(LocationError locationError) {
        BaseLiveTrackingClient.a(locationError);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // object is thrown; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
