/*
 * Abstract base that holds a single bindable AllAppsCallbacks view model, with no views and no
 * observed fields.
 */
package app.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding  {

    // variables
    @Bindable
    public app.allapps2.AllAppsCallbacks mViewModel;

    public ContentBinding(Object _bindingComponent, android.view.View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

}
