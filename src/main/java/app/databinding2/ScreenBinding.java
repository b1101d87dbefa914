/*
 * Abstract binding with no captured views; its only bindable input is a CpaOfferDetailsItem.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cpa.ui.CpaOfferDetailsItem;

public abstract class ScreenBinding extends ViewDataBinding {
    @Bindable
    public CpaOfferDetailsItem viewModel;

    public ScreenBinding(Object o, View view) {
        super(o, view, 0);
    }
}
