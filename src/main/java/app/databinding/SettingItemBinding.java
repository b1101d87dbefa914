/*
 * Abstract binding that carries a single TitleItem bindable value and keeps no view fields of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.TitleItem;

public abstract class SettingItemBinding extends ViewDataBinding {

    @Bindable
    public TitleItem item;

    public SettingItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
