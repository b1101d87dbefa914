package testutil

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** Installs an app with one launcher activity `<package>.Main`, as the package manager and LauncherApps list it. */
fun Application.installApp(packageName: String, label: String = packageName): ActivityInfo {
    val info = ActivityInfo().apply {
        this.packageName = packageName
        name = "$packageName.Main"
        nonLocalizedLabel = label
        exported = true
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
    }
    shadowOf(packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = info.applicationInfo
        activities = arrayOf(info)
    })
    val internal = LauncherActivityInfoInternal(info, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())
    val launcherInfo = ReflectionHelpers.callConstructor(
        LauncherActivityInfo::class.java,
        ClassParameter.from(Context::class.java, this),
        ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
    )
    shadowOf(getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    // Robolectric's package manager has no icon for a package unless one is set.
    shadowOf(packageManager).setApplicationIcon(packageName, ShapeDrawable().apply { intrinsicWidth = 48; intrinsicHeight = 48; paint.color = Color.GRAY })
    return info
}

/** Advances the main looper half a second at a time until [condition] holds (background loads post their results to it), at most 10 s. */
fun advanceUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }
}
