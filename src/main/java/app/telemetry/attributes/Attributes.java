package app.telemetry.attributes;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * An arbitrary {@link AttributeKey}/value pair set attached to App Instrumentation.
 */
public interface Attributes {

    /**
     * Returns if there are no attributes.
     */
    boolean isEmpty();

    /**
     * Calls the consumer with each key and its value, once per pair.
     */
    void forEach(BiConsumer<? super AttributeKey<?>, ? super Object> payload);

    /**
     * Returns the number of attributes in this.
     */
    int size();

    /**
     * Returns the attributes as a map.
     */
    Map<AttributeKey<?>, Object> asMap();
}
