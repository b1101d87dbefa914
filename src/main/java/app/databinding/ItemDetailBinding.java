/*
 * Abstract base for a layout with no exposed child views, bindable only through its
 * SpacedDividerItem variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.SpacedDividerItem;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @Bindable
    public SpacedDividerItem mItem;

    public ItemDetailBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
