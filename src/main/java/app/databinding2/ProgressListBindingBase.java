/*
 * Holds the name text, list and progress indicator views of a category section, which the subclass
 * passes in after lookup, along with the list state and item handler that its setVariable writes.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.cpa.ui.CpaCategoryItem;
import app.cpa.ui.ListHandler;

public abstract class ProgressListBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @Bindable
  public CpaCategoryItem mListState;

  @Bindable
  public ListHandler mItemHandler;

  public ProgressListBindingBase(Object _bindingComponent, View _root,
      CircularProgressIndicator progressBar, RecyclerView listView,
      TextView nameText) {
    // Zero observable local fields are passed up, so no field changes are tracked.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.listView = listView;
    this.nameText = nameText;
  }
}
