/*
 * Concrete binding for a layout with no variables: the eight mapBindings slots are filled by the
 * ids in viewIdIndex, plus a ConstraintLayout in slot 0. Slots 5, 6, 7 and 2 become the positive
 * button, negative button, check box and container. Slots 1, 3 and 4 are cast to an image view and
 * two text views that are kept only as constructor locals. executeBindings only clears the dirty
 * flags, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.R;

public final class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    /**
     * Every id listed must resolve to a view of the type its slot is cast to in the private
     * constructor, or construction fails with a ClassCastException.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // ids of views that have no bindings, mapped to their binding index
    static {
        viewIdIndex.put(R.id.icon, 1);
        viewIdIndex.put(2131427718, 2);
        viewIdIndex.put(R.id.title, 3);
        viewIdIndex.put(R.id.message, 4);
        viewIdIndex.put(2131427636, 5);
        viewIdIndex.put(2131427637, 6);
        viewIdIndex.put(2131427660, 7);
    }

    public DialogButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }
    private DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        android.widget.ImageView iconView = (android.widget.ImageView) bindings[1];
        android.widget.TextView messageView = (android.widget.TextView) bindings[4];
        android.widget.TextView titleView = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared and nothing else happens, since no view here depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
