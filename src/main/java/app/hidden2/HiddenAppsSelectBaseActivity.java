/*
 * Base activity for the selection screen: it creates its Hilt ActivityComponentManager on demand
 * and registers HiddenAppsSelectInjector to run setup once.
 */
package app.hidden2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.activity.LocalizedActivity;
import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiddenAppsSelectBaseActivity extends LocalizedActivity implements ComponentProvider {
  /**
   * Created at most once under componentLock; volatile for lock-free reads afterwards.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Flipped by HiddenAppsSelectInjector so setup runs once.
   */
  public boolean injected = false;

  /**
   * Registers the listener that runs the injection once a context is available.
   */
  public HiddenAppsSelectBaseActivity() {
    super();
    // Added in the constructor, ahead of any context, so the first context-available callback
    // reaches it.
    addOnContextAvailableListener(new HiddenAppsSelectInjector(this));
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the inherited default factory.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
