/*
 * Sets the MediaParser option that ignores the AAC stream in transport streams.
 */
package androidx.camera.core.impl.utils;

import android.media.MediaParser;

public final class e {
    public static void f(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", bool);
    }
}
