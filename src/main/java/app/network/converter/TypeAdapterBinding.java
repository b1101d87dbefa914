/*
 * Runtime method annotation pairing a type with the adapter class used for it, readable through
 * reflection.
 */
package app.network.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TypeAdapterBinding {
    Class<?> type();

    Class<?> typeAdapter();
}
