/*
 * Keeps final references to a latitude and a longitude ContentTextLayout, set once by a subclass
 * constructor that finds them in the inflated view tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class CoordinatesTextBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout latText;

  @NonNull
  public final ContentTextLayout lonText;

  public CoordinatesTextBinding(Object _bindingComponent, View _root, ContentTextLayout latText,
      ContentTextLayout lonText) {
    // Passing 0 declares that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.latText = latText;
    this.lonText = lonText;
  }
}
