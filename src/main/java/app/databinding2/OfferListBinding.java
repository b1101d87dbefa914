/*
 * Abstract binding for a list screen with an app bar, a toolbar, a title, a progress indicator and
 * a RecyclerView. Its two inputs are the list adapter and the offer that supplies the title text.
 * It declares a setter for each input, so callers can set them directly as well as through
 * setVariable.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.launcher.cpa.data.api.model.CpaOffer;

public abstract class OfferListBinding extends ViewDataBinding {
    @Bindable
    public RecyclerView.Adapter adapter;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView title;
    @Bindable
    public CpaOffer offer;

    public OfferListBinding(Object o, View view, AppBarLayout appBar, CircularProgressIndicator progressBar, RecyclerView recyclerView, MaterialToolbar toolbar, TextView title) {
        super(o, view, 0);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * The implementation stores the adapter, marks it dirty and requests a rebind. A null adapter
     * is later passed to the RecyclerView unchanged.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setOffer(@Nullable CpaOffer offer);
}
