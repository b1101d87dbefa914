/*
 * Binds a category section (a name, a RecyclerView and a circular progress indicator) to a
 * CpaCategoryItem. Setting the list state (id 12) marks bit 0x1 and requests a rebind.
 * executeBindings then sets the category text and the adapter, and shows the progress indicator
 * while the adapter has no items. Ids 11 and 13 are accepted, but only the handler is stored, and
 * neither id marks a bit or requests a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ui.items.LayoutItem;
import app.binding.ListBindingAdapter;
import app.cpa.ui.CpaCategoryItem;
import app.cpa.ui.ListHandler;

public final class ProgressListBinding2 extends ProgressListBindingBase {

  public long dirtyFlags = -1L;

  public ProgressListBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Null viewIds means all four views are tagged: the root layout is in slot 0, the name in 1,
    // the progress indicator in 2 and the list in 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CircularProgressIndicator) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.listView.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit; the only mask tested, 0x9, combines it with the
      // list-state bit.
      dirtyFlags = 0x8L;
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
      this.mListState = (CpaCategoryItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (11 == variableId) {
      // The handler is stored without a dirty bit or a rebind request, and executeBindings never
      // reads it.
      this.mItemHandler = (ListHandler) variable;
    }
    else if (13 == variableId) {
      // the position is accepted but not bound in this layout
      Integer position = (Integer) variable;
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
    CpaCategoryItem listState = this.mListState;
    int listStateAdapterItemCount = 0;
    int progressBarVisibility = 0;
    String listStateCategory = null;
    boolean listStateAdapterItemCountEqualsZero = false;
    ListBindingAdapter<LayoutItem> listStateAdapter = null;

    if ((dirtyFlags & 0x9L) != 0) {

        if (listState != null) {
          // read listState.category
          listStateCategory = listState.category;
          // read listState.adapter
          listStateAdapter = listState.adapter;
        }


        // The item count is read once per pass. If the adapter later gains items without
        // setVariable or invalidateAll being called, the indicator stays as it was. A null list
        // state or adapter counts as zero items.
        if (listStateAdapter != null) {
          // read listState.adapter.getItemCount()
          listStateAdapterItemCount = listStateAdapter.getItemCount();
        }


        // read listState.adapter.getItemCount() == 0
        listStateAdapterItemCountEqualsZero = (listStateAdapterItemCount) == (0);
      if((dirtyFlags & 0x9L) != 0) {
        if(listStateAdapterItemCountEqualsZero) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        // the progress indicator shows while the list is empty
        progressBarVisibility = ((listStateAdapterItemCountEqualsZero) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.progressBar.setVisibility(progressBarVisibility);
      this.listView.setAdapter(listStateAdapter);
      TextViewBindingAdapter.setText(this.nameText, listStateCategory);
    }
  }
}
