/*
 * Abstract base for a layout with no referenced views, holding two bindable values, an
 * AllAppsCallbacks and a position, for a subclass to apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.allapps2.AllAppsCallbacks;

public abstract class SelectionBinding extends ViewDataBinding {

    @Bindable
    public AllAppsCallbacks mItemData;

    @Bindable
    public Integer mPosition;

    public SelectionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
