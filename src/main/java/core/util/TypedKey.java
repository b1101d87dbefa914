/*
 * Key pairing a nonzero int type code with a string name, as a bh.d. Equality requires
 * TypeCodes.equal on the types and equal key strings. The hash is computed once in the constructor
 * and returned as is. toString shows only the key, so keys of different types print identically.
 */
package core.util;

import types.TypeCodes;

public final class TypedKey<T> implements bh.d<T> {
    public final int type;
    public final String key;
    public final int hash;

    public TypedKey(int type, String key) {
        // A type of 0 is rejected as if it were null.
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.key = key;
        if (type == 0) {
            throw null;
        }
        // key.hashCode makes a null key throw NullPointerException during construction.
        this.hash = (((type - 1) ^ 0xf4243) * 1000003) ^ key.hashCode();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TypedKey) {
            TypedKey that = (TypedKey) o;
            boolean isSameType = TypeCodes.equal(this.type, that.type);
            return isSameType && this.key.equals(that.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return key;
    }
}
