/*
 * Abstract binding for a chip row that exposes its ChipGroup and one bindable listener field. The
 * generated subclass stores that field but maps nothing to views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.domain.CombinedFragmentListener;

public abstract class ChipGroupBinding extends ViewDataBinding {
    @Bindable
    public CombinedFragmentListener viewModel;
    @NonNull
    public final ChipGroup chipGroup;

    public ChipGroupBinding(Object o, View view, ChipGroup chipGroup) {
        super(o, view, 0);
        this.chipGroup = chipGroup;
    }
}
