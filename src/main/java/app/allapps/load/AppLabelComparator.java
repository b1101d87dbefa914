/*
 * Orders launcher activities by label with a locale-aware Collator at primary strength, so labels
 * that differ only in case or accents compare equal. When an activity has no label, API 31 and
 * later fall back to the activity's class name from its ActivityInfo, while older releases call
 * getLabel again. A null activity, or a label that stays null, is compared as the text "null".
 */
package app.allapps.load;

import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.os.Build;

import java.text.Collator;
import java.util.Comparator;

public final class AppLabelComparator implements Comparator<LauncherActivityInfo> {

    public final Collator collator;

    public AppLabelComparator() {
        // The Collator takes the default locale once, at construction, so a later locale change
        // does not affect an existing comparator.
        collator = Collator.getInstance();
        // At PRIMARY strength "eclair", "Eclair" and "Éclair" all compare as 0.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(LauncherActivityInfo a, LauncherActivityInfo b) {
        /* Locale-aware comparison that ignores case and accents (primary strength) */
        CharSequence labelA = a != null ? a.getLabel() : null;
        CharSequence labelB = b != null ? b.getLabel() : null;

        // fall back to the activity class name on API 31+
        if (labelA == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                String className;
                if (a == null) {
                    className = null;
                } else {
                    ActivityInfo activityInfo = a.getActivityInfo();
                    // ActivityInfo.name holds the fully qualified activity class name, so
                    // unlabeled entries sort among labeled ones by that package-prefixed text.
                    className = activityInfo != null ? activityInfo.name : null;
                }
                labelA = className;
            } else {
                labelA = a != null ? a.getLabel() : null;
            }
        }

        if (labelB == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                String className;
                if (b == null) {
                    className = null;
                } else {
                    ActivityInfo activityInfo = b.getActivityInfo();
                    className = activityInfo != null ? activityInfo.name : null;
                }
                labelB = className;
            } else {
                labelB = b != null ? b.getLabel() : null;
            }
        }

        // String.valueOf turns a null label into "null", so the collator never receives null.
        return collator.compare(String.valueOf(labelA), String.valueOf(labelB));
    }
}
