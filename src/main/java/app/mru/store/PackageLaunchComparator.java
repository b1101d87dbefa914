package app.mru.store;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class PackageLaunchComparator<T> implements Comparator<LauncherActivityInfo> {

    public final Map<String, Integer> launchCounts;

    public PackageLaunchComparator(Map<String, Integer> launchCounts) {
        this.launchCounts = launchCounts;
    }

    @Override
    public int compare(LauncherActivityInfo a, LauncherActivityInfo b) {
        // Activities are compared by package, so all activities of one package share a count.
        String packageA = a.getComponentName().getPackageName();
        String packageB = b.getComponentName().getPackageName();

        // A package missing from the map yields a null count, and that null is passed to
        // compareValues as is, which sorts it first.
        Integer countA = launchCounts.get(packageA);
        Integer countB = launchCounts.get(packageB);

        return ComparisonsKt.compareValues(countA, countB);
    }
}
