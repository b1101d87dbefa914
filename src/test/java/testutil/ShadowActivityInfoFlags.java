package testutil;

import android.app.ApplicationPackageManager;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Robolectric answers getActivityInfo(component, int) but not its API 33 form with
 * ComponentInfoFlags (it asks a package service that is not there); this answers it as Android
 * does, from the same installed activities. And it answers an installed package's icon as Android
 * does when the package names none (this app's manifest names none): the system's default icon;
 * Robolectric answers only the icons that a test has set.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowActivityInfoFlags extends ShadowApplicationPackageManager {
    @Implementation(minSdk = 33)
    protected ActivityInfo getActivityInfo(ComponentName component, PackageManager.ComponentInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        return getActivityInfo(component, (int) flags.getValue());
    }

    @Implementation
    protected Drawable getApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
        Drawable icon = null;
        try {
            icon = super.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException notSet) {
            // no icon set by a test
        }
        if (icon != null) return icon;
        getApplicationInfo(packageName, 0); // a package that is not installed throws, as on Android
        return getDefaultActivityIcon();
    }
}
