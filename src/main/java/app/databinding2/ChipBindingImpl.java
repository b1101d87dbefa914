/*
 * Binds a single-Chip layout that has no inputs, so rebinding only clears the dirty state.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;

public final class ChipBindingImpl extends ChipBinding {
    public long dirtyFlags = -1;

    public ChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the one-slot array holds the root view, and it is cast to Chip, so the
        // layout's root must be a Chip.
        super(bindingComponent, root, (Chip) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.chip.setTag(null);
        this.setRootTag(root);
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object observable, int dif) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and discards the value, since there is nothing to bind.
        return true;
    }
}
