/*
 * Wraps an untyped collection of key-to-codec entries, so callers can walk them with a typed
 * iterator and label any entry by its codec's serial name.
 */
package app.serial;

import keys.KeyType;

import java.util.Iterator;
import java.util.Map;

public final class SerialMap {
    public final Iterable entries;

    public SerialMap(Iterable entries) {
        this.entries = entries;
    }

    /**
     * Expects a Map.Entry whose value is a Codec; anything else fails the cast.
     */
    public final String describeEntry(Object entry) {
        Map.Entry<? extends KeyType<?>, ? extends Codec<?>> item =
                (Map.Entry<? extends KeyType<?>, ? extends Codec<?>>) entry;
        String s = item.getValue().getDescriptor().getSerialName();
        return s;
    }


    /**
     * Each call returns a fresh iterator over the stored collection, retyped without a check.
     */
    public final
    Iterator<Map.Entry<? extends KeyType<Object>, ? extends Codec<Object>>> iterateEntries() {
        return this.entries.iterator();
    }


}
