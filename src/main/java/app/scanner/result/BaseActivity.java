/*
 * Injection reaches the scan result screen through the constructor's listener. It fetches the
 * component from generatedComponent and casts it to ScanResultInjector, and the injected flag
 * keeps a later context-available event from injecting again.
 */
package app.scanner.result;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import scanner.ScanResultInjector;

/**
 * Hilt base of the QR result screen (ScannerResultActivity): the activity component, injected once
 * a context is available, and the Hilt view-model factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements ComponentProvider {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseActivity() {
    super();
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((ScanResultInjector) generatedComponent()).injectScanResult();
      }
    });
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory takes the factory AppCompatActivity would otherwise return as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The unlocked check skips synchronization once the volatile field is set. The check repeated
    // under componentLock stops two threads from each creating an ActivityComponentManager.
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
