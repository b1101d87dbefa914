/*
 * Base fragment that connects a Hilt FragmentComponentManager to the fragment lifecycle. On attach
 * it builds a context wrapper once, creates the component manager lazily, and injects through the
 * ActivityInjector view of the generated component. The injected flag ensures injection runs only
 * once across both onAttach overloads. getContext, onGetLayoutInflater and the view-model factory
 * are then routed through Hilt so that children resolve through this fragment's component.
 */
package app.scanner.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AbstractHiltPageFragment extends Fragment implements ComponentProvider {

    /**
     * Created by initContext on first use and kept for the life of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the host context has gone away.
     */
    public boolean hasParentContext;
    /**
     * Volatile so threads taking the fast path in generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is a
            // ScannerScanFragment.
            ScannerScanFragment fragment = (ScannerScanFragment) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // The wrapper from the first attach is kept, so attaching again to another activity is
        // rejected with an IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            ScannerScanFragment fragment = (ScannerScanFragment) this;
            injector.inject();
        }
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still missing.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach hasParentContext defaults to false, so a missing host context returns
        // null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so they can reach its
        // component.
        return fragmentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
    }
}
