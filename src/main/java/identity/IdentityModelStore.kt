/*
 * Creates the Identity model store by passing IdentityModelFactory, the string "identity" and the
 * preferences to j, then to k_2.
 */
package identity

import com.onesignal.common.modeling.j
import com.onesignal.common.modeling.k_2
import preferences.PreferencesStore

class IdentityModelStore(
    prefs: PreferencesStore
) : k_2<Identity>(
    j(
        IdentityModelFactory,
        "identity",
        prefs
    )
)
