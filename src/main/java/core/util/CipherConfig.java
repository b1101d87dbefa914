/*
 * Abstract configuration with an isEnabled switch, plus one shared default value built once at
 * class load.
 */
package core.util;

import app.trace.j;

public abstract class CipherConfig implements j {
    public static final CipherConfigValue DEFAULT_CONFIG = new CipherConfigValue(
            "00000000000000000000000000000000",
            "0000000000000000",
            fh.e.c,
            fh.b_2.a,
            false);

    public abstract boolean isEnabled();
}
