/*
 * Inserts a CpaInstallEntity into the view model's installs store. The entity is built from the
 * offer id, the current wall-clock time in milliseconds, 0L and the offer's app id.
 */
package cpa.tasks

import app.cpa.data.CpaInstallEntity
import easy.launcher.cpa.data.api.model.CpaOffer
import easy.launcher.cpa.ui.vm.CpaInstallsViewModel

class TrackInstallCoroutine(
    private val viewModel: CpaInstallsViewModel,
    private val offer: CpaOffer
) {
    suspend fun run() {
        viewModel.installs.insert(
            CpaInstallEntity(
                offer.id,
                System.currentTimeMillis(),
                0L,
                offer.appId
            )
        )
    }
}
