/*
 * Declares a runtime annotation for types and type uses that names the Codec class used to
 * serialize them.
 */
package app.serial;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface SerializeWith {
    // When no class is given, the value is Codec.class itself.
    public Class<? extends Codec> with() default Codec.class;
}
