/*
 * Binds an EmptyStateItem to a frame that holds an icon and a label, turning the item's icon and
 * label resource ids into a drawable and text. setVariable stores the item and invalidateAll asks
 * for a full rebind. Each sets a bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step, so a change made while it
 * runs is kept for the next pass. The frame, icon and label references belong to the base class,
 * filled from the array that mapBindings builds from the root.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.allapps2.EmptyStateItem;

public final class IconLabelBinding extends IconFrameBinding  {

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind; the -1 initializer lasts only
     * until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public IconLabelBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three view slots, which the private constructor casts in order to
        // the frame, icon and label.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 3, null, null));
    }

    private IconLabelBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        // The base constructor takes the root view first and the component last
        super(root,
                (FrameLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                bindingComponent);

        this.icon.setTag(null);
        this.frame.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock that setVariable and invalidateAll also use means
        // a change arriving during this pass sets a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyStateItem item = this.item;

        int itemLabelRes = 0;
        Drawable drawableImageViewAndroidGetContextGetDrawableItemIconRes = null;
        int ItemIconRes = 0;


        // Either bit triggers the same work, since the item is the only input; a null item yields
        // label resource 0 and icon resource 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item == null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) == (null);


                // read item == null ? 0 : item.labelRes
            itemLabelRes = ((itemJavaLangObjectNull) ? (0) : (item.getLabelRes()));

            // An icon resource of 0 stands for none: the drawable lookup is skipped and the icon
            // is cleared, so a null item or iconRes 0 shows no image.
            if (!itemJavaLangObjectNull) {

                    // read item.iconRes
                ItemIconRes = item.getIconRes();
            }

                // read context
            android.content.Context context = getRoot().getContext();
                // read context.getDrawable(item.iconRes)
            drawableImageViewAndroidGetContextGetDrawableItemIconRes = ItemIconRes != 0 ? context.getDrawable(ItemIconRes) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawableImageViewAndroidGetContextGetDrawableItemIconRes);
            // A nonzero id is resolved as a string resource, while 0 clears the text instead of
            // being passed to setText(int).
            if (itemLabelRes != 0) {
                this.label.setText(itemLabelRes);
            } else {
                this.label.setText((CharSequence) null);
            }
        }
    }

    /**
     * True while any dirty bit is set, that is after a setVariable or invalidateAll whose change
     * executeBindings has not yet applied.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns false for any id other than 12 so the caller can tell the variable is not part
        // of this layout; a value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // Variable id 12 = item
        if (12 == variableId) {
            item = (EmptyStateItem) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

}
