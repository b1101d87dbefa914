package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the dialog's two buttons, check box and content container. It declares no binding
 * variables, so no view content is set from data.
 */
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
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.checkBox = checkBox;
    this.container = container;
  }
}
