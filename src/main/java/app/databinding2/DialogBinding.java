/*
 * Abstract binding with no captured views. It holds three bindable inputs: a GooglePlayButtonItem,
 * a ButtonModel and a sort-order Integer.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cpa.ui.ButtonModel;
import app.cpa.ui.GooglePlayButtonItem;

public abstract class DialogBinding extends ViewDataBinding {
    @Bindable
    public GooglePlayButtonItem detail;
    @Bindable
    public ButtonModel viewModel;
    @Bindable
    public Integer sortOrder;

    public DialogBinding(Object o, View view) {
        super(o, view, 0);
    }
}
