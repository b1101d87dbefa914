package ads.recycler

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView

import easy.launcher.search.SearchActivity

import positioning.AdSlotListener
import positioning.PositionStore
import positioning.PositioningData

class AdPlacementManager(
    activity: SearchActivity,
    adFormat: MaxAdFormat,
    adUnitId: String,
    placement: String,
    positioning: PositioningData
) {

    val store = PositionStore(positioning)
    val handler = Handler(Looper.getMainLooper())
    /**
     * updatePending is cleared first so a request made during insertion can post again.
     */
    val updateRunnable = Runnable {
        updatePending = false
        // True means every space up to rangeEnd got an ad, so six more output slots are staged.
        if (placementsApplied && insertAdsInRange(cursor, rangeEnd)) {
            insertAdsInRange(cursor, rangeEnd + 6)
        }
    }
    var updatePending = false
    var dataChanged = false
    var ready = false
    var placementsApplied = false
    val adLoader = AdLoader(activity, adFormat, adUnitId, placement)

    var cursor = 0
    var rangeEnd = 0
    var limit = 0

    var placements = AdPositionMap(IntArray(0))
    var pendingPositions: AdPositionMap? = null

    /**
     * Maps a position in the output list, ads included, back to the position of the
     * original item.
     *
     * @param position The index in the output list
     * @return The index of the original item, or -1 if an ad occupies that position
     */
    fun getAdjustedPosition(position: Int): Int {
        // When position is not an ad, the inverted result is the number of ads before it. For
        // example, with ads at 2 and 5, position 6 maps to item 4.
        val index = AdPositionMap.binarySearch(placements.adOffsets, placements.adCount, position)
        return if (index >= 0) {
            -1
        } else {
            val idx = index.inv()
            position - idx
        }
    }

    /**
     * Removes the ads placed below the current limit, switches to the new placements and
     * inserts ads again.
     *
     * @param newPlacements The placements to use from now on
     */
    fun applyPlacements(newPlacements: AdPositionMap) {
        val prevInsertionEnd = limit
        // keep track of ads that get removed
        val removedAdAdapterIndices = ArrayList<Int>()
        val old = placements
        // Snapshot taken before removeAdsInRange so the loop reads the offsets as they were.
        val adOffsets = IntArray(old.adCount)
        System.arraycopy(old.adOffsets, 0, adOffsets, 0, old.adCount)
        // calculate the removal bounds
        val removalStart = 0 + AdPositionMap.endIndexOf(old.adCount, 0, old.adPositions)
        val removalEnd = prevInsertionEnd + AdPositionMap.endIndexOf(
            old.adCount, prevInsertionEnd, old.adPositions
        )

        // collect the ads inside the removal bounds, last ad first
        for (i in adOffsets.indices.reversed()) {
            val adPos = adOffsets[i]
            if (adPos >= removalStart && adPos < removalEnd) {
                // ad is being removed
                removedAdAdapterIndices.add(adPos)
                // shift the cursor back
                if (adPos < cursor) {
                    // Each removed ad before the cursor moves the cursor back one slot.
                    cursor--
                }
                limit-- // decrement current limit now that ad has been removed
            }
        }

        // remove ads between the old removal bounds
        old.removeAdsInRange(removalStart, removalEnd)
        // notify ad listener of all ad indices that were removed
        for (adAdapterIndex in removedAdAdapterIndices) {
            adListener?.onAdRemoved(adAdapterIndex)
        }

        // placements are now the new ad placements
        placements = newPlacements

        // re-insert any ads if possible after changing the underlying placements data
        if (insertAdsInRange(cursor, rangeEnd)) {
            // if all ads needed were immediately inserted, stage some more
            insertAdsInRange(cursor, rangeEnd + 6)
        }
        // From now on, onReady and updateLimit only schedule updates instead of applying.
        placementsApplied = true
    }

    /**
     * Sets [limit] to the output size for the given number of original items and schedules
     * an update once placements have been applied.
     */
    fun updateLimit(position: Int) {
        val data: AdPositionMap = placements
        // limit is the output size covering position original items. For example, 3 items with one
        // ad placed among them give 4.
        limit = if (position == 0) {
            0
        } else {
            val index = position - 1
            index + 1 + AdPositionMap.endIndexOf(data.adCount, index, data.adPositions)
        }
        // Calls made before the first apply only store limit. Later calls are coalesced into one
        // posted update.
        if (placementsApplied && !updatePending) {
            updatePending = true
            handler.post(updateRunnable)
        }
    }

    /**
     * Fills ad spaces at output indices from beginIndex up to limitIndex - 1, staying below limit.
     * Returns false as soon as no unexpired cached ad is left, and true otherwise.
     */
    fun insertAdsInRange(beginIndex: Int, limitIndex: Int): Boolean {
        var index = beginIndex
        var j = limitIndex - 1 // last index of the range, moves up as ads are inserted
        // An index of -1 means no ad space remains after the last one.
        while (index <= j && index != -1 && index < limit) {
            // first check for any ad spaces at the current output index
            val data: AdPositionMap = placements
            val spaceIndex = AdPositionMap.binarySearch(data.offsets, data.positionCount, index)
            if (spaceIndex >= 0) {
                val loader = adLoader
                val now = SystemClock.uptimeMillis()
                // request another ad unless one is loading or a retry is scheduled
                if (!loader.loading && !loader.retryScheduled) {
                    // Posted instead of calling loadAd directly. loadRunnable checks loading again
                    // when it runs.
                    loader.mainHandler.post(loader.loadRunnable)
                }
                val adContainer = loader.ads
                // take the newest cached ad that has not expired, dropping expired ones
                var ad: MaxAdView? = null
                while (adContainer.isNotEmpty()) {
                    val cachedAd = adContainer.removeLast()
                    if (now - cachedAd.createdAt < AdLoader.AD_EXPIRY_MS) {
                        ad = cachedAd.classicUnit
                        break
                    }
                }

                if (ad != null) {
                    // get the AdSpace at the specified index
                    val old = placements
                    val spacesIndex =
                        AdPositionMap.firstIndexOf(old.positionCount, index, old.offsets)
                    if (spacesIndex != old.positionCount && old.offsets[spacesIndex] == index) {
                        // New ads go after ads at the same or earlier original position, keeping
                        // the ad arrays sorted.
                        val adIndex = AdPositionMap.endIndexOf(
                            old.adCount, old.positions[spacesIndex], old.adPositions
                        )
                        val adCount: Int = old.adCount
                        val adPositions = old.adPositions
                        val adOffsets = old.adOffsets
                        val cachedAds = old.ads
                        // Shifts the tail right by one. The ad arrays must have room beyond
                        // adCount.
                        if (adIndex < adCount) { // make room for the new ad
                            System.arraycopy(
                                adPositions,
                                adIndex,
                                adPositions,
                                adIndex + 1,
                                adCount - adIndex
                            )
                            System.arraycopy(
                                adOffsets, adIndex, adOffsets, adIndex + 1, adCount - adIndex
                            )
                            System.arraycopy(
                                cachedAds, adIndex, cachedAds, adIndex + 1, adCount - adIndex
                            )
                        }
                        adPositions[adIndex] = old.positions[spacesIndex]
                        adOffsets[adIndex] = index
                        cachedAds[adIndex] = ad
                        old.adCount++

                        val copyStart: Int = spacesIndex + 1
                        val copyEnd: Int = old.positionCount
                        // The entries after the used space move left to overwrite it. For example,
                        // with positionCount 5 and spacesIndex 1, entries 2..4 move to 1..3.
                        val adDiff = copyEnd - 1 - spacesIndex
                        System.arraycopy(
                            old.offsets, copyStart, old.offsets, spacesIndex, adDiff
                        )
                        System.arraycopy(
                            old.positions, copyStart, old.positions, spacesIndex, adDiff
                        )
                        old.positionCount--

                        // later ad spaces move one position further
                        for (k in spacesIndex until old.positionCount) {
                            old.offsets[k]++
                        }

                        // later ads move one position further
                        for (k in (adIndex + 1) until old.adCount) {
                            old.adOffsets[k]++
                        }
                    } else Log.d(
                        "PlacementData", "Attempted to insert an ad at an invalid position"
                    )
                    limit++ // increment current limit after the ad has been added

                    // notify ad listener of newly added ad
                    adListener?.onAdInserted(index, ad)
                    // The ad took a slot, so the range end moves up to cover the same original
                    // items.
                    j++ // shift the limit upwards after increasing by 1 space
                } else {
                    // no more viable ads to insert
                    return false
                }
            }
            // find the next ad space starting from the current index
            val old = placements
            // Finds the first space after index.
            val spacesIndex = AdPositionMap.endIndexOf(old.positionCount, index, old.offsets)
            index = if (spacesIndex == old.positionCount) {
                -1
            } else {
                old.offsets[spacesIndex]
            }
        }
        return true
    }
    var adListener: AdSlotListener<MaxAdView>? = null

}
