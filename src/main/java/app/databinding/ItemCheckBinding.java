/*
 * Binds a HiddenAppItem row: a checkbox shows the item's selected flag, an image and text show the
 * app's icon and label, and a click on the whole row reports a toggle to a HiddenAppsItemListener.
 * setVariable stores the listener, position or item and sets a dirty bit. executeBindings applies
 * only the item and full-rebind bits to the views, because onItemClick reads the listener and
 * position when a click arrives. One IndexedClickListener with source id 1 routes row clicks back
 * to onItemClick; the first full rebind attaches it to the row.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.click.IndexedClickListener;
import app.hidden2.HiddenAppItem;
import app.hidden2.HiddenAppsItemListener;
import launcher2.LauncherAppWrapper;

public final class ItemCheckBinding extends CheckItemBinding implements IndexedClickListener.ClickCallback {

    public final LinearLayout rootLayout;

    /**
     * Created once in the constructor with source id 1 and this binding as callback, then attached
     * only when executeBindings sees the full-rebind bit.
     */
    public final IndexedClickListener clickListener;

    /**
     * Bits: 0x1 listener, 0x2 position, 0x4 item, 0x8 full rebind; the constructor's invalidateAll
     * replaces the -1 initializer with 0x8.
     */
    public long dirtyFlags = -1L;

    public ItemCheckBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root row, 1 the icon, 2 the label and 3 the checkbox, as the
        // private constructor casts them.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, null, null));
    }

    private ItemCheckBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The base class takes the checkbox, icon and label in that order, which differs from
        // their slot order.
        super(bindingComponent, root,
                (MaterialCheckBox) bindings[3],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2]);
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads listener, position and item when the click happens, so values set since the last
     * executeBindings take effect at once.
     */
    @Override
    public final void onItemClick(int sourceViewId, View callbackArg0) {
        // There is a single click source, so the id is not checked
        HiddenAppsItemListener listener = this.listener;
        Integer position = this.position;
        HiddenAppItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A toggle is reported only when both listener and item are non-null; position is passed
        // as stored, null included.
        if (listenerJavaLangObjectNull&&itemJavaLangObjectNull) {


            // read item.selected
            boolean itemSelected = item.getSelected();
            // Passes the item's selected value as it stands rather than the checkbox's on-screen
            // state; what the toggle changes is up to the listener.
            listener.onItemToggled(callbackArg0, position, itemSelected);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HiddenAppItem item = this.item;
        String itemAppLabel = null;
        Bitmap itemAppIcon = null;
        boolean itemSelected = false;
        LauncherAppWrapper itemApp = null;


        // Item change or full rebind. A null item leaves the checkbox unchecked and the icon and
        // label null, and an item whose app is null clears icon and label but still shows its
        // selected flag.
        if ((dirtyFlags & 0xcL) != 0) {



                // read item != null
            boolean itemJavaLangObjectNotNull = false;


            itemJavaLangObjectNotNull = (item) != (null);
            if (itemJavaLangObjectNotNull) {


                    // read item.selected
                itemSelected = item.getSelected();


                itemApp = item.getApp();
            }


            if (itemApp != null) {
                    // read item.app.label
                itemAppLabel = itemApp.getLabel();
                    // read item.app.icon
                itemAppIcon = itemApp.getIcon();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            app.databinding.ImageBindingAdapters.bindBitmapSrc(this.icon, itemAppIcon);
            TextViewBindingAdapter.setText(this.label, itemAppLabel);
        }
        // Only a full rebind sets the row listener; the listener object never changes, so item
        // updates leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each known id stores its value, sets its own bit, notifies that property and requests a
     * rebind; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Variable ids: 11 = listener, 13 = position, 12 = item
        if (11 == variableId) {
            listener = (HiddenAppsItemListener) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (13 == variableId) {
            position = (Integer) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (12 == variableId) {
            item = (HiddenAppItem) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the flags rather than ORing them. For example, pending 0x5 becomes 0x8, and because
     * 0x8 & 0xc is nonzero the item is still applied along with the row listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

}
