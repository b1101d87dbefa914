/*
 * mapBindings sorts the views into five slots: a LinearLayout in slot 0 and four views found by id
 * through viewIdIndex. The private constructor casts those slots to the superclass fields, clears
 * slot 0's tag, tags the root with the binding and marks it dirty. There are no variables, so
 * executeBindings only resets the dirty flags and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.R;

public final class IconTitleBindingImpl extends IconTitleBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // ids of views that have no bindings, mapped to their binding index
    static {
        // The slot numbers decide each view's field: 1 is the avatar, 2 the title, 3 the second
        // line (text2) and 4 the close button.
        viewIdIndex.put(R.id.edit_query, 1);
        viewIdIndex.put(android.R.id.text1, 2);
        viewIdIndex.put(android.R.id.text2, 3);
        viewIdIndex.put(android.R.id.closeButton, 4);
    }

    public IconTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 5 must be one more than the highest slot in viewIdIndex, since the returned
        // array is indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }
    private IconTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this the flags hold only 0x1, so hasPendingBindings returns true until the
        // scheduled rebind runs executeBindings.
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
            // Reading and clearing happen together under the lock. A flag that another thread sets
            // is therefore either seen here or kept for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
