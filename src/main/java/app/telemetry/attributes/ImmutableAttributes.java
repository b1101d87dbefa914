package app.telemetry.attributes;

import com.google.android.material.color.utilities.b0_2;

import core.util.ArrayMapBase;

import java.util.Comparator;

/**
 * Keys and values alternate in one array; after normalize, pairs are sorted by key and each key
 * appears once.
 */
public final class ImmutableAttributes extends ArrayMapBase<AttributeKey<?>, Object> implements Attributes {
    public static final Comparator<AttributeKey<?>> keyComparator;
    public static final ImmutableAttributes EMPTY;

    static {
        // One comparator orders the keys and also decides which keys count as duplicates.
        keyComparator = Comparator.comparing(new b0_2(6));
        EMPTY = new ImmutableAttributesBuilder().build();
    }
    /**
     * A read-only attribute set.
     */

    public ImmutableAttributes(Object[] normalized) {
        // The array is stored as given, unsorted and not deduplicated, so the caller must pass
        // normalized pairs.
        super(normalized);
    }

    // Normalization by mergesort for duplicate key elimination. worst-case time complexity: O(n log n)
    public ImmutableAttributes(Comparator comparator, Object[] keyValuePairs) {
        super(normalize(comparator, keyValuePairs));
    }

    private static Object[] normalize(Comparator comparator, Object[] keyValuePairs) {
        // An odd length means a key without a value; for example, three elements throw.
        boolean _tmp = (keyValuePairs.length % 2 == 0);
        if (!_tmp)
            throw new IllegalArgumentException("You must provide an even number of key/value pair arguments.");

        if (keyValuePairs.length == 0)
            return keyValuePairs;

        Object[] scratch = new Object[keyValuePairs.length];
        System.arraycopy(keyValuePairs, 0, scratch, 0, keyValuePairs.length);

        // Sorts from the copy back into keyValuePairs, so the caller's array is overwritten.
        ArrayMapBase.mergeSort(scratch, 0, scratch.length, keyValuePairs, comparator);

        // Remove duplicate keys, later entries have priority over their duplicate key when present.
        // A null value removes its key.
        int firstOpenIndex = 0;
        Object duplicateKey = null;
        for (int opn = 0; opn < keyValuePairs.length; opn += 2) {
            // keyValuePairs is already sorted
            Object key = keyValuePairs[opn];
            Object value = keyValuePairs[opn + 1];
            // Keys that the builder blanked to null are skipped along with their values.
            if (key == null) // lenient handling: ignore filtered keys.
                continue;
            if (duplicateKey != null) {
                // For [a,1,a,2], the second a steps back two slots and overwrites, leaving [a,2].
                if (comparator.compare(key, duplicateKey) == 0) {
                    // We are seeing the same key: overwrite the previously kept entry.
                    firstOpenIndex -= 2;
                }
            }
            // A null value drops its key, including an equal key kept just before it: [a,1,a,null]
            // ends empty.
            if (value == null) {
                duplicateKey = null;
            } else {
                keyValuePairs[firstOpenIndex++] = key;
                keyValuePairs[firstOpenIndex++] = value;
                duplicateKey = key;
            }
        }

        // Only occurs when we removed entries.
        if (keyValuePairs.length != firstOpenIndex) {
            // Trims to the kept length; three pairs with one removed leave four slots.
            Object[] _normalized = new Object[firstOpenIndex];
            System.arraycopy(keyValuePairs, 0, _normalized, 0, firstOpenIndex);
            keyValuePairs = _normalized;
        }
        return keyValuePairs;
    }

} // ImmutableAttributes
