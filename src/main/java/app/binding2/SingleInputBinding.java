/*
 * Abstract binding for the qr_create_url layout that exposes its single ContentInputLayout as
 * urlInput and registers no observable fields. inflate builds it through the data binding library,
 * not attached to any parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import easy.launcher.qrscanner.view.ContentInputLayout;

public abstract class SingleInputBinding extends ViewDataBinding {

  /**
   * Local field count passed to ViewDataBinding; zero means no observables are tracked.
   */
  public static final int viewCount = 0;

  @NonNull
  public final ContentInputLayout urlInput;

  public SingleInputBinding(Object bindingComponent, View root,
      ContentInputLayout urlInput) {
    super(bindingComponent, root, viewCount);
    this.urlInput = urlInput;
  }

  @NonNull
  public static SingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The concrete class returned is the one the data binding mapper registers for qr_create_url.
    return ViewDataBinding.<SingleInputBinding>inflateInternal(inflater, easy.launcher.qrscanner.R.layout.qr_create_url, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
