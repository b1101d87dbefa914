/*
 * Activity base that creates its Hilt component manager lazily under a lock and injects itself,
 * through ContextListener, once its context is available.
 */
package app.actions;

import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import app.activity.LocalizedActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseActivity extends LocalizedActivity implements ComponentProvider {
    public final Object componentLock = new Object();

    /**
     * volatile, so the double-checked read outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set by ContextListener before it injects, so a second context-available event does nothing.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new ContextListener(this));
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
        // Wraps the default factory so that Hilt view models come from the component and other
        // view models come from the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
