/*
 * Binds an app bar that shows memory and battery readings. It finds its views by id, puts them
 * into twelve slots and hands them to the parent class; it has no variables of its own. The
 * constructor maps the view tree, clears the view tags and calls invalidateAll, so the first
 * rebind pass only clears the dirty flag, because executeBindings has nothing to write into the
 * views.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppBarBinding extends DeviceCleanerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. Slot 0 is taken by the root
        // CoordinatorLayout, so the table fills slots 1 through 11, and the public constructor
        // asks for 12 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.used_memory, 3);
        sViewsWithIds.put(R.id.total_memory, 4);
        sViewsWithIds.put(R.id.available_memory, 5);
        sViewsWithIds.put(R.id.free_memory, 6);
        sViewsWithIds.put(R.id.battery_level, 7);
        sViewsWithIds.put(R.id.battery_health, 8);
        sViewsWithIds.put(R.id.battery_voltage, 9);
        sViewsWithIds.put(R.id.battery_temperature, 10);
        sViewsWithIds.put(R.id.battery_saver, 11);
    }

    public AppBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the array using the id table. The
        // private constructor then reads the slots by index, so the slot numbers here must agree
        // with the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // the app bar is only type-checked, not kept
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; this replaces that with the single full-rebind
                // bit, and hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports as accepted although nothing is stored, since this layout binds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate for this layout.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
