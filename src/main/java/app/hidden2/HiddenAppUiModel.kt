/*
 * Pairs a stored hidden app with the label and icon used to display it.
 */
package app.hidden2

import android.graphics.drawable.Drawable

data class HiddenAppUiModel(
    val hiddenApp: HiddenApp,
    val label: String,
    val icon: Drawable
) {
    override fun toString(): String {
        return "HiddenAppUiModel(hiddenApp=$hiddenApp, label=$label, icon=$icon)"
    }
}
