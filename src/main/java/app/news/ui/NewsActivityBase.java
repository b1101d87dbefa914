/*
 * Supplies the activity's Hilt component and default view-model factory to the news screens. The
 * component manager is built lazily under a lock by generatedComponent, and the constructor's
 * listener calls it once to inject, with the injected flag stopping a repeat.
 */
package app.news.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import newsui.NewsUserInjector;

/**
 * Hilt base of the news screens (BaseNewsActivity): injects once when a context becomes available.
 */
public abstract class NewsActivityBase extends AppCompatActivity implements ComponentProvider {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public NewsActivityBase() {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((NewsUserInjector) generatedComponent()).injectNewsUser();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets a caller that already sees a
        // manager skip the lock, and the second check under the lock keeps two threads from each
        // building one.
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
