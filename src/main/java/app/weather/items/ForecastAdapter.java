/*
 * List binding adapter for forecast layout items that passes null to its base constructor.
 */
package app.weather.items;

import app.binding.ListBindingAdapter;

import ui.items.LayoutItem;

public final class ForecastAdapter extends ListBindingAdapter<LayoutItem> {
    public ForecastAdapter () {
        super(null);
    }
}
