/*
 * Sets two boolean MediaParser options by string key: including supplemental data, and ignoring
 * the splice info stream in transport streams.
 */
package androidx.camera.core.impl.utils;

import android.media.MediaParser;

public final class c {
    public static void d(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }

    public static void h(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", bool);
    }
}
