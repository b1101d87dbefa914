/*
 * Abstract binding that exposes a frame container, a MaterialToolbar and a WebView from its layout
 * as final fields. It declares no bindable variables, and the 0 given to the ViewDataBinding
 * constructor means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      FrameLayout container, MaterialToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
