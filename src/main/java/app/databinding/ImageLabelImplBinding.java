/*
 * Binds a QuickSetting to an icon view and a label view by observing two of its LiveData fields,
 * iconData and labelData. setQuickSetting stores the model and marks it dirty. executeBindings
 * then registers the two LiveData again as local fields 0 and 1 and copies their current values
 * into the views. When either LiveData later emits, onFieldChange sets that field's own dirty bit,
 * so the next pass refreshes only the matching view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.quicksettings.QuickSetting;

public final class ImageLabelImplBinding extends ImageLabelBinding  {
    /**
     * Bits: 0x1 means the icon data changed, 0x2 the label data changed, 0x4 a new QuickSetting
     * and 0x8 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ImageLabelImplBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View[] root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private ImageLabelImplBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View[] root, Object[] bindings) {
        super(bindingComponent, root[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setQuickSetting(@Nullable QuickSetting ItemModel) {
        this.mQuickSetting = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 20 matches the id that setVariable checks.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickSetting itemModel = this.mQuickSetting;
        String itemModelLabel = null;
        Drawable itemModelIcon = null;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the icon data, the model or an invalidation, without the label bit. For
            // example, a label emission alone gives dirty 0x2, so this block is skipped and the
            // icon view is not touched.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData itemModelIconData;
                if (itemModel != null) {
                    itemModelIconData = itemModel.iconData;
                } else {
                    itemModelIconData = null;
                }
                // Called even with null, so a model that was replaced or cleared is no longer
                // observed. Index 0 is the local field that is routed to
                // onChangeItemModelIconData.
                updateLiveDataRegistration(0, itemModelIconData);
                if (itemModelIconData != null) {
                    // getValue returns the latest value, or null if none has been set, and a null
                    // value clears the icon.
                    itemModelIcon = (Drawable) itemModelIconData.getValue();
                }
            }
            // 0xe is the label data, the model or an invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData itemModelLabelData;
                if (itemModel != null) {
                    itemModelLabelData = itemModel.labelData;
                } else {
                    itemModelLabelData = null;
                }
                updateLiveDataRegistration(1, itemModelLabelData);
                if (itemModelLabelData != null) {
                    itemModelLabel = (String) itemModelLabelData.getValue();
                }
            }
        }
        // The same masks guard the writes, so a null model or a null value still reaches the view
        // and clears it.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemModelIcon);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemModelLabel);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the indexes given to updateLiveDataRegistration. Returning true asks
        // the library to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIconData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemModelLabelData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // field id 0 means that the whole live data value changed
    private boolean onChangeItemModelIconData(MutableLiveData ItemModelIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelLabelData(MutableLiveData ItemModelLabelData, int fieldId) {
        // Follows the same rule as the icon handler, but sets the label bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the item model, routed through setQuickSetting.
        if (20 == variableId) {
            setQuickSetting((QuickSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
