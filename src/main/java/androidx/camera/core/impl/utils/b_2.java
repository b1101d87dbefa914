/*
 * Sets two boolean MediaParser options by string key: in-band crypto info, and ignoring the
 * timestamp offset.
 */
package androidx.camera.core.impl.utils;

import android.media.MediaParser;

public final class b_2 {
    public static void d(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", bool);
    }

    public static void g(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", bool);
    }
}
