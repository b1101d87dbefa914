/*
 * Gives the settings screens their Hilt activity component and the view-model factory they use.
 * The constructor registers the injection listener, and that listener's first call to
 * generatedComponent creates the component manager. The injected flag makes sure settings are
 * injected only once.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.activity.LocalizedActivity;
import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import settings.SettingsInjector;

/**
 * Hilt base of the settings screens (SettingsActivity, MruDebugActivity): the activity component,
 * injected once a context is available, and the Hilt view-model factory.
 */
public abstract class BaseSettingsActivity extends LocalizedActivity implements ComponentProvider {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees only a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseSettingsActivity() {
    super();
    addOnContextAvailableListener(context -> {
      if (!injected) {
        // The flag is set before the injection runs, so a second context callback skips it.
        injected = true;
        ((SettingsInjector) generatedComponent()).injectSettings();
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
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two threads that both saw null still build only one
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
