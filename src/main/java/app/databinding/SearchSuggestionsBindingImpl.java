/*
 * Binds the search screen by resolving twelve slots from the inflated tree and passing the named
 * views up to SearchSuggestionsBinding. It then keeps the history and suggestion lists in step
 * with the two adapter variables. Setters store the value, set their dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and applies only what
 * changed. The initial-bind bit forces both adapters and the history spacing on the first pass.
 */
package app.databinding;

import easy.launcher.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class SearchSuggestionsBindingImpl extends SearchSuggestionsBinding {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Values are slots in the twelve-entry array from mapBindings and match the indexes cast in
    // the private constructor; slot 0 is the root, and slots 1 and 2, the two lists, have no id
    // entry here.
    viewIdMap.put(com.ralvolia.core.ads.R.id.toolbar, 3);
    viewIdMap.put(R.id.search_panel, 4);
    viewIdMap.put(R.id.search_exit, 5);
    viewIdMap.put(easy.launcher.cpa.R.id.search_text, 6);
    viewIdMap.put(R.id.search_clear, 7);
    viewIdMap.put(R.id.empty_state, 8);
    viewIdMap.put(R.id.empty_icon, 9);
    viewIdMap.put(R.id.empty_text, 10);
    viewIdMap.put(com.facebook.R.id.progress_bar, 11);
  }

  // bit 0: suggestions, bit 1: history, bit 2: initial bind
  public long dirtyFlags = -1L;

  public SearchSuggestionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null,
        viewIdMap));
  }
  private SearchSuggestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        android.view.View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // the view at index 4 is expected to be a MaterialCardView
    MaterialCardView card = (MaterialCardView) bindings[4];
    this.historyList.setTag(null);
    this.suggestionList.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 2 is set, yet it passes all three masks in executeBindings, so both adapters
        // and the spacing are applied.
        dirtyFlags = 0x4L;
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
    // The ids 4 and 19 match those the setters pass to notifyPropertyChanged; any other id returns
    // false and stores nothing.
    if (4 == variableId) {
      setSuggestions((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else if (19 == variableId) {
      setHistory((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSuggestions(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Suggestions) {
    this.suggestions = Suggestions;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
      // set made during a bind waits for the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public final void setHistory(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter History) {
    this.history = History;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and zeroed under the lock, then applied outside it. For example, after only
    // setHistory the snapshot is 0x2: 0x6 matches and the history adapter is set, while 0x4 and
    // 0x5 do not, so the spacing and the suggestions are left alone.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter suggestions = this.suggestions;
    androidx.recyclerview.widget.RecyclerView.Adapter history = this.history;
    if ((dirtyFlags & 0x6L) != 0) {
      this.historyList.setAdapter(history);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Spacing depends on no variable, so it runs only on the initial bind.
      app.databinding.RecyclerSpacingBindings.setRecyclerSpacing(this.historyList, this.historyList.getResources().getDimension(R.dimen.search_history_item_spacing), 0.0f);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.suggestionList.setAdapter(suggestions);
    }
  }
}
