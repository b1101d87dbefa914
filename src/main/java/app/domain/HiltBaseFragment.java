/*
 * Hilt base fragment: on first attach it builds a component context wrapper, then injects through
 * the generated component once, guarded by the injected flag. Both onAttach overloads share that
 * path. The component manager is created lazily under double-checked locking. getContext hands out
 * the wrapper, and the layout inflater and view model factory are routed through Hilt, so views
 * and view models see the fragment component.
 */
package app.domain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import easy.launcher.cpa.ui.fragment.explore.ExploreFragment;
import android.content.ContextWrapper;
import app.component.ComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class HiltBaseFragment extends Fragment implements ComponentProvider {
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper componentContext;

	public boolean injected = false;
	public boolean contextReady;

	@CallSuper
	@MainThread
	@SuppressWarnings({"deprecation", "RedundantSuppression"})
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects reattaching to a different activity, because the wrapper stays tied to the first
		// attach context.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

		ensureComponentContext();

		if (!injected) {
			// Set before injecting so the other onAttach overload cannot inject a second time.
			injected = true;
			Injectable injector = (Injectable) generatedComponent();
			// Fails fast when this base is not an ExploreFragment
			ExploreFragment fragment = (ExploreFragment) this;
			injector.inject();
		}
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();

		if (!injected) {
			injected = true;
			Injectable injector = (Injectable) generatedComponent();
			// Fails fast when this base is not an ExploreFragment
			ExploreFragment fragment = (ExploreFragment) this;
			injector.inject();
		}
	}

	/**
	 * Built once, from the first attach context. contextReady keeps the isFragmentGetContextFixDisabled result for that
	 * same context.
	 */
	private void ensureComponentContext() {
		if(componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// The volatile field lets the unlocked read see a fully built manager; the local copy is
		// taken inside the lock.
		if (componentManager == null) {
			final FragmentComponentManager local;
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
				local = componentManager;
			}
			return local.generatedComponent();
		}
		return componentManager.generatedComponent();
	}

	// Hands out the component context wrapper instead of super's context
	@Override
	public final Context getContext() {
		// Returns null when super has no context, unless the stored flag says the get-context fix
		// is disabled, in which case the first wrapper is still returned.
		if (super.getContext() == null && !contextReady) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps super's factory so Hilt can build injected view models for this fragment.
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater into a Hilt wrapper so views inflated here can reach the fragment
		// component.
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}
}
