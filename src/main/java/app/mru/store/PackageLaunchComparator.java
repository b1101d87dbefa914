package app.mru.store;

import android.content.pm.LauncherActivityInfo;

import com.cyratra.android.tblnative.s_2;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PackageLaunchComparator<T> implements Comparator<LauncherActivityInfo> {

    public final Map<String, Integer> launchCounts;

    public PackageLaunchComparator(LinkedHashMap<String, Integer> launchCounts) {
        this.launchCounts = launchCounts;
    }

    @Override
    public int compare(LauncherActivityInfo a, LauncherActivityInfo b) {
        // Activities are compared by package, so all activities of one package share a count.
        String packageA = a.getComponentName().getPackageName();
        String packageB = b.getComponentName().getPackageName();

        // A package missing from the map yields a null count, and that null is passed to s_2.e as
        // is.
        Integer countA = launchCounts.get(packageA);
        Integer countB = launchCounts.get(packageB);

        return s_2.e(countA, countB);
    }
}
