/*
 * Binds one hidden-app row: a container with an icon, a label and a button, which mapBindings
 * finds at indices 0 to 3. Three bindable values arrive through setVariable, and each one sets its
 * own dirty bit and requests a rebind. executeBindings later reads and clears the bits, refreshes
 * icon and label from the ui item's model, and attaches the two click handlers only on a full
 * invalidate. Clicks come back through onItemClick, which looks up the listener and ui item at
 * click time and passes the model's HiddenApp on.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.hidden2.HiddenAppUiItem;
import app.hidden2.HiddenAppUiModel;
import app.hidden2.HiddenApp;
import app.hidden2.HiddenAppsItemListener2;
import app.click.IndexedClickListener;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActionCardBinding extends ButtonImageBinding implements IndexedClickListener.ClickCallback {

    /**
     * Attached to the button only during a full-invalidate bind.
     */
    @Nullable
    public final IndexedClickListener buttonClickHandler;
    /**
     * Dirty bits are 0x1 listener, 0x2 position, 0x4 ui item and 0x8 full invalidate. Every read
     * and write happens while holding the lock on this binding.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout container;
    /**
     * Attached to the whole container only during a full-invalidate bind.
     */
    @Nullable
    public final IndexedClickListener viewClickHandler;

    /**
     * mapBindings collects the four tagged views of the layout into an array indexed 0 container,
     * 1 icon, 2 label, 3 button, and the private constructor casts them in that order.
     */
    public ActionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[3], (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        // The -1 is replaced by 8 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;

        // Drops the binding tags set in the layout, which mapBindings has already used to locate
        // these views.
        this.button.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Id 2 (the button) leads to onItemLongClicked, which opens the app, and id 1 (the whole
        // row) to onItemClicked.
        this.buttonClickHandler = new IndexedClickListener(this, 2);
        this.viewClickHandler = new IndexedClickListener(this, 1);
        // Sets only the full-invalidate bit, so the first executeBindings both attaches the
        // listeners and fills icon and label.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 8. Because 8 falls inside
        // both masks in executeBindings, every view is still refreshed.
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 11, 12 and 13 select the listener, ui item and position; any other id returns false
        // and changes nothing. A value of the wrong type fails the cast with ClassCastException
        // before the field is written.
        boolean variableSet = true;
        if (11 != variableId) {
            if (13 != variableId) {
                if (12 != variableId) {
                    variableSet = false;
                } else {
                    // Bit 0x4 makes the next executeBindings reload the label and icon.
                    this.icon2 = (HiddenAppUiItem) variable;
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(12);
                    super.requestRebind();
                }
            } else {
                // Bits 0x2 and 0x1 (below) trigger a rebind pass but no view update, because the
                // click path reads these fields only when a click happens.
                this.position = (Integer) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(13);
                super.requestRebind();
            }
        } else {
            this.item = (HiddenAppsItemListener2) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiItemNotNull = false;
        String modelLabel = null;
        boolean modelNotNull = false;
        Drawable modelIcon = null;
        HiddenAppUiItem uiItem = this.icon2;
        HiddenAppUiModel model = null;

        // Mask 0xc is ui item (0x4) or full invalidate (0x8). For example, after only
        // setVariable(12, x) the bits are 0x4, so this block runs while the 0x8 block below does
        // not.
        if ((dirtyFlags & 0xcL) != 0) {
            uiItemNotNull = (uiItem) != (null);
            // A null ui item or a null model leaves label and icon null, which clears both views
            // below.
            if (uiItemNotNull) {
                model = uiItem.getModel();
            }
            modelNotNull = (model) != (null);
            if (modelNotNull) {
                modelLabel = model.getLabel();
                modelIcon = model.getIcon();
            }
        }
        // Listeners are attached only on a full invalidate. They read the current fields at click
        // time, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(buttonClickHandler);
            this.container.setOnClickListener(viewClickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, modelIcon);
            TextViewBindingAdapter.setText(this.label, modelLabel);
        }
    }

    // 1: whole row clicked, 2: button clicked
    @Override
    public final void onItemClick(int callbackArg, View view) {
        // Both branches need a non-null listener, ui item and model; if any of them is missing,
        // the click is dropped. An unknown id does nothing.
        switch (callbackArg) {
            case 1: {
                boolean listenerNotNull = false;
                HiddenAppsItemListener2 listener = this.item;
                Integer position = this.position;
                boolean uiItemNotNull = false;
                HiddenAppUiItem uiItem = this.icon2;
                boolean modelNotNull = false;
                HiddenAppUiModel model = null;
                HiddenApp modelHiddenApp = null;

                listenerNotNull = (listener) != (null);
                uiItemNotNull = (uiItem) != (null);
                if ((listenerNotNull) && (uiItemNotNull)) {
                    model = uiItem.getModel();
                    modelNotNull = (model) != (null);
                    if (modelNotNull) {
                        modelHiddenApp = model.getHiddenApp();
                        ViewDataBinding.safeUnbox(position);
                        listener.onItemClicked(view, modelHiddenApp);
                    }
                }
                break;
            }
            case 2: {
                boolean listenerNotNull = false;
                HiddenAppsItemListener2 listener = this.item;
                Integer position = this.position;
                boolean uiItemNotNull = false;
                HiddenAppUiItem uiItem = this.icon2;
                boolean modelNotNull = false;
                HiddenAppUiModel model = null;
                HiddenApp modelHiddenApp = null;

                listenerNotNull = (listener) != (null);
                uiItemNotNull = (uiItem) != (null);
                if ((listenerNotNull) && (uiItemNotNull)) {
                    model = uiItem.getModel();
                    modelNotNull = (model) != (null);
                    if (modelNotNull) {
                        modelHiddenApp = model.getHiddenApp();
                        ViewDataBinding.safeUnbox(position);
                        listener.onItemLongClicked(view, modelHiddenApp);
                    }
                }
                break;
            }
        }
    }
}
