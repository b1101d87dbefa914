/*
 * Component interface with one method that performs the main screen's injection.
 */
package app.weather.items;

public interface MainComponent {
    void injectMain ();
}
