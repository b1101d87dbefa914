/*
 * Keeps one lazily created shared holder with a public mutable context field; getInstance builds
 * it on first call.
 */
package app.ads.omid;

import android.content.Context;

public final class OmidContextHolder {

    public static OmidContextHolder instance;

    public Context context;

    public static OmidContextHolder getInstance() {
        if (instance == null) {
            instance = new OmidContextHolder();
        }
        return instance;
    }
}
