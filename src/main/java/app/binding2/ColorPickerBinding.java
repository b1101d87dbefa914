package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Holds the two color bars of the picker layout and a bindable text shown with them.
 */
public abstract class ColorPickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ColorSeekBar firstColorBar;

  @NonNull
  public final ColorSeekBar secondColorBar;

  @Bindable
  public String mText;

  public ColorPickerBinding(Object _bindingComponent, View _root,
      ColorSeekBar firstColorBar, ColorSeekBar secondColorBar) {
    super(_bindingComponent, _root, 0);
    this.firstColorBar = firstColorBar;
    this.secondColorBar = secondColorBar;
  }

  /**
   * Implementations store the text as given, null included, and schedule a rebind.
   */
  public abstract void setText(@Nullable String text);
}
