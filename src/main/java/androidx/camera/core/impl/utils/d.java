/*
 * Formats the constant 1 with a caller-supplied localized ICU number formatter, and switches a
 * MediaParser's transport-stream mode to "hls" by string key.
 */
package androidx.camera.core.impl.utils;

import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;
import android.media.MediaParser;

public final class d {
    public static FormattedNumber d(LocalizedNumberFormatter localizedNumberFormatter) {
        return localizedNumberFormatter.format(1L);
    }

    public static void g(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }
}
