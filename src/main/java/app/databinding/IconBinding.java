/*
 * Abstract base that keeps one ImageView and a bindable IntentItem2 model; the view is supplied by
 * a subclass through the constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    // variables
    @Bindable
    public app.weather.items.IntentItem2 model;

    public IconBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

}
