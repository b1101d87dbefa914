/*
 * Declares the views of a numeric keypad screen: a title, a subtitle, an input field, a backspace
 * icon and ten digit buttons. A subclass finds them in the inflated layout and passes them in
 * through the constructor. inflate builds that subclass from R.layout.dialog_hidden_apps_password
 * with the default binding component. No bindable variables are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import easy.launcher.R;

public abstract class NumericKeypadBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final MaterialButton button0;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button8;

  @NonNull
  public final MaterialButton button9;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are positional, so a subclass must pass the views in exactly this order; swapping
   * two buttons would silently swap what the fields point to. The 0 tells the base class that no
   * observable fields are tracked.
   */
  public NumericKeypadBinding(Object _bindingComponent, View _root,
      ImageView backspace, MaterialButton button0, MaterialButton button1,
      MaterialButton button2, MaterialButton button3, MaterialButton button4,
      MaterialButton button5, MaterialButton button6, MaterialButton button7,
      MaterialButton button8, MaterialButton button9, EditText inputField, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.backspace = backspace;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.inputField = inputField;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static NumericKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the inflated view stays detached whatever attachToRoot says.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hidden_apps_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
