/*
 * Joins a model's interface view and its source view into one type and adds no members of its own.
 */
package app.model;

import app.model.visibility.ModelInterface;

public interface ModelBase extends ModelInterface, ModelSource {

}
