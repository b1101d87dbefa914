/*
 * Abstract activity base that wires dependency injection for the hourly weather screen. Its
 * constructor registers a HourlyContextListener, which, the first time a context becomes
 * available, asks generatedComponent for the component and injects. The component manager is built
 * at most once, under lock, and the view-model factory is wrapped by Hilt's activity factory.
 */
package app.weather.items;

import androidx.lifecycle.ViewModelProvider;

import app.activity.LocalizedActivity;
import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HourlyActivityBase extends LocalizedActivity implements ComponentProvider {
    public final Object lock = new Object();
    /**
     * volatile lets the double-checked creation in generatedComponent() publish a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by HourlyContextListener before it injects, so injection runs once per instance.
     */
    public boolean injected = false;

    public HourlyActivityBase () {
        addOnContextAvailableListener(new HourlyContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) synchronized (lock) {
            if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
