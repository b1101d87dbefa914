package app.serial;

import descriptors.Descriptor;
import encoding.Writer;

import java.io.IOException;

/**
 * Write side of a codec; failures from the writer surface as IOException.
 */
public interface Serializer<T> {
    /**
     * The descriptor for the type of object serialized by this serializer - i.e. a supertype of T.
     */
    public Descriptor getDescriptor();

    /**
     * Serialize the supplied object to the supplied writer.
     */
    void serialize(Writer writer, T value) throws IOException;

}
