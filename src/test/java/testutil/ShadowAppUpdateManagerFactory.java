package testutil;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The store's app updates as the host has them: the factory hands back the app-update library's own
 * fake (there is no Play Store here), one for the process. It answers "no update" unless a test
 * makes one available through {@link #fake()}.
 */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {
    private static FakeAppUpdateManager fake;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fake();
    }

    /** The fake the app's update checks get. */
    public static FakeAppUpdateManager fake() {
        if (fake == null) fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        return fake;
    }

    @Resetter
    public static void reset() {
        fake = null;
    }
}
