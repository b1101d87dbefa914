package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.StringItem;

/**
 * Exposes no views. The item is its only bindable input.
 */
public abstract class SettingItemBinding extends ViewDataBinding {

    @Bindable
    public StringItem item;

    public SettingItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
