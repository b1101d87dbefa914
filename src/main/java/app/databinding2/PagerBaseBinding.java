/*
 * Holds a pager's two views, a ScrollingPagerIndicator and a RecyclerView, plus a bindable
 * CpaOfferCarousel state field. Both views are final and set once by the constructor. mState is a
 * plain public field with no setter here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cpa.ui.CpaOfferCarousel;

public abstract class PagerBaseBinding extends ViewDataBinding {

    @Bindable
    public CpaOfferCarousel mState;

    @NonNull

    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;

    @NonNull

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PagerBaseBinding(Object _bindingComponent, View _root,
                            ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator,
                            androidx.recyclerview.widget.RecyclerView recyclerView) {

        super(_bindingComponent, _root, 0);

        this.pagerIndicator = pagerIndicator;

        this.recyclerView = recyclerView;

    }

}
