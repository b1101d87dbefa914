/*
 * Sets two MediaParser options by string key: eager exposure of track types, and the caption
 * formats to expose.
 */
package androidx.camera.core.impl.utils;

import android.media.MediaParser;

public final class a_2 {
    public static void e(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", bool);
    }

    public static void f(MediaParser mediaParser, Object obj) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", obj);
    }
}
