/*
 * Abstract binding that holds one RecyclerView and a @Bindable DailyForecastListItem named
 * mListModel. It tracks no observable fields, as the 0 passed to the ViewDataBinding constructor
 * shows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.items.DailyForecastListItem;

public abstract class RecyclerBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public DailyForecastListItem mListModel;

  public RecyclerBinding3(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
