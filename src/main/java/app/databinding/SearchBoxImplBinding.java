/*
 * Connects an ActionCallback to the search EditText so that each text change runs the callback.
 * setVariable with id 5 stores the callback and marks it dirty. executeBindings then installs a
 * SearchTextWatcher that holds the callback, or installs no watcher when the callback is null. The
 * watcher object is created once and reused, and only its callback is swapped.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.allapps.ActionCallback;

public final class SearchBoxImplBinding extends SearchBoxBinding  {
    /**
     * Created on the first bind with a non-null callback and kept for later binds.
     */
    public SearchTextWatcher textWatcher;
    /**
     * Bit 0x1 is a new callback and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SearchBoxImplBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View[] root) {
        // Two slots: 0 is the root LinearLayout and 1 the input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private SearchBoxImplBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View[] root, Object[] bindings) {
        super(bindingComponent, root[0], (EditText) bindings[1]);
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallback searchModel = this.searchModel;
        // 0x3 means a callback change or an invalidation.
        long searchModelChanged = dirtyFlags & 0x3L;
        SearchTextWatcher textWatcher;

        if (searchModelChanged != 0 && searchModel != null) {
            textWatcher = this.textWatcher;
            if (textWatcher == null) {
                textWatcher = new SearchTextWatcher();
                this.textWatcher = textWatcher;
            }
            // Because one watcher is reused, only its callback field changes between binds.
            textWatcher.viewModel = searchModel;
        } else {
            // A null callback gives a null watcher, so setTextWatcher removes the existing
            // listener and installs none.
            textWatcher = null;
        }
        if (searchModelChanged != 0) {
            // The before and after callbacks stay null, so only on-change events are connected.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, textWatcher, null, null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any id other than 5 returns false and leaves the callback unchanged.
        if (5 == variableId) {
            this.searchModel = (ActionCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes each text change on to viewModel and ignores the text and range. executeBindings sets
     * viewModel before it installs the watcher.
     */
    public static final class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public ActionCallback viewModel;

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.execute();
        }
    }
}
