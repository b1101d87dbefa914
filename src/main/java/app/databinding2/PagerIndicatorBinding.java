/*
 * Binds a pager layout to a CpaOfferCarousel by giving its RecyclerView the carousel's
 * InfinitePagerAdapter. setVariable accepts only id 12, marks bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings runs on either bit (mask 0x3). The
 * ScrollingPagerIndicator is found through viewIds and handed to the base class, but no binding
 * here sets anything on it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import easy.launcher.cpa.R;

import app.listitem.InfinitePagerAdapter;
import app.cpa.ui.CpaOfferCarousel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PagerIndicatorBinding extends PagerBaseBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The untagged indicator takes slot 2. Slot 0 is the root LinearLayout and slot 1 the
    // RecyclerView, for three slots in all.
    viewIds.put(R.id.indicator, 2);
  }

  public long dirtyFlags = -1L;

  public PagerIndicatorBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private PagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ScrollingPagerIndicator) bindings[2], (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the full-invalidation bit and is part of the 0x3 mask that executeBindings tests.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      this.mState = (CpaOfferCarousel) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CpaOfferCarousel state = this.mState;
    InfinitePagerAdapter stateCarouselListState = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (state != null) {
          // A null state leaves the adapter null, so setAdapter below detaches whatever adapter
          // the RecyclerView had.
          stateCarouselListState = state.getAdapter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(stateCarouselListState);
    }
  }
}
