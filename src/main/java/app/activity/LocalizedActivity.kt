package app.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import locale.LocaleContextWrapper

/**
 * Activity that delegates the wrapping of [Context] to [LocaleContextWrapper] and
 * recreates itself on resume when the current locale no longer matches the wrapper's locale.
 */
abstract class LocalizedActivity : AppCompatActivity() {

    val localeHelper by lazy { LocaleContextWrapper(this) }

    /**
     * Final so every subclass gets the locale-wrapped context. The lazy helper is first created
     * here, before onCreate.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeHelper.wrap(newBase))
    }

    override fun onResume() {
        super.onResume()
        localeHelper.apply {
            // Recreates when the locale changed while this activity was paused, so resources
            // reload in the new locale.
            if (LocaleContextWrapper.currentLocale(activity) != locale) ActivityCompat.recreate(activity)
        }
    }
}
