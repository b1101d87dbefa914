/*
 * Declares the search screen's binding: ten views and two adapter variables, one for suggestions
 * and one for history. Each view field is final and set once in the constructor, so a subclass
 * must resolve every view before calling it. The abstract setters, which
 * SearchSuggestionsBindingImpl implements, flag the change and request a rebind. Writing the
 * public adapter fields directly does neither.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchSuggestionsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestionList;
  @NonNull
  public final android.widget.ImageView clearIcon;
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView searchInput;
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;
  // variable (def) androidx.recyclerview.widget.RecyclerView.Adapter
  @androidx.databinding.Bindable
  public androidx.recyclerview.widget.RecyclerView.Adapter suggestions;
  // variable (def) androidx.recyclerview.widget.RecyclerView.Adapter
  @androidx.databinding.Bindable
  public androidx.recyclerview.widget.RecyclerView.Adapter history;
  public SearchSuggestionsBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView icon, android.widget.FrameLayout container, android.widget.TextView emptyText
        , android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView historyList
        , androidx.recyclerview.widget.RecyclerView suggestionList, android.widget.ImageView clearIcon
        , android.widget.ImageView backIcon, com.google.android.material.textfield.MaterialAutoCompleteTextView searchInput
        , com.google.android.material.appbar.MaterialToolbar toolbar) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which is why the
    // subclass's onFieldChange handles no ids.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.historyList = historyList;
    this.suggestionList = suggestionList;
    this.clearIcon = clearIcon;
    this.backIcon = backIcon;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }
  /**
   * A null adapter is accepted and, once bound, clears that list's adapter.
   */
  public abstract void setSuggestions(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter suggestions);
  public abstract void setHistory(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter history);
}
