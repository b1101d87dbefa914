package app.component;

/**
 * Supplies the object this component exposes; the implementing fragments below return the value
 * from componentManager.F(), which callers cast to an injector interface.
 */
public interface ComponentProvider<T> {
  T generatedComponent();
}
