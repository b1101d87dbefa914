/*
 * Binds the all-apps button layout: it finds the root ConstraintLayout and the MaterialButton,
 * attaches one click listener, and on click passes the view to the AllAppsCallbacks held in
 * mItemData. setVariable stores the callbacks and position in SelectionBinding fields and sets a
 * dirty bit for each. executeBindings acts only on the full-invalidate bit, because the click
 * handler reads the current fields at click time instead of copying them into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.allapps2.AllAppsCallbacks;
import app.click.IndexedClickListener;

public final class AllAppsButtonBinding extends SelectionBinding implements IndexedClickListener.ClickCallback
{
    /**
     * Dirty bits: 0x1 item callbacks (id 11), 0x2 position (id 13), 0x4 full invalidate. The -1
     * start value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialButton allAppsButton;
    @Nullable
    public final IndexedClickListener mCallback8;

    public AllAppsButtonBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    private AllAppsButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        // Slot 0 of the mapped array is the root and slot 1 is the button; mapBindings was asked
        // for exactly these 2 slots.
        this.allAppsButton = (MaterialButton)mapBindings[1];
        this.allAppsButton.setTag((Object)null);
        this.setRootTag(view);
        // Index 1 is this binding's only listener, so onItemClick ignores the index it receives.
        this.mCallback8 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The flags are read and cleared under the lock, so a setVariable on another thread either
        // lands in this pass or stays pending for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidate attaches the listener. For example, after setVariable(11, cb) the
        // flags are 0x1, this test fails, and the listener attached earlier simply sees the new
        // callbacks on the next click.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.allAppsButton.setOnClickListener(this.mCallback8);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final AllAppsCallbacks mCallbacks = super.mItemData;
        final Integer mItemId = super.mPosition;
        // With no callbacks set, the click is dropped.
        if (mCallbacks != null) {
            ViewDataBinding.safeUnbox(mItemId);
            mCallbacks.onSearchResultLaunched(view, "all_apps_button");
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        if (11 == n) {
            super.mItemData = (AllAppsCallbacks)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }
        // Any id other than 11 or 13 leaves the fields untouched and returns false.
        boolean b = false;
        if (13 == n) {
            super.mPosition = (Integer)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(13);
            super.requestRebind();
            b = true;
        }
        return b;
    }
}
