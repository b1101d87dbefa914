package ads.recycler

import positioning.PositioningCallback
import positioning.PositioningData

class PositioningDataListener(val manager: AdPlacementManager) :
    PositioningCallback {

    /**
     * A callback that is invoked once the positioning data has been loaded.
     * This does not automatically begin loading ad data, unless this callback is being invoked
     * because new positioning data has been received and the [PlacementReadyListener]
     * has previously been invoked.
     *
     * @param positioning the loaded positioning data
     */
    override fun onPositioningLoaded(positioning: PositioningData) {
        val positions = positioning.positions
        val interval = positioning.interval
        // Int.MAX_VALUE means no repeating interval, so only the fixed positions get offsets.
        // Otherwise 200 entries are filled.
        val size = if (interval == Int.MAX_VALUE) {
            positions.size
        } else {
            200
        }
        val offsets = IntArray(size)
        var addedItems = 0
        for ((i, pos) in positions.withIndex()) {
            // The offset is the original-item position of the i-th ad. For example, positions [1,
            // 4] give offsets [1, 3].
            addedItems = pos - i
            offsets[i] = addedItems
        }
        var i = positions.size
        while (i < offsets.size) {
            // Each repeat adds interval - 1 items. Continuing the example with interval 5, the
            // next offsets are 7 and 11.
            addedItems += interval - 1
            offsets[i] = addedItems
            i++
        }
        val map = AdPositionMap(offsets)
        // Apply now only once the loader has signalled ready. Otherwise keep the map for
        // PlacementReadyListener.
        if (manager.ready) {
            manager.applyPlacements(map)
        } else {
            manager.pendingPositions = map
        }
        manager.dataChanged = true
    }
}
