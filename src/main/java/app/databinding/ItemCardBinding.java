/*
 * Binds a card that shows an icon and title from a PopupItem and forwards card clicks to a
 * ViewBinder. setVariable stores the three variables in ThemeItemBinding fields and marks one
 * dirty bit for each. executeBindings refreshes the icon and title when the PopupItem changed or
 * everything was invalidated, and attaches the click listener only on a full invalidate. On click,
 * the ViewBinder receives the clicked view together with the current PopupItem.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.click.IndexedClickListener;
import app.popup.SuggestionPopup.PopupItem;
import app.popup.ViewBinder;

public final class ItemCardBinding extends ThemeItemBinding implements IndexedClickListener.ClickCallback
{
    /**
     * Dirty bits: 0x1 themeInfo (id 11), 0x2 iconRes (id 13), 0x4 colorScheme (id 12), 0x8 full
     * invalidate.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView mboundView0;
    @Nullable
    public final IndexedClickListener mCallback6;

    public ItemCardBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (IncludedLayouts)null, (SparseIntArray)null));
    }

    private ItemCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Slot 1 becomes iconView and slot 2 titleView in the parent; slot 0 is the card root.
        super(dataBindingComponent, view, (ImageView)mapBindings[1], (TextView)mapBindings[2]);
        super.iconView.setTag((Object)null);
        super.titleView.setTag((Object)null);
        (this.mboundView0 = (MaterialCardView)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.mCallback6 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PopupItem colorScheme = super.colorScheme;
        // 0xC selects the PopupItem bit and the full-invalidate bit. For example, flags 0x4 give n
        // = 4, so the views update but no listener is attached; flags 0x1 give n = 0, so the views
        // keep their content.
        final long n = 0xCL & mDirtyFlags;
        Drawable icon = null;
        String title = null;
        // A null PopupItem leaves icon and title null, so the views are cleared below instead of
        // keeping old values.
        if (n != 0L && colorScheme != null) {
            icon = colorScheme.getIcon();
            title = colorScheme.getTitle();
        }
        if (n != 0L) {
            ImageViewBindingAdapter.setImageDrawable(super.iconView, icon);
            TextViewBindingAdapter.setText(super.titleView, title);
        }
        // The listener is attached once per full invalidate; it reads themeInfo and colorScheme at
        // click time, so changing them needs no reattach.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback6);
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
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final ViewBinder mThemeInfo = super.themeInfo;
        final Integer mIconRes = super.iconRes;
        final PopupItem mColorScheme = super.colorScheme;
        // Without a ViewBinder, the click is ignored.
        if (mThemeInfo != null) {
            ViewDataBinding.safeUnbox(mIconRes);
            mThemeInfo.bindView(view, mColorScheme);
        }
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Ids 11, 13 and 12 are accepted. Each stores its value, sets its bit and schedules a
        // rebind; any other id returns false.
        if (11 == n) {
            super.themeInfo = (ViewBinder)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }
        if (13 == n) {
            super.iconRes = (Integer)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        boolean b = false;
        if (12 == n) {
            super.colorScheme = (PopupItem)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(12);
            super.requestRebind();
            b = true;
        }
        return b;
    }
}
