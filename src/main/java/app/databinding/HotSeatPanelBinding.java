/*
 * Concrete hot seat binding built from an array of root views. It finds six HotSeatButtonView
 * slots and passes them to AbstractHotSeatBinding in an order that differs from the bindings
 * array. There are no variables, so executeBindings only clears the dirty flag and setVariable
 * returns true for any id without storing anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import easy.launcher.workspace.widget.hotseat.HotSeatButtonView;

public final class HotSeatPanelBinding extends AbstractHotSeatBinding  {
    public long mDirtyFlags = -1L;

    public HotSeatPanelBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View[] root) {
        // Six slots and no id map. Only root[0] becomes the base root, while setRootTag receives
        // the whole array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private HotSeatPanelBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View[] root, Object[] bindings) {
        // The mapping is: bindings[0] goes to slotSix, [1] to slotTwo, [2] to slotOne, [3] to
        // slotThree, [4] to slotFour and [5] to slotFive.
        super(bindingComponent, root[0], (HotSeatButtonView) bindings[4], (HotSeatButtonView) bindings[5], (HotSeatButtonView) bindings[0], (HotSeatButtonView) bindings[2], (HotSeatButtonView) bindings[1], (HotSeatButtonView) bindings[3]);
        this.slotFour.setTag(null);
        this.slotFive.setTag(null);
        this.slotSix.setTag(null);
        this.slotOne.setTag(null);
        this.slotTwo.setTag(null);
        this.slotThree.setTag(null);
        // Tags every view in the root array with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
