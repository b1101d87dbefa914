/*
 * Declares the binding base for a layout whose only named view is a ContentTextLayout, stored as a
 * final field by the constructor; it declares no variables and observes no fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class ContentTextBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout contentLayout;

  public ContentTextBinding(Object _bindingComponent, View _root,
      ContentTextLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
  }
}
