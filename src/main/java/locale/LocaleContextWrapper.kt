package locale

import android.app.Activity
import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Wraps an activity's base context and remembers the locale and display density it was created
 * with; the activities compare them with the current ones on resume and recreate themselves when
 * they changed.
 */
class LocaleContextWrapper(val activity: Activity) {
    lateinit var locale: Locale
    var density: Int = 0

    fun wrap(base: Context): Context {
        locale = currentLocale(base)
        density = getDensity(base)
        return base
    }

    companion object {
        @JvmStatic
        fun currentLocale(context: Context): Locale =
            ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

        @JvmStatic
        fun getDensity(context: Context): Int = context.resources.configuration.densityDpi
    }
}
