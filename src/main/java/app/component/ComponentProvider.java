package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Supplies the object this component exposes; the implementing fragments below return the value
 * from componentManager.generatedComponent(), which callers cast to an injector interface. It is
 * Hilt's GeneratedComponentManager, which the Hilt managers look for on the application, the host
 * activity and the parent fragment.
 */
public interface ComponentProvider<T> extends GeneratedComponentManager<T> {
  T generatedComponent();
}
