/*
 * Abstract binding base with no view fields, holding a click handler as the item, a selection
 * handler as the listener and a position as bindable variables.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import news.ClickHandler;
import news.ItemSelectionHandler;

public abstract class SimpleActionBinding extends ViewDataBinding {

    @Bindable
    public ClickHandler mItem;
    @Bindable
    public ItemSelectionHandler mListener;
    @Bindable
    public Integer mPosition;

    public SimpleActionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
