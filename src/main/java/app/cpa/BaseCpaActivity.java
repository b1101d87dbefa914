/*
 * Builds the Hilt activity component lazily and injects the offer screen once. The constructor
 * registers a context-available listener that, on its first call, casts generatedComponent() to
 * CpaOffersInjector and runs injectCpaOffers. The injected flag stops later calls from injecting
 * again. generatedComponent creates the ActivityComponentManager under double-checked locking, and
 * the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.cpa;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import cpa.CpaOffersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of the offer screen (EetCpaOfferActivity): injects once when a context becomes available.
 */
public abstract class BaseCpaActivity extends AppCompatActivity implements ComponentProvider {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public BaseCpaActivity() {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((CpaOffersInjector) generatedComponent()).injectCpaOffers();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first null check reads the volatile field without locking once the manager exists.
        // The second check, under the lock, keeps two threads that both saw null from each
        // creating a manager.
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
