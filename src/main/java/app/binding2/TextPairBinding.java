/*
 * Keeps final references to a primary and a secondary ContentTextLayout, assigned once by a
 * subclass constructor that finds them in the inflated view tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final ContentTextLayout primaryText;

  @NonNull
  public final ContentTextLayout secondaryText;

  public TextPairBinding(Object _bindingComponent, View _root,
      ContentTextLayout primaryText, ContentTextLayout secondaryText) {
    // The 0 means this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
