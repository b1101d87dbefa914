package app.serial;

import descriptors.Descriptor;
import encoding.Reader2;

/**
 * Read side of a codec; unlike Serializer, it declares no checked exception.
 */
public interface Deserializer<T> {

    /**
     * The descriptor for the type of object serialized by this codec - i.e. type T.
     */
    public Descriptor getDescriptor();

    /**
     * Deserialize an object of type T from the supplied reader.
     */
     T deserialize(Reader2 reader);
}
