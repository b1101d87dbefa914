/*
 * Maps a constraint layout holding an empty-state icon and text, and accepts three variables
 * without binding any of them to views. invalidateAll sets a dirty bit that executeBindings only
 * clears.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.SearchLayoutProvider;
import app.search.SearchListener;

public final class ConstraintItemBinding extends ConstraintBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon and text fill slots 1 and 2 of the three-slot array; slot 0, the root, comes from
        // its binding tag.
        sViewsWithIds.put(R.id.empty_icon, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
    }
    public long mDirtyFlags = -1L;

    public ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        // the mapped child views are only type-checked, nothing is bound to them
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 11, 13 and 12 return true; any other id returns false.
        boolean variableSet = true;
        // The model is stored, but no dirty bit is set and no rebind is requested.
        if (11 == variableId) {
            this.model = (SearchListener) variable;
        }
        else if (13 == variableId) {
            // Ids 13 and 12 are only cast, so a value of the wrong type throws ClassCastException;
            // the values themselves are dropped.
            Integer count = (Integer) variable;
        }
        else if (12 == variableId) {
            SearchLayoutProvider provider = (SearchLayoutProvider) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, the pass only resets the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
