/*
 * Binds a tappable icon button: the root FrameLayout gets one click listener, and a click runs
 * perform() on the ActionModel set as variable 8. The icon and text views are located by id
 * through sViewsWithIds. Setting the model only records it and marks a dirty bit, because the
 * model is read again on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

import app.click.IndexedClickListener;
import app.home.ActionModel;

public final class IconButtonBinding extends BindableViewModelBinding implements IndexedClickListener.ClickCallback
{
    /**
     * Maps view ids to slots in the mapBindings array: icon to 1 and text to 2. Slot 0 is the root
     * and has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 view model, 0x2 full invalidate. invalidateAll in the constructor turns the
     * -1 start value into 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @Nullable
    public final IndexedClickListener mCallback9;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.icon, 1);
        IconButtonBinding.sViewsWithIds.put(R.id.text, 2);
    }

    public IconButtonBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View[] array) {
        this(dataBindingComponent, array, ViewDataBinding.mapBindings(dataBindingComponent, array, 3, null, IconButtonBinding.sViewsWithIds));
    }

    private IconButtonBinding(final DataBindingComponent dataBindingComponent, final View[] array, final Object[] mapBindings) {
        super(dataBindingComponent, array[0]);
        final ImageView icon = (ImageView)mapBindings[1];
        final TextView text = (TextView)mapBindings[2];
        this.mboundView0 = (FrameLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(array);
        // Index 1 identifies this binding's only listener; onItemClick does not check it.
        this.mCallback9 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full invalidate attaches the listener, so changing the model (bit 0x1) causes no
        // view work.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback9);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final ActionModel mViewModel = super.mViewModel;
        // A click with no model set does nothing.
        if (mViewModel != null) {
            mViewModel.perform();
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 8 is accepted; any other id returns false and leaves mViewModel unchanged.
        boolean b = false;
        if (8 == n) {
            super.mViewModel = (ActionModel)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            b = true;
        }
        return b;
    }
}
