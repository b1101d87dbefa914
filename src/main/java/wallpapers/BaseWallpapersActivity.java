package wallpapers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for TabbedWallpapersActivity that injects once when a context becomes available.
 */
public abstract class BaseWallpapersActivity extends AppCompatActivity implements ComponentProvider {
    public final Object lock = new Object();
    /**
     * volatile lets the double-checked creation in generatedComponent() publish a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public BaseWallpapersActivity() {
        // Registered in the constructor so it is in place before onCreate dispatches
        // context-available listeners.
        addOnContextAvailableListener(context -> {
            if (injected) return;
            injected = true;
            ((WallpapersInjector) generatedComponent()).injectWallpapers();
        });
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
