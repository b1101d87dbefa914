package util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's own version code, read from the package manager (the long form, so codes above
 * Int.MAX_VALUE keep their value until a caller narrows them).
 */
fun Context.getVersionCode(): Long =
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
