/*
 * Keeps a final reference to one ContentTextLayout, set once by a subclass that finds it in the
 * inflated view tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class PhoneTextBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout phoneText;

  public PhoneTextBinding(Object _bindingComponent, View _root, ContentTextLayout phoneText) {
    super(_bindingComponent, _root, 0);
    this.phoneText = phoneText;
  }
}
