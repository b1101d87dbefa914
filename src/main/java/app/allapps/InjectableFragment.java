package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;

import easy.launcher.allapps.view.LauncherAppsListFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment that hands out a Hilt context wrapper as its context and runs injection once on
 * the first attach.
 */
public abstract class InjectableFragment extends AllAppsFragmentBase implements ComponentProvider {
    public ContextWrapper componentContext; // Context wrapper returned by getContext()
    public boolean contextAvailable; // Whether the wrapper is returned even when the base context is null
    public volatile FragmentComponentManager componentManager; // Lazily created component manager
    public final Object componentLock = new Object(); // Lock guarding creation of the component manager
    /**
     * Both onAttach overloads can run for one attach; this flag makes inject run only once.
     */
    public boolean injected = false; // Tracks whether injection has already been performed

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper exists before injection, so getContext returns it during inject.
        ensureContext(); // Initializes componentContext if not already initialized.
        if (!injected) {
            injected = true;
            InjectionCallback callback = (InjectionCallback) generatedComponent();
            // This cast requires the instance to be a LauncherAppsListFragment; any other subclass
            // throws ClassCastException here.
            LauncherAppsListFragment fragment = (LauncherAppsListFragment) this;
            callback.inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the cached context matches the current activity (prevents stale or invalid reuse)
        ContextWrapper componentHolder = this.componentContext;
        // valid is false only when a wrapper already exists for a different activity; the message
        // says retained fragments are not supported.
        boolean valid = (componentHolder == null || FragmentComponentManager.findActivity(componentHolder) == activity);
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext(); // Initializes componentContext if not already initialized.
        if (!injected) {
            injected = true;
            InjectionCallback callback = (InjectionCallback) generatedComponent();
            LauncherAppsListFragment fragment = (LauncherAppsListFragment) this;
            callback.inject();
        }
    }

    private void ensureContext() {
        // Lazy initialization.
        if (this.componentContext == null) {
            // Retrieves the base context for this fragment
            Context fragmentContext = super.getContext();
            // Wraps it together with this fragment
            this.componentContext = FragmentComponentManager.createContextWrapper(fragmentContext, this);
            // Read once, when the wrapper is first built; getContext relies on it after the base
            // context becomes null.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // --- Double-Checked Locking Pattern: Thread-Safe Lazy Initialization ---
    @Override
    public final Object generatedComponent() {
        // The field is volatile, so this unlocked read sees either null or a fully constructed
        // manager.
        if (componentManager == null) { // First check (unsynchronized).
            synchronized (componentLock) { // Acquire lock for thread safety.
                if (componentManager == null) { // Second check (synchronized).
                    componentManager = new FragmentComponentManager(this); // Create manager.
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // --- Overridden getContext() Method ---
    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only returned when allowed.
        boolean b = super.getContext() == null && !contextAvailable;
        // After detach the base context is null, and null is returned unless contextAvailable was
        // true when the wrapper was built.
        if (b) return null;

        ensureContext(); //  Ensure component context is initialized.
        return this.componentContext;
    }

    // --- Overridden getDefaultViewModelProviderFactory() Method ---
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // --- Overridden onGetLayoutInflater() Method ---
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a new wrapper tied to this fragment on every call.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
