/*
 * Supplies the language setting by reading and writing it on the properties model held by the
 * store.
 */
package language

import com.onesignal.user.internal.properties.PropertiesModelStore
import localization.LanguageProvider

class LanguageSource(private val _propertiesModelStore: PropertiesModelStore) : LanguageProvider {
    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()

    override var language: String
        get() {
            // A null stored language falls back to the device's language, and that fallback is not
            // written back to the model.
            return _propertiesModelStore.model.language ?: deviceLanguageProvider.language
        }
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
