/*
 * Binds a recent-app row. The item's UI model supplies an icon bitmap and a label, and taps and
 * long presses on the row go to an ItemActionListener along with that UI model and the position.
 * setVariable stores the listener (bit 0x1), position (0x2) or item (0x4) and requests a rebind,
 * while invalidateAll sets 0x8. executeBindings redraws the icon and label only when the item or
 * everything changed, and attaches both click handlers on a full invalidation. Both callbacks read
 * the fields when the gesture happens, so listener and position changes need no redraw.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import app.click.IndexedClickListener;
import app.databinding.callback.LongClickHandler;
import app.recent.ItemActionListener;
import app.recent.MruEntryUiModel;
import app.recent.RecentAppItem;

public final class WallpaperItemBinding extends ImageTextBinding2 implements IndexedClickListener.ClickCallback, LongClickHandler.LongClickCallback {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final IndexedClickListener clickHandler;
    @Nullable
    public final LongClickHandler longClickHandler;

    public WallpaperItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: 0 the root ConstraintLayout, 1 the image and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private WallpaperItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2]);
        this.image.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new IndexedClickListener(this, 1);
        longClickHandler = new LongClickHandler(this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: listener
        if (11 == variableId) {
            mTextInfo = (ItemActionListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        // 13: position
        else if (13 == variableId) {
            mCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        // 12: item
        else if (12 == variableId) {
            mImageInfo = (RecentAppItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is separate from the three variable bits, but the content mask 0xc includes it,
            // so a full invalidation also redraws the icon and label.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("NullableProblems") @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // listener
        ItemActionListener mTextInfo = this.mTextInfo;
        // position
        Integer mCount = this.mCount;
        // item
        RecentAppItem mImageInfo = this.mImageInfo;
        // listener != null
        boolean textInfoJavaLangObjectNull = false;
        // listener != null ? item != null
        boolean textInfoJavaLangObjectNullImageInfoJavaLangObjectNull = false;

        textInfoJavaLangObjectNull = (mTextInfo) != (null);
        textInfoJavaLangObjectNullImageInfoJavaLangObjectNull = ((textInfoJavaLangObjectNull)) && ((mImageInfo != null));
        if (textInfoJavaLangObjectNullImageInfoJavaLangObjectNull) {
            // The position is passed here as an Integer that may be null, whereas the long-click
            // path unboxes it.
            mTextInfo.onItemClick(callbackArg_0, mImageInfo.getUiModel(), mCount);
        }
    }

    @SuppressWarnings("NullableProblems") @Override
    public final boolean _internalCallbackOnLongClick(View callbackArg_0) {
        // listener
        ItemActionListener mTextInfo = this.mTextInfo;
        // position
        Integer mCount = this.mCount;
        // item
        RecentAppItem mImageInfo = this.mImageInfo;
        // listener != null
        boolean textInfoJavaLangObjectNull = false;
        // listener != null ? item != null
        boolean textInfoJavaLangObjectNullImageInfoJavaLangObjectNull = false;

        boolean result = false;

        textInfoJavaLangObjectNull = (mTextInfo) != (null);
        textInfoJavaLangObjectNullImageInfoJavaLangObjectNull = ((textInfoJavaLangObjectNull)) && ((mImageInfo != null));
        if (textInfoJavaLangObjectNullImageInfoJavaLangObjectNull) {
            // safeUnbox turns a null position into 0 before the call.
            result = mTextInfo.onItemLongClick(callbackArg_0, mImageInfo.getUiModel(), ViewDataBinding.safeUnbox(mCount));
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        RecentAppItem mImageInfo = null;
        // item.uiModel
        MruEntryUiModel imageInfoUiModel = null;
        // item.uiModel.icon
        Bitmap imageInfoUiModelIcon = null;
        // item.uiModel.label
        String imageInfoUiModelLabel = null;

        // Mask 0xc is the item bit plus full invalidation; for example, flags 0x3 from a new
        // listener and position give 0x3 & 0xc = 0, so the icon and label stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            mImageInfo = this.mImageInfo;

            if ((dirtyFlags & 0xcL) != 0) {

                // A null item or UI model leaves the icon and label null, and those nulls are
                // still passed to the image and text setters.
                if (mImageInfo != null) {
                    imageInfoUiModel = mImageInfo.getUiModel();
                }

                if (imageInfoUiModel != null) {
                    imageInfoUiModelIcon = imageInfoUiModel.getIcon();
                    imageInfoUiModelLabel = imageInfoUiModel.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapters.bindBitmapSrc(this.image, imageInfoUiModelIcon);
            TextViewBindingAdapter.setText(this.label, imageInfoUiModelLabel);
        }
        // The handlers never change, so they are attached only on a full invalidation, such as the
        // constructor's.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
            this.rootLayout.setOnLongClickListener(longClickHandler);
        }
    }
}
