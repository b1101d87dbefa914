package core.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Immutable key-value pairs stored in a flat array: k0, v0, k1, v1, ...
 *
 * @param <K> the type of keys
 * @param <V> the type of value
 */
public abstract class ArrayMapBase<K, V> {

    /**
     * The length must be even: each key sits at an even index with its value right after it. With
     * an odd length, forEach and toString read past the end.
     */
    public final Object[] entries;
    /**
     * 0 means the hash has not been computed yet. hashCode fills it lazily.
     */
    public int hashCache;

    public ArrayMapBase(Object[] jEntries) {
        entries = jEntries;
    }

    /**
     * Applies the given action to each key-value pair in this map in insertion order.
     * Does nothing if the action is null.
     */
    public final void forEach(BiConsumer<? super K, ? super V> jAction) {
        if (jAction == null) {
            return;
        }
        for (int i = 0; i < entries.length; i += 2) {
            @SuppressWarnings("unchecked")
            K key = (K) entries[i];
            @SuppressWarnings("unchecked")
            V value = (V) entries[i + 1];
            jAction.accept(key, value);
        }
    }

    /**
     * Returns true if this map is empty.
     *
     * @return true if this map is empty
     */
    public final boolean isEmpty() {
        return entries.length == 0;
    }

    /**
     * Returns the number of key-value pairs in this map.
     *
     * @return the number of entries in the map
     */
    public final int size() {
        return entries.length / 2;
    }

    /** Returns a read-only {@code Map<K, V>} view of this map without copying array. */
    public final Map<K, V> asMap() {
        int initIndex = ReadOnlyArrayMap.BASE_INDEX;
        // Arrays.asList wraps entries without copying, so writes to the array show through the
        // map.
        List<Object> entriesList = Arrays.asList(entries);
        // An empty array maps to the shared empty map, because ReadOnlyArrayMap.isEmpty always
        // returns false.
        return entriesList.isEmpty() ? Collections.emptyMap() : new ReadOnlyArrayMap<>(entriesList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ArrayMapBase)) {
            return false;
        }

        ArrayMapBase<?, ?> that = (ArrayMapBase<?, ?>) obj;
        // Arrays are compared element by element, so the same pairs in a different order are not
        // equal. The concrete subclass is not compared.
        return Arrays.equals(this.entries, that.entries);
    }

    /** Returns the hash cache of this instance. */
    @Override
    public final int hashCode() {
        int h = hashCache;
        // A hash that works out to 0 is never cached and is recomputed on every call. Racing
        // threads only recompute the same value.
        if (h == 0) {
            h = 0xf4243;
            h ^= Arrays.hashCode(entries);
            hashCache = h;
        }

        return h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (int i = 0; i < entries.length; i += 2) {
            Object value = entries[i + 1];
            // String values are quoted. A null value throws here, while a null key prints as null.
            // An empty map prints as {}.
            String valueStr = (value instanceof String) ? '"' + (String) value + '"' : value.toString();
            builder.append(entries[i]).append("=").append(valueStr).append(", ");
        }
        // Remove the trailing ", "
        if (builder.length() > 1) {
            builder.setLength(builder.length() - 2);
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Sorts the pairs in [start, end) by key, and each value moves with its key. start and end
     * must be even. The arrays swap roles at each level: halves are sorted into jEntriesTmp, then
     * merged into entries. Both arrays must therefore hold the same contents over the range on
     * entry.
     */
    public static void mergeSort(Object[] jEntriesTmp, int start, int end, Object[] entries,
                                  Comparator<?> comparator) {
        if (end - start <= 2) {
            // At most one key-value pair: already sorted
            return;
        }

        // Rounds the midpoint down to an even index so it lands on a key. For example, start 0 and
        // end 10 give mid 4: two pairs on the left and three on the right.
        int mid = ((end + start) / 4) * 2;
        mergeSort(entries, start, mid, jEntriesTmp, comparator);
        mergeSort(entries, mid, end, jEntriesTmp, comparator);
        int leftIndex = start;
        int rightIndex = mid;
        for (int strandIndex = start; strandIndex < end; strandIndex += 2) {
            // Null keys sort first
            if (leftIndex < mid - 1
                && (rightIndex >= end - 1
                    || (jEntriesTmp[leftIndex] == null
                        ? (jEntriesTmp[rightIndex] == null ? 0 : -1)
                        : (jEntriesTmp[rightIndex] == null
                            ? 1
                            : ((Comparator) comparator).compare(jEntriesTmp[leftIndex], jEntriesTmp[rightIndex]))) <= 0)) {
                entries[strandIndex] = jEntriesTmp[leftIndex];
                entries[strandIndex + 1] = jEntriesTmp[leftIndex + 1];
                leftIndex += 2;
            } else {
                entries[strandIndex] = jEntriesTmp[rightIndex];
                entries[strandIndex + 1] = jEntriesTmp[rightIndex + 1];
                rightIndex += 2;
            }
        }
    }
}
