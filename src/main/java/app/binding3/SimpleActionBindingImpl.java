/*
 * Concrete binding for a one-label action row. setVariable stores the item (bit 0x1), position
 * (0x2) or listener (0x4) and requests a rebind; invalidateAll sets 0x8. executeBindings takes and
 * clears the bits under the lock, attaches the click listener to the container on a full rebind
 * and updates the label when the listener or full bit is set. Container taps come back through
 * onItemClick.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;
import news.ClickHandler;
import news.ItemSelectionHandler;

public final class SimpleActionBindingImpl extends SimpleActionBinding implements IndexedClickListener.ClickCallback {

    /**
     * Guarded by this object's lock; invalidateAll in the constructor sets it to 0x8 before the
     * first pass.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @Nullable
    public final IndexedClickListener clickCallback;

    public SimpleActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged slots: 0 is the container and 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.setRootTag(root);
        // Source id 1 marks a container tap.
        this.clickCallback = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The variables are read at tap time, and the tap is forwarded only when both item and
        // listener are set; the item's onClick receives the tapped view.
        ClickHandler item = mItem;
        Integer position = mPosition;
        ItemSelectionHandler listener = mListener;
        if (item != null && listener != null) {
            ViewDataBinding.safeUnbox(position);
            item.onClick(callbackArg_0, null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0xc keeps the listener bit (0x4) and the full bit (0x8); a position-only change gives
        // 0x2 & 0xc = 0 and leaves the label untouched.
        long dirtyFlagsMasked = dirtyFlags & 0xcL;
        // The click listener object is fixed, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.container.setOnClickListener(this.clickCallback);
        }
        if (dirtyFlagsMasked != 0L) {
            TextViewBindingAdapter.setText(this.label, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, which covers both the listener and the label in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 sets the item, 13 the position and 12 the listener; any other id returns false and
        // leaves the state unchanged.
        if (11 == variableId) {
            this.mItem = (ClickHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (13 == variableId) {
            this.mPosition = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else {
            if (12 != variableId) {
                return false;
            }
            this.mListener = (ItemSelectionHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        return true;
    }
}
