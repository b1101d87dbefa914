/*
 * Gives a fragment a Hilt component and a context wrapped around it. getContext and both onAttach
 * overloads go through ensureContext, which builds the wrapper once from the fragment's own
 * context. The first attach then casts generatedComponent() to Injectable and calls inject4, and
 * the injected flag keeps that to one run. The component manager is created lazily under
 * componentLock, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.cpa.category;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements ComponentProvider {
	/**
	 * Built once by ensureContext and never reset, so a later attach reuses the same wrapper.
	 */
	public ContextWrapper componentContext;
    // When set, getContext() wraps even a null base context.
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Nullable
    @Override
    public final Context getContext() {
        // contextReady is set in ensureContext from FragmentGetContextFix, so that flag decides
        // whether a fragment with no base context still gets the wrapper.
        if (super.getContext() == null && !contextReady) { // will return null so don't wrap
            return null;
        }
        // else if super.getContext() returns something, return our custom Hilt enriched context.

        ensureContext();

        return componentContext;
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();

        // Both overloads run this block, and one attach can reach both, so the injected flag keeps
        // inject4 to one call per instance.
        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            TopLevelCategoryFragment fragment = (TopLevelCategoryFragment) this;
            injector.inject4();
        }
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // We assert that an incoming Context is never different to what we already know about.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();

        if (!injected) {
            injected = true;
            Injectable injector = (Injectable) generatedComponent();
            TopLevelCategoryFragment fragment = (TopLevelCategoryFragment) this;
            injector.inject4();
        }
    }

    // Creates the wrapping context once, based on the fragment's own context.
    private void ensureContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Read from the base context when the wrapper is made; when the fix is disabled,
            // getContext keeps returning the wrapper even with no base context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
