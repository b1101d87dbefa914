/*
 * Binds a Material chip to a callback and an item. setVariable stores either value, sets a dirty
 * bit and schedules a rebind. executeBindings attaches the click handler once and refreshes the
 * chip text. Clicks come back through the handler to onClick, which reaches the callback only when
 * both variables are present. Dirty bits are read and reset under the object's lock, so setters
 * and the rebind pass may run on different threads.
 */
package app.binding.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import app.binding.callback.ChipClickHandler;
import app.ui.binding.BindingItem;
import app.ui.binding.ResultCallback;

public final class ChipItemBinding extends ChipBindingBase implements ChipClickHandler.ChipClickCallback {
    // bit 0: callback, bit 1: item, bit 2: initial bind
    public long mDirtyFlags = -1L;
    @Nullable
    public final ChipClickHandler mboundView1;
    public ChipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The chip is the single slot of a one-slot array, found by its binding tag because no id
        // map is given.
        super(bindingComponent, root
            , (Chip) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.chip.setTag(null);
        setRootTag(root);
        // The handler holds this binding as its callback, so chip clicks are routed to onClick
        // below; it is created before invalidateAll so the first bind has a listener to attach.
        mboundView1 = new ChipClickHandler(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 12 are the only ones handled; any other id returns false and leaves the dirty
        // flags untouched.
        if (11 == variableId) {
            this.callback = (ResultCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.item = (BindingItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on the initial-bind pass, since the handler object never
        // changes.
        if ((dirtyFlags & 0x4) != 0) {
            this.chip.setOnClickListener(mboundView1);
        }
        // Mask 0x6 covers the item bit and the initial-bind bit, so a callback-only change (0x1 &
        // 0x6 = 0) skips the text update.
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.chip, null);
        }
    }

    @Override
    public final void onClick(int _internalCallbackSourceId , View view) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // item
        BindingItem item = this.item;
        // callback
        ResultCallback callback = this.callback;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Both checks must pass, so a click before item or callback is set does nothing; the item
        // itself is not passed to the callback.
        itemJavaLangObjectNull = (item) != (null);
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {
                callback.onChipClicked();
            }
        }
    }
}
