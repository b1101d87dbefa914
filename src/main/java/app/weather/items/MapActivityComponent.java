/*
 * Component interface with one method that performs the map screen's injection.
 */
package app.weather.items;

public interface MapActivityComponent {
    void injectMap ();
}
