/*
 * setArticle and setAdapter store their values, set dirty bits 0x1 and 0x2, notify property ids 3
 * and 2 and request a rebind. executeBindings takes and clears the flags under the lock, then
 * updates only the views whose inputs changed. The article drives the thumbnail, the toolbar title
 * and the title text, and the adapter drives the RecyclerView. Bit 0x4, set only by invalidateAll,
 * recomputes the RecyclerView spacing from screen density. The constructor ends with
 * invalidateAll, so the first pass sets up the spacing; setter calls alone never redo it.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import easy.launcher.R;

public final class SponsoredArticleBindingImpl extends SponsoredArticleBinding  {

    /**
     * Slots 5 and 6 come from these ids and are cast to AppBarLayout and FloatingActionButton;
     * slots 0 to 4 are placed by mapBindings without this table.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    // ids of views that have no bindings, mapped to their binding index
    static {
        viewIdIndex.put(R.id.appbar, 5);
        viewIdIndex.put(R.id.share_button, 6);
    }

    public SponsoredArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }
    private SponsoredArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.thumbnail.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The flags become 0x4 only. That still matches every mask in executeBindings (0x5, 0x6
        // and 0x4), so all views are set on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Id 3 routes to setArticle and id 2 to setAdapter, the same ids each setter later passes
        // to notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setArticle((easy.launcher.data.search.model.SponsoredContentArticle) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setArticle(@Nullable easy.launcher.data.search.model.SponsoredContentArticle Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        easy.launcher.data.search.model.SponsoredContentArticle article = mArticle;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.String articleImage = null;
        float recyclerBottomPaddingRecyclerContextToolbarGetRoot = 0;
        java.lang.String articleHeadline = null;

        // Mask 0x5 reruns this on an article change or a full invalidation; a null article leaves
        // the image and headline null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (article != null) {
                    // read article.image
                    articleImage = article.getImage();
                    // read article.headline
                    articleHeadline = article.getHeadline();
                }
        }
        // Only a full invalidation (bit 0x4) recomputes the spacing, so the value stays fixed
        // across article or adapter updates.
        if ((dirtyFlags & 0x4L) != 0) {

                // read getRoot().getContext().getResources()
                android.content.res.Resources recyclerContextResources = getRoot().getContext().getResources();
                if(recyclerContextResources != null) {
                    // read getRoot().getContext().getResources().getDisplayMetrics()
                    android.util.DisplayMetrics recyclerContextResourcesDisplayMetrics = recyclerContextResources.getDisplayMetrics();
                    // Multiplying the display density by 8 turns 8dp into pixels; for example,
                    // density 2.75 gives 22.0. If the resources or display metrics are null, the
                    // value stays 0.
                    if(recyclerContextResourcesDisplayMetrics != null) {
                        // read getRoot().getContext().getResources().getDisplayMetrics().density
                        float recyclerContextResourcesDisplayMetricsDensity = recyclerContextResourcesDisplayMetrics.density;

                        // read (getRoot().getContext().getResources().getDisplayMetrics().density) * (8.0f)
                        recyclerBottomPaddingRecyclerContextToolbarGetRoot = (recyclerContextResourcesDisplayMetricsDensity) * (8.0f);
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.databinding.ImageBindingAdapters.loadRemoteImage(this.thumbnail, articleImage, null, Boolean.TRUE, null);
            // The toolbar title and the title text both show the headline, so a null article
            // clears both.
            this.toolbar.setTitle(articleHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleHeadline);
        }
        // Mask 0x6 covers an adapter change or a full invalidation; a null adapter is passed
        // straight through.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The first float is fixed at 0, and the second is the density-scaled value computed
            // above.
            app.databinding.RecyclerSpacingBindings.setRecyclerSpacing(this.recycler, (float) 0, recyclerBottomPaddingRecyclerContextToolbarGetRoot);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
