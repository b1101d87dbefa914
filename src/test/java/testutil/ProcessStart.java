package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;

/** The app's process start as Android does it, for the start and for tests. */
public final class ProcessStart {
    private ProcessStart() {}

    /**
     * Names the process after the package, as Android does (Robolectric leaves it null, and WorkManager
     * runs work only in the default process), then creates the manifest's content providers in their
     * initOrder, highest first (FirebaseInitProvider before the startup's). Returns them in that order.
     */
    @SuppressWarnings("unchecked")
    public static ProviderInfo[] createProviders(Application app) throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return new ProviderInfo[0];
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(
                    (Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        return providers;
    }

    /**
     * The device online, as on a phone with a working network: Robolectric's active network has no
     * capabilities, so the app sees no internet and WorkManager's network constraint (a validated
     * network) is never met.
     */
    public static void online(Application app) {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
    }

    /** A new process for a test: no startup initializers or WorkManager of an earlier test's start in this JVM. */
    public static void newProcess() throws Exception {
        clear(AppInitializer.class, "sInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        WorkManagerImpl.setDelegate(null);
    }

    private static void clear(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
