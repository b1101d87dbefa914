/*
 * Declares the suggestion row's binding: five final views set once in the constructor and three
 * bindable variables, the row's ListItem, its Integer position and an ItemClickListener. No
 * setters are declared here, and the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.databinding;

import androidx.annotation.NonNull;

import app.items.ItemClickListener;
import app.items.ListItem;

public abstract class SuggestionItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.ImageView arrow;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView subtitle;
  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
  // variable (def) app.items.ListItem
  @androidx.databinding.Bindable
  public ListItem itemState;
  // variable (def) java.lang.Integer
  @androidx.databinding.Bindable
  public Integer position;
  // variable (def) app.items.ItemClickListener
  @androidx.databinding.Bindable
  public ItemClickListener itemStatus;
  public SuggestionItemBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageView icon, android.widget.ImageView arrow, android.widget.TextView title
        , android.widget.TextView subtitle, com.google.android.material.checkbox.MaterialCheckBox checkBox) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.arrow = arrow;
    this.title = title;
    this.subtitle = subtitle;
    this.checkBox = checkBox;
  }
}
