package ads.recycler;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Map a list of ad positions. Additionally track a map from positions relative to
 * an external source and positions inclusive of inserted ads.
 */
public final class AdPositionMap {

    /**
     * Fixed capacity of every array here; the constructor drops positions beyond the first 200.
     */
    static final int MAX_SIZE = 200;
    private static final MaxAdView DEFAULT_AD = null;

    @NonNull
    public final int[] positions = new int[MAX_SIZE];
    @NonNull
    public final int[] offsets = new int[MAX_SIZE];
    public int positionCount;

    @NonNull
    public final int[] adPositions = new int[MAX_SIZE];
    @NonNull
    public final int[] adOffsets = new int[MAX_SIZE];
    @NonNull
    public final MaxAdView[] ads;
    public int adCount;

    public AdPositionMap(@NonNull int[] positions) {

        ads = new MaxAdView[MAX_SIZE];
        adCount = 0;

        // Longer input is truncated. Offsets start equal to positions because no ads are placed
        // yet.
        positionCount = Math.min(positions.length, MAX_SIZE);
        System.arraycopy(positions, 0, offsets, 0, positionCount);
        System.arraycopy(positions, 0, this.positions, 0, positionCount);
    }

    /**
     * Searches array[0, toIndex), which must be sorted ascending. With duplicates, any matching
     * index may be returned.
     */
    public static int binarySearch(int[] array, int toIndex, int key) {
        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // An absent key returns the bitwise complement of its insertion point, which is always
        // negative. Callers test index < 0 and undo it with ~.
        return ~low;
    }

    /**
     * Finds the first index holding {@code key}, or the insertion point if it is absent.
     *
     * @param toIndex end of the searched range, exclusive
     * @param key key to be searched for
     * @param array search array
     * @return smallest index with same value
     */
    public static int firstIndexOf(int toIndex, int key, @NonNull int[] array) {
        int index = binarySearch(array, toIndex, key);
        if (index < 0) return ~index;

        int itemAtIndex = array[index];

        do {
            index--;
        } while (index >= 0 && array[index] == itemAtIndex);

        // increase index to compensate for the extra decrease above
        index++;
        return index;
    }

    // index after the last element equal to key, or the insertion point if it is absent
    public static int endIndexOf(int toIndex, int key, @NonNull int[] array) {
        int index = binarySearch(array, toIndex, key);
        if (index < 0) return ~index;

        int itemAtIndex = array[index];
        do {
            index++;
        } while (index < toIndex && array[index] == itemAtIndex);
        return index;
    }

    /**
     * Removes the ads whose offsets lie in the given range and puts their
     * positions back into the position list.
     *
     * @param first first item of range to be removed
     * @param end end of range to be removed, exclusive
     * @return number of ads removed
     */
    public int removeAdsInRange(int first, int end) {
        // temporary lists for the positions and offsets of removed ads
        int[] tmpAdPositions = new int[adCount];
        int[] tmpAdOffsets = new int[adCount];

        int count = 0;
        for (int i = 0; i < adCount; ++i) {
            int adPosition = adPositions[i];
            int adOffset = adOffsets[i];
            if (first <= adOffset && adOffset < end) {
                tmpAdPositions[count] = adPosition;
                // Each earlier removal pulls later offsets down by one. For example, ads at
                // offsets 5 and 9 are stored as 5 and 8.
                tmpAdOffsets[count] = adOffset - count;

                ads[i].destroy();
                ads[i] = DEFAULT_AD;

                count++;
            } else if (count > 0) {
                adPositions[i - count] = adPosition;
                adOffsets[i - count] = adOffset - count;
                ads[i - count] = ads[i];
            }
        }

        if (count == 0) {
            // no ads removed
            return 0;
        }

        // find where the removed ads go back into positions[]

        int offset = tmpAdOffsets[0];
        int filledPositionIndex = firstIndexOf(positionCount, offset, offsets);

        // shift right to leave space
        for (int i = positionCount - 1; i >= filledPositionIndex; i--) {
            positions[i + count] = positions[i];
            offsets[i + count] = offsets[i] - count;
        }

        // copy temporary position & offset lists
        for (int i = 0; i < count; ++i) {
            int nextPos = i + filledPositionIndex;
            positions[nextPos] = tmpAdPositions[i];
            offsets[nextPos] = tmpAdOffsets[i];
        }

        adCount -= count;
        positionCount += count;

        return count;
    }

}
