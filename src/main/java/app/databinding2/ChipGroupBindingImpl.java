/*
 * Captures a HorizontalScrollView root and the ChipGroup inside it, and accepts a listener and a
 * CategoryChipsItem as variables. Neither variable raises a dirty bit or touches a view, so
 * executeBindings only clears the flags and the chip group is not filled here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;

import easy.launcher.cpa.R;

import app.domain.CombinedFragmentListener;

import app.cpa.ui.CategoryChipsItem;

public final class ChipGroupBindingImpl extends ChipGroupBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // mapBindings places the view with this id in slot 1 of two; slot 0 is the scroll view
        // root.
        viewIds.put(R.id.chip_group, 1);
    }

    public ChipGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ChipGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ChipGroup) objects[1]);
        ((HorizontalScrollView) objects[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is set on each full refresh, and executeBindings clears it without reading it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int dif) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 stores the listener without raising a bit, notifying or requesting a rebind. Any
        // id other than 11 or 12 returns false.
        if (11 == variableId) {
            viewModel = (CombinedFragmentListener) variable;
        } else if (12 != variableId) {
            return false;
        } else {
            // the value is only type-checked, not stored
            CategoryChipsItem cc = (CategoryChipsItem) variable;
        }
        return true;
    }
}
