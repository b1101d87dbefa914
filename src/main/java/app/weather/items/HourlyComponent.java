/*
 * Component interface with one method that performs the hourly screen's injection.
 */
package app.weather.items;

public interface HourlyComponent {
    void injectHourly ();
}
