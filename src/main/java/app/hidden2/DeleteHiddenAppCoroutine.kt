/*
 * Removes a hidden app's row, matched by package name rather than id.
 */
package app.hidden2

import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel

fun HiddenAppsViewModel.deleteHiddenApp(app: HiddenApp) {
    repository.dao.deleteByPackageName(app.packageName)
}
