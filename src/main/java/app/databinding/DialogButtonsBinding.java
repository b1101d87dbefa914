/*
 * Abstract binding that exposes the positive and negative buttons, a check box and a frame
 * container of an inflated layout as final fields. It declares no variables, and the 0 passed to
 * the ViewDataBinding constructor means no observable fields are tracked. inflate builds the
 * concrete binding through inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import easy.launcher.R;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  public DialogButtonsBinding(Object _bindingComponent, View _root,
      MaterialButton positiveButton, MaterialButton negativeButton, CheckBox checkBox,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.checkBox = checkBox;
    this.container = container;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is attached to root only when attachToRoot is true; otherwise root
    // serves only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_app_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
