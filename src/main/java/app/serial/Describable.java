/*
 * Lets a type report the type reference that describes it.
 */
package app.serial;

import modules.TypeRef;

public interface Describable {
    public TypeRef getDescriptor();
}
