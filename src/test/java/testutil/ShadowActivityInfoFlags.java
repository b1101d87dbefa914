package testutil;

import android.app.ApplicationPackageManager;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Robolectric answers getActivityInfo(component, int) but not its API 33 form with
 * ComponentInfoFlags (it asks a package service that is not there); this answers it as Android
 * does, from the same installed activities.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowActivityInfoFlags extends ShadowApplicationPackageManager {
    @Implementation(minSdk = 33)
    protected ActivityInfo getActivityInfo(ComponentName component, PackageManager.ComponentInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        return getActivityInfo(component, (int) flags.getValue());
    }
}
