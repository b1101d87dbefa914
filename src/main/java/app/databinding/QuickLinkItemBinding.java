/*
 * Binds one quick link row from its config. While config has no quick link, the label shows "..."
 * and the progress bar is visible. Once a quick link is present, its brand, avatar image url and
 * icon image url are shown and the progress bar is hidden. executeBindings re-reads config only
 * when the config bit or the full-rebind bit is set; viewModel and count are read only at click
 * time.
 */
package app.databinding;

import app.click.IndexedClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.search.QuickLinkItem;
import app.search.SearchListener;

/**
 * Binds one quick link row. Avatar, label, icon and progress come from config, and a tap forwards
 * config.getQuickLink() to viewModel.
 */
public final class QuickLinkItemBinding extends ShapeableAvatarBindingBase implements IndexedClickListener.ClickCallback {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Slot 1; shows the image loaded from impurl.
     */
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * Slot 3; visible only while the quick link is null.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    // listeners
    @Nullable
    public final IndexedClickListener mCallback14;

    public QuickLinkItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, read by the private constructor in this order: container 0, icon 1, avatar
        // 2, progress 3, label 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private QuickLinkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatar.setTag(null);
        this.label.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[3];
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit 0x8, so the first pass binds every view and attaches the click
        // listener.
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
        // Ids 12, 11 and 13 set bits 0x1, 0x2 and 0x4. Only the config bit feeds into the view
        // updates; the other two just schedule a pass. Unknown ids return false and change
        // nothing.
        if (12 == variableId) {
            this.config = (QuickLinkItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (11 == variableId) {
            this.viewModel = (SearchListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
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
        // Snapshot and clear under the lock, so any setVariable during the pass sets bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String configQuickLinkImpurl = null;
        java.lang.String configQuickLinkIurl = null;
        easy.launcher.data.search.model.QuickLink configQuickLink = null;
        QuickLinkItem config = this.config;
        int configQuickLinkIsNullViewGONEViewVISIBLE = 0;
        boolean configQuickLinkIsNull = false;
        java.lang.String configQuickLinkBrand = null;

        // Mask 0x9 means config (0x1) or full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null config leaves configQuickLink null, which is then treated the same as a
                // config without a quick link.
                if (config != null) {
                    // read config.getQuickLink()
                    configQuickLink = config.getQuickLink();
                }


                // read config.getQuickLink() == null
                configQuickLinkIsNull = (configQuickLink) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(configQuickLinkIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // With no quick link, both urls stay null and loadRemoteImage is called with null.
                if (configQuickLink != null) {
                    // read config.getQuickLink().iurl
                    configQuickLinkIurl = configQuickLink.getIurl();
                    // read config.getQuickLink().impurl
                    configQuickLinkImpurl = configQuickLink.getImpurl();
                }


                // read config.getQuickLink() == null ? "..." : config.getQuickLink().brand
                configQuickLinkBrand = ((configQuickLinkIsNull) ? ("...") : (configQuickLink.getBrand()));


            // read config.getQuickLink() == null ? View.VISIBLE : View.GONE
            configQuickLinkIsNullViewGONEViewVISIBLE = ((configQuickLinkIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: if getQuickLink() returns null, the label is "...", progress is VISIBLE and
        // both images get null urls. getBrand() is reached only for a non-null quick link. config
        // is not observed, so a quick link that appears later is shown only after config is set
        // again or the binding is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageBindingAdapters.loadRemoteImage(this.avatar, configQuickLinkIurl, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, configQuickLinkBrand);
            ImageBindingAdapters.loadRemoteImage(this.icon, configQuickLinkImpurl, null, null, null);
            this.progress.setVisibility(configQuickLinkIsNullViewGONEViewVISIBLE);
        }
        // The click listener is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // config
        QuickLinkItem config = this.config;
        // config != null
        boolean configJavaLangObjectNull = false;
        // count
        Integer count = this.count;



        // Clicks are dropped unless both viewModel and config are non-null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        configJavaLangObjectNull = (config) != (null);
        if (viewModelJavaLangObjectNull) {
            if (configJavaLangObjectNull) {




                // count is unboxed although the call does not take it
                ViewDataBinding.safeUnbox(count);
                // config.getQuickLink() is passed as read, including null.
                viewModel.onQuickLinkClicked(config.getQuickLink());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): count
        flag 3 (0x8L): null
        flag 4 (0x10L): config.getQuickLink() == null ? "..." : config.getQuickLink().brand
        flag 5 (0x20L): config.getQuickLink() == null ? "..." : config.getQuickLink().brand
        flag 6 (0x40L): config.getQuickLink() == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): config.getQuickLink() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
