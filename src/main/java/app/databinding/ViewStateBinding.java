/*
 * Abstract binding that carries one bindable IntentItem, viewState, for subclasses to bind into
 * their views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.items.IntentItem;

public abstract class ViewStateBinding extends ViewDataBinding {
    @Bindable
    public IntentItem viewState;
    
    public ViewStateBinding(final Object o, final View view) {
        super(o, view, 0);
    }
}
