/*
 * Hilt base for data-bound welcome pages. On first attach it builds a component context wrapper,
 * then injects the page as a HomeRoleFragment through the generated component, once, under the
 * injected flag. Both onAttach overloads share this path. The component manager is created lazily
 * with double-checked locking. getContext hands out the wrapper, and the inflater and view model
 * factory go through Hilt.
 */
package app.welcome.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import easy.launcher.welcome.HomeRoleFragment;
import android.content.ContextWrapper;
import app.component.ComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class HiltWelcomeFragmentBase<VB extends ViewDataBinding> extends WelcomePageFragment<VB> implements ComponentProvider {
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper componentContext;

	public boolean injected = false;
	public boolean contextReady;

	@CallSuper
	@MainThread
	@SuppressWarnings({"deprecation"})
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Refuses reattaching to another activity, since the wrapper keeps the first attach
		// context.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

		ensureComponentContext();

		if (!injected) {
			// Marked before injecting so the other onAttach overload skips injection.
			injected = true;
			((WelcomeInjector) generatedComponent())
					.inject((HomeRoleFragment) this);
		}
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();

		if (!injected) {
			injected = true;
			((WelcomeInjector) generatedComponent())
					.inject((HomeRoleFragment) this);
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
		// The volatile field makes the unlocked read see a complete manager, and the local copy is
		// read inside the lock.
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
		// Null when super has no context, unless the stored flag shows the get-context fix
		// disabled, in which case the first wrapper is still handed out.
		if (super.getContext() == null && !contextReady) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps super's factory so Hilt can supply injected view models for this page.
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}


	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater into a Hilt wrapper so inflated views can reach the fragment
		// component.
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}
}
