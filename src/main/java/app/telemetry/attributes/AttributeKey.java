package app.telemetry.attributes;

import core.util.TypedKey;

/**
 * App instruments' attribute key interface.
 *
 * @param <T> the key type.
 */


public interface AttributeKey<T> {

    // Creates a key with type code 1 and the given name; null becomes an empty name.
    static TypedKey fromString(String key) {
        if (key == null || key.isEmpty())
            key = "";
        // The builder's put ignores keys with empty names, so they never reach a built set.
        return new TypedKey<>(1 , key);
    }

    // The attribute name. Empty string for invalid keys.
    String getKey();
} // AttributeKey
