/*
 * Runtime-retained annotation carrying an array of vCard versions, readable by reflection.
 */
package app.vcard.model;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VersionedContainer {
    VCardVersion[] value();
}
