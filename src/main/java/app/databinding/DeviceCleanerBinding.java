/*
 * Holds the device cleaner screen's views: memory and battery figures, the free-memory and
 * battery-info buttons, and the toolbar. The constructor only stores the views it receives and
 * passes 0 observable fields to the base. The binding has no variables, and nothing here writes to
 * these views, so filling them is done outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the device cleaner screen's binding: memory and battery figures, the two action buttons
 * and the toolbar. It has no variables.
 */
public abstract class DeviceCleanerBinding extends ViewDataBinding {
    @NonNull
    public final TextView availableMemoryV;

    @NonNull
    public final TextView batteryHealthV;

    @NonNull
    public final TextView batteryLevelV;

    @NonNull
    public final MaterialButton batteryInfoV;

    @NonNull
    public final TextView temperatureV;

    @NonNull
    public final TextView voltageV;

    @NonNull
    public final MaterialButton freeMemoryV;

    @NonNull
    public final MaterialToolbar optionsV;

    @NonNull
    public final TextView totalMemoryV;

    @NonNull
    public final TextView ramUsedV;

    /**
     * Parameters of the same type are matched only by position, so callers must keep this order.
     * Swapping temperatureV and voltageV would still compile and would show each figure in the
     * other's place.
     */
    public DeviceCleanerBinding(Object _bindingComponent, View _root, TextView availableMemoryV,
            TextView batteryHealthV, TextView batteryLevelV, MaterialButton batteryInfoV,
            TextView temperatureV, TextView voltageV, MaterialButton freeMemoryV,
            MaterialToolbar optionsV, TextView totalMemoryV, TextView ramUsedV) {
        // The 0 is the number of observable fields the base tracks, so no field listeners are
        // registered for this screen.
        super(_bindingComponent, _root, 0);
        this.availableMemoryV = availableMemoryV;
        this.batteryHealthV = batteryHealthV;
        this.batteryLevelV = batteryLevelV;
        this.batteryInfoV = batteryInfoV;
        this.temperatureV = temperatureV;
        this.voltageV = voltageV;
        this.freeMemoryV = freeMemoryV;
        this.optionsV = optionsV;
        this.totalMemoryV = totalMemoryV;
        this.ramUsedV = ramUsedV;
    }
}
