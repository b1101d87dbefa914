/*
 * Hilt base for the welcome wizard activity. Its constructor registers an owner listener that
 * injects when a context is available. The activity component manager is built lazily under
 * double-checked locking, and view models come from a Hilt-aware factory. The public injected flag
 * is shared with that listener to limit injection to one run.
 */
package app.welcome.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class WelcomeWizardActivityBase extends AppCompatActivity  implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WelcomeWizardActivityBase() {
        // Added in the constructor so the listener is registered before any context is available.
        addOnContextAvailableListener(new WelcomeOwnerListener(this));
    }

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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
