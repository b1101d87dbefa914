/*
 * Binds a layout that has several top-level roots: an image, a text view, and a second image that
 * the parent class keeps as searchVoice. It has no variables, so after untagging the views it
 * schedules one pass that writes nothing into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageTextBinding extends SingleImageBinding  {

    public ImageTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots across all roots: an ImageView at 0, a TextView at 1, and the ImageView kept
        // as searchVoice at 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the root view for the parent class, while setRootTag below tags
        // every root so the binding can be found from any of them.
        super(bindingComponent, roots[0]
            , (android.widget.ImageView) bindings[2]
            );
        ((android.widget.ImageView) bindings[0]).setTag(null);
        ((android.widget.TextView) bindings[1]).setTag(null);
        this.searchVoice.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings clears without doing any
                // other work.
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
