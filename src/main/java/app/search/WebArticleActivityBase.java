package app.search;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Registers the injection listener in the constructor, so it is in place before the first context
 * callback.
 */
public abstract class WebArticleActivityBase extends AppCompatActivity  implements nb.b_2 {
    public volatile kb.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WebArticleActivityBase() {
        addOnContextAvailableListener(new WebArticleOwnerListener(this));
    }

    /**
     * Creates one component manager under a lock. The volatile field lets the unlocked check see a
     * fully built manager.
     */
    @Override
    public final Object F() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new kb.a_2(this);
                }
            }

        }
        return componentManager.F();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
