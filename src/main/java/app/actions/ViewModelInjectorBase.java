package app.actions;

import app.component.ComponentMarker;
import viewmodel.ViewModelBuilder;

/**
 * Base for the view-model entry point and component marker.
 */
public abstract class ViewModelInjectorBase implements ViewModelBuilder.ViewModelEntryPoint, ComponentMarker {
}
