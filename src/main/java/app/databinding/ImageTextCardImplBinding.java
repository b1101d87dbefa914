/*
 * Binds a MapLayerItem to a card that shows the layer's icon and label and shows a container only
 * when that layer is the selected one. There are two variables, the item (id 12) and the selection
 * callbacks (id 11), and each sets a dirty bit through setVariable. executeBindings finds the
 * item's MapLayer, loads its icon resource through the root's context and compares the layer by
 * identity with the selected layer. A click on the card goes through an IndexedClickListener to
 * onItemClick, which asks the callbacks to select this item's layer.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.click.IndexedClickListener;
import weather.map.layers.MapLayer;
import weather.map.selection.MapCallbacks;
import weather.map.selection.MapLayerItem;

public final class ImageTextCardImplBinding extends ImageTextCardBinding implements IndexedClickListener.ClickCallback {
    /**
     * Bits: 0x1 is the item, 0x2 the selection callbacks and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;
    @Nullable
    public final IndexedClickListener cardClickHandler;

    public ImageTextCardImplBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Four slots: 0 is the card, 1 the icon, 2 the container and 3 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the super constructor runs, so they are passed in here.
    private ImageTextCardImplBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last.
        super(root, (FrameLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[3], bindingComponent);
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which has bit 0x4 set, can attach it.
        cardClickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        MapCallbacks selectionState = this.mSelectionState;
        MapLayerItem itemState = this.mItemState;

        // Both values are read at click time, and if either one is missing the click is ignored.
        if (selectionState != null && itemState != null) {
            selectionState.selectMapLayer(itemState.getMapLayer());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapLayerItem itemState = this.mItemState;
        MapCallbacks selectionState = this.mSelectionState;
        // 0x7 covers the item, the callbacks and an invalidation, and any of these can change
        // whether this layer is the selected one.
        long stateChanged = dirtyFlags & 0x7L;
        int containerVisibility = View.VISIBLE;
        Drawable itemStateMapLayerIcon = null;
        String itemStateMapLayerLabel;

        if (stateChanged != 0) {
            MapLayer itemStateMapLayer;
            if (itemState != null) {
                itemStateMapLayer = itemState.getMapLayer();
            } else {
                itemStateMapLayer = null;
            }
            MapLayer selectionStateSelectedMapLayer = selectionState != null ? selectionState.getSelectedMapLayer() : null;
            // The icon and label depend only on the item or an invalidation (0x5), so a change of
            // callbacks alone skips the drawable lookup.
            if ((dirtyFlags & 0x5L) != 0) {
                int itemStateMapLayerIconRes;
                if (itemStateMapLayer != null) {
                    itemStateMapLayerIconRes = itemStateMapLayer.iconRes;
                    itemStateMapLayerLabel = itemStateMapLayer.label;
                } else {
                    itemStateMapLayerLabel = null;
                    itemStateMapLayerIconRes = 0;
                }
                // A resource id of 0 means there is no icon, and it gives null instead of a
                // lookup.
                itemStateMapLayerIcon = itemStateMapLayerIconRes != 0 ? getRoot().getContext().getDrawable(itemStateMapLayerIconRes) : null;
            } else {
                itemStateMapLayerLabel = null;
            }
            // Compares by reference, not with equals. When both sides are null, for example with
            // no item and no callbacks, the layer counts as selected and the container stays
            // visible.
            boolean isSelectedLayer = selectionStateSelectedMapLayer == itemStateMapLayer;
            if (stateChanged != 0) {
                dirtyFlags |= isSelectedLayer ? 0x10L : 0x8L;
            }
            // the container is only shown for the selected map layer
            if (!isSelectedLayer) {
                containerVisibility = View.GONE;
            }
        } else {
            itemStateMapLayerLabel = null;
        }
        // The same 0x5 test guards both writes, so the icon and label are always set together, and
        // both are null when there is no layer.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemStateMapLayerIcon);
            TextViewBindingAdapter.setText(this.labelView, itemStateMapLayerLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(cardClickHandler);
        }
        // Visibility is written when any of the three bits is set. For example, setting the
        // callbacks again gives dirty 0x2, so visibility is checked again against the current
        // selection while the icon and label are left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(containerVisibility);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 12 is the item and id 11 the callbacks, and any other id returns false.
        if (12 == variableId) {
            this.mItemState = (MapLayerItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else {
            if (11 != variableId) {
                return false;
            }
            this.mSelectionState = (MapCallbacks) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        return true;
    }
}
