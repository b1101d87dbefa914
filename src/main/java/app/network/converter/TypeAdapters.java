/*
 * Runtime method annotation grouping several TypeAdapterBinding pairs; when none are given the
 * array defaults to empty.
 */
package app.network.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TypeAdapters {
    TypeAdapterBinding[] typeAdapters() default {};
}
