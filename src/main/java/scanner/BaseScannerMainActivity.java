/*
 * Wires the activity into Hilt: the lazily built activity component is cast to
 * ScanResultActivityInjector and injected when the context arrives, and view models come from
 * Hilt's factory wrapping the default one.
 */
package scanner;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import com.prilator.premium.ui.PremiumActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of the QR main screen (ScannerMainActivity): a premium screen with the activity
 * component, injected once a context is available, and the Hilt view-model factory.
 */
public abstract class BaseScannerMainActivity extends PremiumActivity implements ComponentProvider {
  /**
   * Created on the first generatedComponent() call; volatile so the double-checked locking below
   * hands a fully built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseScannerMainActivity() {
    super();
    addOnContextAvailableListener(context -> {
      // The flag keeps injection to a single call if the context-available listener fires again.
      if (!injected) {
        injected = true;
        ((ScanResultActivityInjector) generatedComponent()).injectScanResultActivity();
      }
    });
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists; the locked re-check stops two
    // threads from each creating one.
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
