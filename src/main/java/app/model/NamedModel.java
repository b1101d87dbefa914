/*
 * Adds a string name accessor to the named-type interface.
 */
package app.model;

import app.model.visibility.NamedType;

public interface NamedModel extends NamedType {
    public String getName();
}
