/*
 * Gives its subclasses Hilt wiring through an activity component manager that is built on first
 * use. Injection runs from a context-available listener, guarded by a flag, so it happens at most
 * once per instance. The default view model factory is wrapped so that view models requested by
 * subclasses come from the Hilt graph.
 */
package easy.launcher.cpa.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import cpa.CpaInstallsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of the my-offers screen (EetMyCpaOffersListActivity): injects once when a context becomes available.
 */
public abstract class MyCpaOffersActivityBase extends AppCompatActivity implements ComponentProvider {
    /**
     * The lock object guards the creation of componentManager only.
     */
    public final Object lock = new Object();
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public MyCpaOffersActivityBase() {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(context -> {
            // The flag stops a second injection if the listener runs again for the same instance.
            if (!injected) {
                injected = true;
                ((CpaInstallsInjector) generatedComponent()).injectCpaInstalls();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first call, later calls skip the lock, and only one
        // manager is ever built.
        if (componentManager == null) synchronized (lock) {
            if (componentManager == null) {
                componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried first, with the superclass factory passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
