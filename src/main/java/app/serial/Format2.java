package app.serial;

import java.io.IOException;

/**
 * Only write declares IOException; read returns the decoded value directly.
 */
public interface Format2 extends Describable {
    /**
     * Reads an object from the supplied string with the given deserializer.
     */
    <T> T read(final Deserializer<? extends T> deserializer, final String content);

    /**
     * Writes the given object to a string with the given serializer.
     */
    <T> String write(final Serializer<? super T> serializer, T value) throws IOException;


}
