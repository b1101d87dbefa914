/*
 * Declares the binding base for a layout holding two ColorSeekBar views and one bound text value.
 * Callers create it through inflate, which passes the layout to the data binding library. The
 * concrete subclass supplies setText and keeps the two seek bars, passed to the constructor, as
 * final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

public abstract class ColorPickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ColorSeekBar brightnessPickerView;

  @NonNull
  public final ColorSeekBar colorPickerView;

  /**
   * Holds the last value given to setText; getText reads it back without touching any view.
   */
  @Bindable
  public String mText;

  public ColorPickerBinding(Object _bindingComponent, View _root,
      ColorSeekBar brightnessPickerView, ColorSeekBar colorPickerView) {
    super(_bindingComponent, _root, 0);
    this.brightnessPickerView = brightnessPickerView;
    this.colorPickerView = colorPickerView;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules the text
   * view to refresh.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ColorPickerBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_color_bars_group, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
