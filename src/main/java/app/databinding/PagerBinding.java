/*
 * Abstract base for a layout built around a ViewPager2, with a bindable RecyclerView adapter for
 * subclasses to store and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @NonNull
    public final ViewPager2 viewPager;

    public PagerBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.viewPager = viewPager;
    }
}
