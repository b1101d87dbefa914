/*
 * Abstract binding for an icon and a label tied to a QuickSetting, which declares the setter that
 * a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.quicksettings.QuickSetting;

public abstract class ImageLabelBinding extends ViewDataBinding {
  @Bindable
  public QuickSetting mQuickSetting;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public ImageLabelBinding(Object _bindingComponent, View _root,
                           ImageView iconView, TextView labelView) {
    // Two local fields, one each for the icon LiveData and the label LiveData that the subclass
    // registers at indexes 0 and 1.
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setQuickSetting(@Nullable QuickSetting quickSetting);
}
