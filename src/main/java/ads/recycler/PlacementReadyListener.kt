package ads.recycler

import positioning.ReadyCallback

class PlacementReadyListener(val manager: AdPlacementManager) : ReadyCallback {

    /**
     * Schedules an update when placements have already been applied; otherwise applies the
     * pending placements, if any, and marks the manager as ready.
     */
    override fun onReady() {
        // One posted update at a time. updatePending stays true until updateRunnable runs.
        if (manager.placementsApplied) {
            if (!manager.updatePending) {
                manager.updatePending = true
                manager.handler.post(manager.updateRunnable)
            }
        } else {
            if (manager.dataChanged) {
                // This branch runs only before any apply, so positioning arrived while not ready
                // and pendingPositions is set.
                manager.applyPlacements(manager.pendingPositions!!)
            }
            manager.ready = true
        }
    }
}
