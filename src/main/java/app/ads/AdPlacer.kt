/*
 * Inserts cached ad units into a list of content items and translates between original item
 * positions and adjusted positions that count the inserted ads. Nothing is placed until both
 * handlePositioningLoad and handleAdsAvailable have run, and whichever runs second calls
 * placeInitialAds. Later changes go through notifyNeedsPlacement, which posts one main-thread
 * pass. tryPlaceAdsInRange fills pending slots from AdCache, keeps the map's arrays sorted and
 * shifted, and tells adListener of each insertion.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.positioning.AdSlotListener
import app.positioning.Positioning
import app.positioning.PositioningSource
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.TBLClassicUnit
import easy.launcher.search.SearchActivity

class AdPlacer(activity: SearchActivity, page: TBLClassicPage, positioning: Positioning) {
    val positioningSource = PositioningSource(positioning)
    val handler = Handler(Looper.getMainLooper())
    /**
     * needsPlacement is cleared only after placeAds returns, so a notifyNeedsPlacement made during
     * the pass, for example from adListener, is ignored.
     */
    val placementRunnable = Runnable {
        if (needsPlacement) {
            placeAds()
            needsPlacement = false
        }
    }
    val adCache = AdCache(activity, page)

    var placementCursor = 0
    var placementLimit = 0
    var placementData = AdPositionMap(IntArray(0))

    var itemCount = 0

    var needsPlacement: Boolean = false
    var positioningLoaded: Boolean = false
    var adsAvailable: Boolean = false
    var placedInitially: Boolean = false

    var pendingPlacementData: AdPositionMap? = null

    var adListener: AdSlotListener<TBLClassicUnit>? = null

    /**
     * This is the adjusted position of the last item plus one, so an ad tied to the last item's
     * original position is counted. Example: with one ad for original 2 and originalCount 3,
     * upperBound gives 1, and 1 + 2 + 1 = 4.
     */
    fun getAdjustedCount(originalCount: Int): Int {
        val placementData = placementData
        val adjustedCount = if (originalCount == 0) {
            0
        } else {
            val position = originalCount - 1
            AdPositionMap.upperBound(placementData.placedCount, position, placementData.placedOriginalPositions) + position + 1
        }

        dn.a_2.a.a("getAdjustedCount: originalCount=$originalCount, count=$adjustedCount")

        return adjustedCount
    }

    fun getAdjustedPosition(originalPosition: Int): Int {
        val placementData = placementData
        // This adds the number of placed ads whose original position is at or below this one, so
        // each ad sits in front of its item. Example: with one ad at adjusted 2 for original 2, 1
        // maps to 1 and 2 maps to 3.
        val position = AdPositionMap.upperBound(
            placementData.placedCount,
            originalPosition,
            placementData.placedOriginalPositions
        ) + originalPosition
        dn.a_2.a.a("getAdjustedPosition: originalPosition=$originalPosition, position=$position")
        return position
    }

    fun getOriginalPosition(position: Int): Int {
        val placementData = placementData
        // Example: with an ad at adjusted position 2, searching for 3 returns -2. index.inv() then
        // gives 1 ad in front of it, and 3 - 1 gives original 2.
        val index = AdPositionMap.binarySearch(placementData.secondaryOffsets, placementData.placedCount, position)
        // Positions holding an ad have no original position.
        val originalPosition = if (index < 0) position - index.inv() else -1
        dn.a_2.a.a("getOriginalPosition: position=$position, originalPosition=$originalPosition")
        return originalPosition
    }

    fun getItem(position: Int): TBLClassicUnit? {
        val placementData = placementData
        val index = AdPositionMap.binarySearch(placementData.secondaryOffsets, placementData.placedCount, position)
        val item = if (index < 0) null else placementData.placedAds[index]

        dn.a_2.a.a("getItem: position=$position, item=$item")

        return item
    }

    fun setItemCount(originalCount: Int) {
        dn.a_2.a.a("setItemCount: originalCount=$originalCount")

        val placementData = placementData
        itemCount = if (originalCount == 0) {
            0
        } else {
            val position = originalCount - 1
            AdPositionMap.upperBound(placementData.placedCount, position, placementData.placedOriginalPositions) + position + 1
        }

        if (placedInitially) {
            // There may now be ads that haven't been placed
            notifyNeedsPlacement()
        }
    }

    fun placeInitialAds(placementData: AdPositionMap) {
        dn.a_2.a.a("placeInitialAds: placementData=$placementData")

        // This runs while placementData is still the old map, so it must come before the
        // assignment below, which would lose the positions of ads already shown.
        removeAdsInRange(0, itemCount)
        this.placementData = placementData
        placeAds()
        placedInitially = true
    }


    fun handlePositioningLoad(positioning: Positioning) {
        dn.a_2.a.a("handlePositioningLoad: positioning loaded, positioning=$positioning")
        val nextFetchPosition = positioning.fixedPositions
        val interval = positioning.repeatInterval
        val adOffsets = nextFetchPosition.map { it.toInt() }
        // Without a repeat interval, only the fixed positions are used. Otherwise the array holds
        // 200 entries: the fixed ones, followed by repeats.
        val length = if (interval == Int.MAX_VALUE) adOffsets.size else 10 * 20
        val secondaryOffsets = IntArray(length)

        run {
            var i = 0
            var diff = 0
            while (i < adOffsets.size) {
                diff = adOffsets[i] - i // leave out the ads placed before this one
                secondaryOffsets[i] = diff
                i++
            }
            // Each repeat adds interval - 1 content items after the previous ad. Example: fixed
            // [1, 5] with interval 4 gives [1, 4, 7, 10, ...]; with no fixed positions, the first
            // entry is interval - 1.
            for (j in i until secondaryOffsets.size) {
                diff = diff + interval - 1
                secondaryOffsets[j] = diff
            }
        }

        val placementData = AdPositionMap(secondaryOffsets)
        if (adsAvailable) {
            placeInitialAds(placementData)
        } else {
            pendingPlacementData = placementData
        }
        positioningLoaded = true
    }

    fun handleAdsAvailable() {
        dn.a_2.a.a("handleAdsAvailable: ads available")

        if (placedInitially) {
            notifyNeedsPlacement()
        } else {
            if (positioningLoaded) {
                // In this branch, positioningLoaded being true means handlePositioningLoad stored
                // pendingPlacementData, because its other path sets placedInitially.
                placeInitialAds(pendingPlacementData!!)
            }

            adsAvailable = true
        }
    }

    fun notifyNeedsPlacement() {
        dn.a_2.a.a("notifyNeedsPlacement: needsPlacement=$needsPlacement")

        if (needsPlacement) {
            return
        }

        needsPlacement = true

        // Placement runs later on the main thread, so several changes in a row
        // lead to a single placement.
        handler.post(placementRunnable)
    }

    fun placeAds() {
        dn.a_2.a.a("placeAds: ")

        // With the cursor and the limit both at 0, the first call gets an empty range and returns
        // true, and the second tries adjusted positions 0 to 5. The wider pass runs only if the
        // first one placed every ad.
        if (tryPlaceAdsInRange(placementCursor, placementLimit)) {
            tryPlaceAdsInRange(placementCursor, placementLimit + 6)
        }
    }

    fun tryPlaceAdsInRange(startPosition: Int, endPosition: Int): Boolean {
        dn.a_2.a.a("tryPlaceAdsInRange: start=$startPosition, end=$endPosition")

        var position = startPosition
        var lastPosition = endPosition - 1
        var placingError = false

        while (position <= lastPosition && position != -1 && position < itemCount) {
            if (AdPositionMap.binarySearch(placementData.primaryPositions, placementData.primaryCount, position) >= 0) {
                dn.a_2.a.a("tryPlaceAd: position=$position")

                val ad = adCache.dequeueAd()

                if (ad == null) {
                    dn.a_2.a.c("tryPlaceAd: no ad available")
                    placingError = true
                } else {
                    val data = placementData
                    val index = AdPositionMap.lowerBound(data.primaryCount, position, data.primaryPositions)
                    if (index != data.primaryCount && data.primaryPositions[index] == position) {
                        val originalPosition = data.primaryOriginalPositions[index]
                        // The placed arrays stay sorted by original position. The new entry goes
                        // after placed ads with the same or a lower original position, and the
                        // tail shifts one step right to make room.
                        var placedIndex = AdPositionMap.upperBound(data.placedCount, originalPosition, data.placedOriginalPositions)
                        if (placedIndex < data.placedCount) {
                            val moved = data.placedCount - placedIndex
                            System.arraycopy(data.placedOriginalPositions, placedIndex, data.placedOriginalPositions, placedIndex + 1, moved)
                            System.arraycopy(data.secondaryOffsets, placedIndex, data.secondaryOffsets, placedIndex + 1, moved)
                            System.arraycopy(data.placedAds, placedIndex, data.placedAds, placedIndex + 1, moved)
                        }
                        data.placedOriginalPositions[placedIndex] = originalPosition
                        data.secondaryOffsets[placedIndex] = position
                        data.placedAds[placedIndex] = ad
                        data.placedCount++

                        // Drop the filled slot from the pending ones
                        val remaining = data.primaryCount - index - 1
                        System.arraycopy(data.primaryPositions, index + 1, data.primaryPositions, index, remaining)
                        System.arraycopy(data.primaryOriginalPositions, index + 1, data.primaryOriginalPositions, index, remaining)
                        data.primaryCount--

                        // Everything after the new ad moves down by one
                        var slot = index
                        while (slot < data.primaryCount) {
                            data.primaryPositions[slot]++
                            slot++
                        }
                        placedIndex++
                        while (placedIndex < data.placedCount) {
                            data.secondaryOffsets[placedIndex]++
                            placedIndex++
                        }
                    } else {
                        Log.d("PlacementData", "Attempted to insert an ad at an invalid position")
                    }
                    itemCount += 1

                    adListener?.onAdLoaded(position, ad)
                    placingError = false

                    // The placed ad moves the end of the range one position further
                    lastPosition++
                    dn.a_2.a.a("tryPlaceAdsInRange: placed ad at position=${position}")
                }
            }

            // A missing ad ends the pass at once with false, so placeAds skips its wider range and
            // the remaining slots stay pending.
            if (placingError) {
                dn.a_2.a.c("tryPlaceAdsInRange: failed to place ad at position=${position}")
                return false
            }

            // Moves to the next pending slot. Example: slots [2, 5], itemCount 8, range 0 to 6:
            // position 0 is not a slot, so it jumps to 2. Placing there turns the slots into [6]
            // and the end into 6, so 6 is filled in the same pass.
            val nextIndex = AdPositionMap.upperBound(placementData.primaryCount, position, placementData.primaryPositions)

            position = if (nextIndex == placementData.primaryCount) {
                -1
            } else {
                placementData.primaryPositions[nextIndex]
            }
        }

        return true
    }

    private fun removeAdsInRange(originalStartPosition: Int, originalEndPosition: Int) {
        dn.a_2.a.a("removeAdsInRange: originalStartPosition=$originalStartPosition, originalEndPosition=$originalEndPosition")

        val secondaryOffsets = placementData.secondaryOffsets.copyOf(placementData.placedCount)

        val startPosition = AdPositionMap.upperBound(
            placementData.placedCount,
            originalStartPosition,
            placementData.placedOriginalPositions
        ) + originalStartPosition
        val endPosition = AdPositionMap.upperBound(
            placementData.placedCount,
            originalEndPosition,
            placementData.placedOriginalPositions
        ) + originalEndPosition

        // Walk the placed ads from last to first.
        val adsToReuse = mutableListOf<Int>()

        for (i in (0..secondaryOffsets.size - 1).reversed()) {
            val position = secondaryOffsets[i]

            if (position >= startPosition && position < endPosition) {
                adsToReuse.add(position)

                // The cursor counts adjusted positions, so each removed ad in front of it pulls it
                // back by one.
                if (position < placementCursor) {
                    placementCursor -= 1
                }

                itemCount -= 1
            }
        }

        placementData.removeRange(startPosition, endPosition)

        // adsToReuse holds positions in descending order, so each onAdRemoved call leaves the
        // positions still to be reported unchanged.
        adsToReuse.forEach { position ->
            adListener?.onAdRemoved(position)
        }
    }
}
