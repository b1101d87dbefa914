package tabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** Finds the browser package that offers Custom Tabs (the default one first), or null. */
object CustomTabsPackageResolver {
    @JvmStatic
    fun resolvePackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
