/*
 * Binds one app entry, an image and a title inside a constraint layout, to a launcher app item and
 * a callbacks object. setVariable stores state, count or item and sets dirty bits 0x1, 0x2 and
 * 0x4, and invalidateAll sets 0x8. executeBindings copies the icon bitmap and label from the
 * item's wrapped launcher app. On the initial pass it also attaches a click listener and a
 * long-click listener to the root layout. Both listeners call back into this class, which forwards
 * the event to the callbacks object with the activity's component name and the count.
 */
package app.databinding;

import android.content.pm.LauncherActivityInfo;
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

import app.allapps2.AllAppsCallbacks;
import app.allapps2.AllAppsCallbacks;
import app.allapps2.LauncherAppItem;
import app.click.IndexedClickListener;
import app.databinding.callback.LongClickHandler;
import launcher2.LauncherAppWrapper;

public final class AppShortcutBinding extends ShapeableItemBindingBase implements LongClickHandler.LongClickCallback, IndexedClickListener.ClickCallback {
    // bit 0: state, bit 1: count, bit 2: item, bit 3: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final LongClickHandler mboundView01;
    @Nullable
    public final IndexedClickListener mboundView02;

    public AppShortcutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * Private so the public constructor can map the views once and pass the array along.
     */
    private AppShortcutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]);
        this.image.setTag(null);
        this.title.setTag(null);
        // Slot 0 is the layout root, and slots 1 and 2 are the image and title passed to the base
        // class; all three come from binding tags, as no id map is supplied.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mboundView01 = new LongClickHandler(this);
        // The 1 is the source id this listener passes back to onItemClick, which does not read it.
        mboundView02 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is state, 13 is count and 12 is item; any other id returns false with no dirty bit
        // set.
        if (11 == variableId) {
            this.state = (AllAppsCallbacks) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.item = (LauncherAppItem) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Label and icon start as null, so a missing item or launcher app clears the image and
        // title instead of keeping the previous values.
        LauncherAppItem item = this.item;
        Bitmap itemLauncherAppIcon = null;
        String itemLauncherAppLabel = null;

        // Mask 0xc is the item bit plus the initial-bind bit, so a change to state or count alone
        // does not re-read the item. For example, dirty 0x4 & 0xc = 0x4, so the label is read,
        // while 0x2 & 0xc = 0 skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            LauncherAppWrapper itemLauncherApp = null;
            if (item != null) {
                // read item.launcherApp
                itemLauncherApp = item.getLauncherApp();
            }
            if (itemLauncherApp != null) {
                // read item.launcherApp.label
                itemLauncherAppLabel = itemLauncherApp.getLabel();
                // read item.launcherApp.icon
                itemLauncherAppIcon = itemLauncherApp.getIcon();
            }
        }
        // Both setters share the same mask, so the image and title always update together.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapters.bindBitmapSrc(this.image, itemLauncherAppIcon);
            TextViewBindingAdapter.setText(this.title, itemLauncherAppLabel);
        }
        // Listeners are attached only on the initial pass; they read state, item and count when an
        // event fires, so later variable changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mboundView02);
            this.mboundView0.setOnLongClickListener(mboundView01);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(View callbackArg_0) {
        // Fields are copied to locals so a concurrent setVariable cannot swap them between the
        // null checks and the call.
        final LauncherAppItem item = this.item;
        final AllAppsCallbacks state = this.state;
        final Integer count = this.count;
        // item.launcherApp
        LauncherAppWrapper itemLauncherApp = null;
        // item.launcherApp.activityInfo
        LauncherActivityInfo itemLauncherAppActivityInfo = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.launcherApp != null
        boolean itemLauncherAppJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // item.launcherApp.activityInfo != null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull = false;
        // (state != null) && (item != null)
        boolean stateJavaLangObjectNullItemJavaLangObjectNull = false;
        // result
        boolean stateOnItemLongClickCallbackArg0ItemLauncherAppActivityInfoComponentNameCount = false;

        stateJavaLangObjectNull = (state) != (null);
        itemJavaLangObjectNull = (item) != (null);
        stateJavaLangObjectNullItemJavaLangObjectNull = (stateJavaLangObjectNull) && (itemJavaLangObjectNull);
        // The callback runs only when state, item, its launcher app and that app's activity info
        // are all non-null; count is passed even if it is null.
        if (stateJavaLangObjectNullItemJavaLangObjectNull) {
            // read item.launcherApp
            itemLauncherApp = item.getLauncherApp();

            // read item.launcherApp != null
            itemLauncherAppJavaLangObjectNull = (itemLauncherApp) != (null);
            if (itemLauncherAppJavaLangObjectNull) {
                // read item.launcherApp.activityInfo
                itemLauncherAppActivityInfo = itemLauncherApp.getActivityInfo();

                // read item.launcherApp.activityInfo != null
                itemLauncherAppActivityInfoJavaLangObjectNull = (itemLauncherAppActivityInfo) != (null);
                if (itemLauncherAppActivityInfoJavaLangObjectNull) {
                    stateOnItemLongClickCallbackArg0ItemLauncherAppActivityInfoComponentNameCount = state.shouldHandleAppLongClick(callbackArg_0, itemLauncherAppActivityInfo.getComponentName(), count);
                }
            }
        }
        // False when any link in that chain is null; otherwise whatever shouldHandleAppLongClick
        // returns.
        return stateOnItemLongClickCallbackArg0ItemLauncherAppActivityInfoComponentNameCount;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Uses the same local copies and null chain as the long-click path, so a tap with any
        // missing link does nothing.
        final LauncherAppItem item = this.item;
        final AllAppsCallbacks state = this.state;
        final Integer count = this.count;
        // item.launcherApp
        LauncherAppWrapper itemLauncherApp = null;
        // item.launcherApp.activityInfo
        LauncherActivityInfo itemLauncherAppActivityInfo = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.launcherApp != null
        boolean itemLauncherAppJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // item.launcherApp.activityInfo != null
        boolean itemLauncherAppActivityInfoJavaLangObjectNull = false;
        // (state != null) && (item != null)
        boolean stateJavaLangObjectNullItemJavaLangObjectNull = false;

        stateJavaLangObjectNull = (state) != (null);
        itemJavaLangObjectNull = (item) != (null);
        stateJavaLangObjectNullItemJavaLangObjectNull = (stateJavaLangObjectNull) && (itemJavaLangObjectNull);
        if (stateJavaLangObjectNullItemJavaLangObjectNull) {
            // read item.launcherApp
            itemLauncherApp = item.getLauncherApp();

            // read item.launcherApp != null
            itemLauncherAppJavaLangObjectNull = (itemLauncherApp) != (null);
            if (itemLauncherAppJavaLangObjectNull) {
                // read item.launcherApp.activityInfo
                itemLauncherAppActivityInfo = itemLauncherApp.getActivityInfo();

                // read item.launcherApp.activityInfo != null
                itemLauncherAppActivityInfoJavaLangObjectNull = (itemLauncherAppActivityInfo) != (null);
                if (itemLauncherAppActivityInfoJavaLangObjectNull) {
                    // Receives the tapped view, the activity's component name and the current
                    // count, which may be null.
                    state.onAppLongClick(callbackArg_0, itemLauncherAppActivityInfo.getComponentName(), count);
                }
            }
        }
    }
}
