/*
 * Binds one app row: the item's launcher app supplies the icon bitmap and the label text, and taps
 * and long presses on the row container go through two listener objects back to the state
 * callbacks. The variables state, count and item arrive through setVariable, and each one sets its
 * own dirty bit and requests a rebind. executeBindings later snapshots and clears the bits and
 * updates only the views whose inputs changed. state and count are never written into views; they
 * are read fresh at click time, so changing them takes effect without a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.callback.LongClickHandler;
import app.allapps2.AllAppsCallbacks;
import app.click.IndexedClickListener;

/**
 * Implements both callback interfaces so that the listener objects built in the constructor can
 * call back into this binding.
 */
public final class AppItemBinding extends ShapeableTitleBindingBase implements LongClickHandler.LongClickCallback, IndexedClickListener.ClickCallback {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    @Nullable
    public final LongClickHandler mCallback24;
    /**
     * Built with source id 1, which onItemClick receives as sourceId but does not read.
     */
    @Nullable
    public final IndexedClickListener mCallback22;

    public AppItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the private constructor reads the container from slot 0,
        // the image from slot 1 and the title from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new LongClickHandler(this);
        // Listeners are created once per binding, after the views exist; executeBindings attaches
        // them only on a full rebind pass.
        mCallback22 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It makes the next pass rebind the image, the title
                // and both listeners, whatever the other bits say.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id stores its value, sets its own bit (state 0x1, count 0x2, item 0x4),
        // notifies observers of that id and schedules a rebind. An unknown id changes nothing and
        // returns false.
        if (11 == variableId) {
            this.state = (AllAppsCallbacks) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            // A null variable is stored as null; a value of the wrong type makes the cast throw
            // ClassCastException.
            this.count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.item = (app.allapps2.AppRowItem) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVariable that arrives during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap itemLauncherAppIcon = null;
        java.lang.String itemLauncherAppLabel = null;
        launcher2.LauncherAppWrapper itemLauncherApp = null;
        app.allapps2.AppRowItem item = this.item;

        // Mask 0xc means item (0x4) or full rebind (0x8), so setting only state or count (bits 0x1
        // or 0x2) skips this block. Example: after setVariable(12, item) the bits are 0x4, 0x4 &
        // 0xc is nonzero, and the icon and label are read again.
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.launcherApp
                    itemLauncherApp = item.getLauncherApp();
                }


                // If the item or its launcher app is null, the icon and label stay null and are
                // still written, which clears both views.
                if (itemLauncherApp != null) {
                    // read item.launcherApp.icon
                    itemLauncherAppIcon = itemLauncherApp.getIcon();
                    // read item.launcherApp.label
                    itemLauncherAppLabel = itemLauncherApp.getLabel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapters.bindBitmapSrc(this.image, itemLauncherAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemLauncherAppLabel);
        }
        // Listeners are attached only on a full pass, and the constructor ensures one by calling
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback22);
            this.container.setOnLongClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state
        app.allapps2.AllAppsCallbacks state = this.state;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // item
        app.allapps2.AppRowItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.launcherApp != null
        boolean itemLauncherAppJavaLangObjectNull = false;
        // item != null ? item.launcherApp : null
        launcher2.LauncherAppWrapper itemLauncherApp = null;
        // item.launcherApp.activityInfo == null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull_1 = false;
        // item.launcherApp.activityInfo != null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull = false;
        // count
        Integer count = this.count;
        // item.launcherApp.activityInfo
        android.content.pm.LauncherActivityInfo itemLauncherAppActivityInfo1 = null;



        // The long press is consumed only when state, item, the item's launcher app and that app's
        // activity info are all non-null. Otherwise the method returns false and the press is left
        // unhandled.
        stateJavaLangObjectNull = (state) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (stateJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                // read item.launcherApp
                itemLauncherApp = item.getLauncherApp();
                // read item.launcherApp != null
                itemLauncherAppJavaLangObjectNull = (itemLauncherApp) != (null);
                if (itemLauncherAppJavaLangObjectNull) {




                    // read item.launcherApp.activityInfo
                    itemLauncherAppActivityInfo1 = itemLauncherApp.getActivityInfo();
                    // read item.launcherApp.activityInfo == null
                    itemLauncherAppActivityInfoJavaLangObjectNull_1 = (itemLauncherAppActivityInfo1) == (null);
                    // read item.launcherApp.activityInfo != null
                    itemLauncherAppActivityInfoJavaLangObjectNull = !itemLauncherAppActivityInfoJavaLangObjectNull_1;
                }

                if (itemLauncherAppActivityInfoJavaLangObjectNull) {
                    {
                        // Whether the long press counts as handled is decided by
                        // shouldHandleAppLongClick's return value. count is passed as stored,
                        // possibly null.
                        return state.shouldHandleAppLongClick(callbackArg_0, itemLauncherAppActivityInfo1.getComponentName(), count);
                    }
                }
            }
        }
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null ? item.launcherApp : null
        launcher2.LauncherAppWrapper itemLauncherApp = null;
        // item.launcherApp != null
        boolean itemLauncherAppJavaLangObjectNull = false;
        // state
        app.allapps2.AllAppsCallbacks state = this.state;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // item.launcherApp.activityInfo
        android.content.pm.LauncherActivityInfo itemLauncherAppActivityInfo1 = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        app.allapps2.AppRowItem item = this.item;
        // count
        Integer count = this.count;
        // item.launcherApp.activityInfo == null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull_1 = false;
        // item.launcherApp.activityInfo != null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull = false;



        // Same null chain as the long-press path: a click on a row whose state, item, launcher app
        // or activity info is null does nothing.
        stateJavaLangObjectNull = (state) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (stateJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                // read item.launcherApp
                itemLauncherApp = item.getLauncherApp();
                // read item.launcherApp != null
                itemLauncherAppJavaLangObjectNull = (itemLauncherApp) != (null);
                if (itemLauncherAppJavaLangObjectNull) {




                    // read item.launcherApp.activityInfo
                    itemLauncherAppActivityInfo1 = itemLauncherApp.getActivityInfo();
                    // read item.launcherApp.activityInfo == null
                    itemLauncherAppActivityInfoJavaLangObjectNull_1 = (itemLauncherAppActivityInfo1) == (null);
                    // read item.launcherApp.activityInfo != null
                    itemLauncherAppActivityInfoJavaLangObjectNull = !itemLauncherAppActivityInfoJavaLangObjectNull_1;
                }

                if (itemLauncherAppActivityInfoJavaLangObjectNull) {
                    {
                        // The tap goes to onAppLongClick with the clicked view, the activity's
                        // component name and the boxed count.
                        state.onAppLongClick(callbackArg_0, itemLauncherAppActivityInfo1.getComponentName(), count);
                    }
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): count
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
