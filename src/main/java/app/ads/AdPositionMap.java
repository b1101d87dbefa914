/*
 * Holds ad slots as sorted parallel arrays with a fixed capacity of 200. The primary pair holds
 * positions and offsets, and the secondary pair also carries an ad unit per entry. The static
 * helpers find runs of equal values in these sorted arrays, which callers use to shift ads on
 * inserts and removals. removeRange moves secondary entries in an offset range back into the
 * primary pair and releases their units.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblnative.s_2;

public final class AdPositionMap {
    // must be same size
    @NonNull
    public final int[] primaryPositions = new int[200];
    @NonNull
    public final int[] primaryOffsets = new int[200];
    public int primaryCount = 0;

    // must be same size
    @NonNull
    public final int[] secondaryPositions = new int[200];
    @NonNull
    public final int[] secondaryOffsets = new int[200];
    @NonNull
    public final TBLClassicUnit[] units = new TBLClassicUnit[200];
    public int secondaryCount = 0;

    public AdPositionMap(@NonNull final int[] adPositions) {
        // Inputs longer than 200 are cut off, and both primary arrays start equal to the given
        // positions.
        primaryCount = Math.min(adPositions.length, 200);
        System.arraycopy(adPositions, 0, primaryOffsets, 0, primaryCount);
        System.arraycopy(adPositions, 0, primaryPositions, 0, primaryCount);
    }

    /** !!! books always must be sorted in ascending order */
    public static int binarySearch(final int[] book, final int bookCount, final int target) {
        // Returns the index of a match, or the bitwise complement of the insertion point when
        // there is none, so a negative result still says where target would go.
        int f = 0, m, l = bookCount - 1;
        while (f <= l) {
            // + binds tighter than >>>, so this is (f + l) >>> 1, which stays correct even if the
            // sum overflows into the sign bit.
            m = f + l >>> 1; // unsigned int shift equivalence of "/2"
            if (book[m] < target) {
                f = m + 1;
            } else if (book[m] > target) {
                l = m - 1;
            } else {
                return m;
            }
        }
        return ~f;
    }

    /** !!! books always must be sorted in ascending order */
    public static int findRunStart(final int bookCount, final int target, final int[] book) {
        // A match can land anywhere in a run of equal values, so this walks back to the first one.
        // With book [3,7,7,10], target 7 gives 1, and target 5 gives the insertion point 1.
        int index = binarySearch(book, bookCount, target);
        if (index < 0) {
            return ~index;
        }
        int position = book[index];
        while (index >= 0 && book[index] == position) {
            --index;
        }
        return index + 1;
    }

    /** !!! books always must be sorted in ascending order */
    public static int findRunEnd(final int bookCount, final int target, final int[] book) {
        // Returns one past the last equal value, so for [3,7,7,10] and target 7 it returns 3,
        // leaving entries equal to target out of the loops that follow.
        int index = binarySearch(book, bookCount, target);
        if (index < 0) {
            return ~index;
        }
        int position = book[index];
        while (index < bookCount && book[index] == position) {
            ++index;
        }
        return index;
    }

    public final int removeRange(final int startPosition, final int endPosition) {
        final int[] positions = new int[secondaryCount];
        final int[] offsets = new int[secondaryCount];
        int removedIndex = 0;
        // iterate over all the ads, removing those whose offset lies in [startPosition, endPosition)
        for (int i = 0; i < secondaryCount; i++) {
            if (startPosition <= secondaryOffsets[i]
                    && secondaryOffsets[i] < endPosition) {
                positions[removedIndex] = secondaryPositions[i];
                offsets[removedIndex] = secondaryOffsets[i] - removedIndex;
                s_2.g(units[i]);
                units[i] = null;
                removedIndex++;
            } else if (removedIndex > 0) {
                // otherwise shift existing non-removed into available space (from previous removal)
                final int setIndex = i - removedIndex;
                secondaryPositions[setIndex] = secondaryPositions[i];
                secondaryOffsets[setIndex] = secondaryOffsets[i] - removedIndex;
                units[setIndex] = units[i];
            }
        }
        if (removedIndex == 0) {
            return 0;
        }
        // move the removed entries back into the primary arrays, keeping them sorted by offset
        int insertIndex = findRunStart(primaryCount, offsets[0], primaryOffsets);
        // Copying from the top down moves the tail up by removedIndex without overwriting entries
        // not yet copied.
        for (int i = primaryCount - 1; i >= insertIndex; --i) {
            primaryPositions[i - 0 + removedIndex] = primaryPositions[i];
            primaryOffsets[i - 0 + removedIndex] = primaryOffsets[i] - removedIndex;
        }
        for (int i = 0; i < removedIndex; ++i) {
            primaryPositions[insertIndex - 0 + i] = positions[i];
            primaryOffsets[insertIndex - 0 + i] = offsets[i];
        }
        primaryCount += removedIndex;
        secondaryCount -= removedIndex;
        return removedIndex;
    }
}
