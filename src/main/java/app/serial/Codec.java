package app.serial;

import descriptors.Descriptor;

/**
 * Both parents declare getDescriptor, so one implementation satisfies both.
 */
public interface Codec<T> extends Serializer<T>, Deserializer<T> {
    /**
     * The descriptor for the type of object serialized by this serializer - i.e. a supertype of T.
     */
    public Descriptor getDescriptor();
}
