package base;

import androidx.lifecycle.ViewModelProvider;

import app.activity.LocalizedActivity;
import app.component.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of the plain activities (promo, cleaner, news source): registers the injection listener
 * in the constructor, so it is in place before the first context callback.
 */
public abstract class BaseActivity extends LocalizedActivity implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new BaseOwnerListener(this));
    }

    /**
     * Creates one component manager under a lock. The volatile field lets the unlocked check see a
     * fully built manager.
     */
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
