/*
 * Abstract binding base that exposes one ContentTextLayout as textView and tracks no observable
 * fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentTextLayout;

public abstract class SingleTextBinding extends ViewDataBinding {

  @NonNull
  public final ContentTextLayout textView;

  public SingleTextBinding(Object bindingComponent, View root,
      ContentTextLayout textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }
}
