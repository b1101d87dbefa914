/*
 * Read-only Map over a list of alternating keys and values. Lookups scan the even indices linearly
 * using the key's equals, so get and containsKey cost grows with the number of pairs. The entry,
 * key and value views are new objects on every call. All of them extend ArraySetBase, which walks
 * key positions in steps of two and asks each subclass's elementAt for the element. Every mutator,
 * on the map, its views or their iterator, throws UnsupportedOperationException.
 */
package core.util;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Read-only map backed by a flat list of alternating keys and values.
 *
 * @param <K> the type of keys
 * @param <V> the type of value
 */
public final class ReadOnlyArrayMap<K, V> extends AbstractMap<K, V> {

    /**
     * Raw list index where iteration starts. Keys sit at even indices and values at the following
     * odd ones.
     */
    public static final int BASE_INDEX = 0;

    /**
     * The entries in this map, key and value next to each other:
     * <code>k0,v0,k1,v1,k2,v2,...</code>
     */
    public final List<Object> array;
    /**
     * Computed once by integer division, so a list of 6 elements gives 3 pairs.
     */
    public final int size;

    /**
     * @param jArray alternating keys and values that back the map
     */
    public ReadOnlyArrayMap(List<Object> jArray) {
        // The list is stored as given, not copied, so writes through the backing list show up in
        // this map.
        array = jArray;
        size = jArray.size() / 2;
    }

    /**
     * Return the index that matches the given key, or -1.
     */
    public int indexOfKey(Object jKey) {
        // The first match wins, so with duplicate keys any later pair is invisible to get and
        // containsKey. The result is a list index, not a pair number: the second pair's key
        // returns 2. jKey must be non-null, and both map callers check that first.
        for (int i = 0; i < array.size(); i += 2) {
            @SuppressWarnings("unchecked")
            K candidate = (K) array.get(i);
            if (jKey.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Return the value for the given array index.
     */
    public V valueAt(int jIndex) {
        // Takes a raw list index, so callers pass a key's index plus 1.
        @SuppressWarnings("unchecked")
        V object = (V) array.get(jIndex);
        return object;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // A new view is created on each call, but every view reads the same backing list.
        return new EntrySet();
    }

    @Override
    public Set<K> keySet() {
        return new KeySet();
    }

    @Override
    public Collection<V> values() {
        return new ValueCollection();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        // Answers false unconditionally. ArrayMapBase.asMap only builds this class for non-empty
        // lists and returns Collections.emptyMap otherwise.
        return false;
    }

    @Override
    public boolean containsKey(Object jKey) {
        // Null keys are reported as absent, even if the list stores one.
        if (jKey == null) { return false; }
        return indexOfKey(jKey) != -1;
    }

    @Override
    public boolean containsValue(Object jValue) {
        // Each stored value's equals is called, so a null argument yields false.
        for (int i = 0; i < array.size(); i += 2) {
            V value = valueAt(i + 1);
            if (value.equals(jValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public V get(Object jKey) {
        // A null result means either a null key or a missing key; the two cases cannot be told
        // apart through get.
        if (jKey == null) { return null; }
        int index = indexOfKey(jKey);
        return index == -1 ? null : valueAt(index + 1);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ReadOnlyArrayMap{");
        // For the list a,1,b,2 this builds ReadOnlyArrayMap{a=1,b=2} once the trailing comma is
        // cut.
        for (int i = 0; i < array.size(); i += 2) {
            builder.append(array.get(i));
            builder.append('=');
            builder.append(valueAt(i + 1));
            builder.append(',');
        }
        // Remove the last comma
        builder.setLength(builder.length() - 1);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Inner class shared by the three views, reading the enclosing map's list. Subclasses map a
     * key's list index to their element and supply contains. The mutators here throw.
     */
    public abstract class ArraySetBase<E> implements Set<E> {

        public abstract E elementAt(int index);

        @Override
        public Iterator<E> iterator() {
            return new ElementIterator();
        }

        @Override
        public int size() {
            // Size and emptiness come from the enclosing map, so every view reports the same pair
            // count.
            return ReadOnlyArrayMap.this.size();
        }

        @Override
        public Object[] toArray() {
            final Object[] resultArray = new Object[size()];
            // i moves through key positions in the list while j counts output slots. For example,
            // i = 4 fills j = 2.
            for (int i = 0, j = 0; i < array.size(); i += 2, j++) {
                resultArray[j] = elementAt(i);
            }
            return resultArray;
        }

        @Override
        public <T> T[] toArray(T[] jArray) {
            // The caller's array is reused when it is large enough. Otherwise a new array of the
            // same component type and exact size is allocated.
            @SuppressWarnings("unchecked")
            T[] result = (jArray.length >= size()) ? jArray : (T[]) Array.newInstance(
                    jArray.getClass().getComponentType(), size());
            for (int i = 0, j = 0; i < array.size(); i += 2, j++) {
                @SuppressWarnings("unchecked")
                T value = (T) elementAt(i);
                result[j] = value;
            }
            return result;
        }

        @Override
        public boolean containsAll(Collection<?> jCollection) {
            // A null collection gives false rather than throwing, and an empty one is trivially
            // contained.
            if (jCollection == null) { return false; }
            if (jCollection.isEmpty()) { return true; }
            for (Object object : jCollection) {
                if (!contains(object)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return ReadOnlyArrayMap.this.isEmpty();
        }

        @Override
        public boolean add(E jObject) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends E> jCollection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection<?> jCollection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection<?> jCollection) {
            throw new UnsupportedOperationException();
        }

        public final class ElementIterator implements Iterator<E> {

            /**
             * Holds the list index of the next key, not a pair number.
             */
            public int position = BASE_INDEX;

            @Override
            public boolean hasNext() {
                return position < array.size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                E element = elementAt(position);
                // Stepping by 2 skips the value slot that belongs to the key just read.
                position += 2;
                return element;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final class EntrySet extends ArraySetBase<Entry<K, V>> {

        @Override
        public Entry<K, V> elementAt(int index) {
            @SuppressWarnings("unchecked")
            K key = (K) array.get(index);
            V value = valueAt(index + 1);
            // Each call builds a new SimpleImmutableEntry, so setValue on it throws.
            return new SimpleImmutableEntry<>(key, value);
        }

        @Override
        public boolean contains(Object jObject) {
            if (jObject instanceof Entry) {
                Entry<?, ?> entry = (Entry<?, ?>) jObject;
                // Entries with a null key never match. The stored value's equals decides the value
                // match.
                if (entry.getKey() != null) {
                    int index = indexOfKey(entry.getKey());
                    if (index == -1) {
                        return false;
                    }
                    V value = valueAt(index + 1);
                    return value.equals(entry.getValue());
                }
            }
            return false;
        }
    }

    public final class KeySet extends ArraySetBase<K> {

        @Override
        public K elementAt(int index) {
            @SuppressWarnings("unchecked")
            K key = (K) array.get(index);
            return key;
        }

        @Override
        public boolean contains(Object jObject) {
            // Defers to the map, so a null key gives false here too.
            return containsKey(jObject);
        }
    }

    public final class ValueCollection extends ArraySetBase<V> {

        @Override
        public V elementAt(int index) {
            return valueAt(index + 1);
        }

        @Override
        public boolean contains(Object jObject) {
            // Defers to the map's linear value scan.
            return containsValue(jObject);
        }
    }


    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V put(K jKey, V jValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> jMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object jObject) {
        throw new UnsupportedOperationException();
    }
}
