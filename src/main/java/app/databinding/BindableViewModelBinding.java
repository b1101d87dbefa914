/*
 * Abstract binding whose one variable is an ActionModel held in mViewModel; subclasses such as
 * IconButtonBinding run it on click.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.ActionModel;

public abstract class BindableViewModelBinding extends ViewDataBinding {
    @Bindable
    public ActionModel mViewModel;
    
    public BindableViewModelBinding(final Object o, final View view) {
        super(o, view, 0);
    }
}
