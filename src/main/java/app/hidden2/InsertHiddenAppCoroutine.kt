/*
 * Stores each given package name as a new hidden app row in one insertAll call.
 */
package app.hidden2

import easy.launcher.allapps.hiddenapps.HiddenAppsViewModel

fun HiddenAppsViewModel.insertHiddenApp(vararg packageNames: String) {
    // Each entity gets id 0 so that Room generates its key. An empty argument list produces an
    // empty list.
    val entities = packageNames.map { HiddenApp(id = 0, packageName = it) }
    repository.dao.insertAll(entities)
}
