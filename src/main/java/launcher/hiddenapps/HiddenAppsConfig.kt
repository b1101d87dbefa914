/*
 * Holds the hidden-apps repository together with a fixed list of activity component names. Each
 * name is written as package/class, and a leading dot makes the class relative to its package.
 */
package launcher.hiddenapps

import app.hidden2.HiddenAppRepository

class HiddenAppsConfig(val hiddenAppsRepository: HiddenAppRepository) {
    /**
     * The array is spread into listOf, giving a read-only list in the order written.
     */
    val hiddenActivities = listOf(*
        arrayOf(
            "com.google.android.apps.wallpaper/.picker.CategoryPickerActivity",
            "com.google.android.as/com.google.android.apps.miphone.aiai.allapps.main.MainDummyActivity",
            "com.google.android.googlequicksearchbox/.SearchActivity",
            "com.google.android.googlequicksearchbox/.VoiceSearchActivity"
        )
    )
}
