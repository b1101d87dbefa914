/*
 * Exposes a model's source reference, name, option set and field list, on top of the content and
 * marker interfaces it extends.
 */
package app.model;

import app.model.visibility.ModelContent;
import app.model.visibility.ModelMarker;
import meta.OptionSet;
import meta.SourceRef;
import scope.FieldList;

public interface ModelSource extends ModelContent, ModelMarker {
    public SourceRef getSource();

    public NamedModel getNamed();

    public OptionSet getOptions();

    public FieldList getFields();

}
