/*
 * Maps the web view activity layout (a CoordinatorLayout, an app bar, a toolbar, a web view and an
 * ad frame) into WebViewBinding's fields. It has no variables or expressions. invalidateAll sets
 * the single dirty bit 0x1 so that hasPendingBindings reports work, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class WebViewActivityBinding extends WebViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(com.ralvolia.core.ads.R.id.toolbar, 2);
        // web view
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(easy.launcher.cpa.R.id.ad_frame, 4);
    }

    public WebViewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected; slot 0 holds the CoordinatorLayout, which needs no id entry
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the ad frame, toolbar and web view in that order, from slots 4, 2
        // and 3.
        super(bindingComponent, root,
                (FrameLayout) bindings[4],
                (MaterialToolbar) bindings[2],
                (WebView) bindings[3]);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
