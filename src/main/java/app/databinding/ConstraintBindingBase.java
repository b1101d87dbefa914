/*
 * Exposes the root constraint layout and a bindable search listener for a concrete binding to fill
 * in; the zero count passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchListener;

public abstract class ConstraintBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public SearchListener model;

  public ConstraintBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
