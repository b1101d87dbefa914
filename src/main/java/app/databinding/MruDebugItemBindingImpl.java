package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one MRU entry: its debug info (the launch time or count of the mode shown), icon bitmap and label.
 */
public final class MruDebugItemBindingImpl extends MruDebugItemBinding  {

    public MruDebugItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 slots: the root at 0 and three tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MruDebugItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The title is at slot 3, the icon at 1 and the subtitle at 2. Slot order does not follow
        // parameter order.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 12 is the debug item id. Other ids return false.
        if (12 == variableId) {
            this.mDebugItem = (easy.launcher.settings.MruDebugActivity.MruEntryItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        easy.launcher.settings.MruDebugActivity.MruEntryItem debugItem = mDebugItem;
        long entryDebugInfo = 0L;
        app.recent.MruEntryUiModel debugItemEntry = null;
        android.graphics.Bitmap entryIcon = null;
        java.lang.String entryLabel = null;
        java.lang.String entryDebugInfoJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or null entry leaves debugInfo at 0 and the icon and label null.
                if (debugItem != null) {
                    // read debugItem.entry
                    debugItemEntry = debugItem.getEntry();
                }

                if (debugItemEntry != null) {
                    // read debugItem.entry.debugInfo
                    entryDebugInfo = debugItemEntry.getDebugInfo();
                    // read debugItem.entry.icon
                    entryIcon = debugItemEntry.getIcon();
                    // read debugItem.entry.label
                    entryLabel = debugItemEntry.getLabel();
                }

                // read ("") + (debugItem.entry.debugInfo)
                entryDebugInfoJavaLangObjectNull = ("") + (entryDebugInfo);
        }
        // The title shows debugInfo as decimal text, for example "0" when there is no entry. The
        // subtitle shows the label.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entryDebugInfoJavaLangObjectNull);
            app.databinding.ImageBindingAdapters.bindBitmapSrc(this.icon, entryIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, entryLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): debugItem
        flag 1 (0x2L): null
    flag mapping end*/
}
