/*
 * Item callbacks for the location list, one for selecting and one for deleting a ListItem.
 */
package app.weather.items;

import easy.launcher.weather.ListItem;

import app.binding.ItemCallbacks;

public interface WeatherListener extends ItemCallbacks {
    void onLocationSelected (ListItem item);

    void onLocationDeleted (ListItem item);
}
