/*
 * Abstract type with no members that lists every Hilt entry point and injector interface the
 * fragment component must implement. Callers reach those methods by casting the component to one
 * of these interfaces, so an interface dropped from this list fails only when that cast runs.
 */
package app.actions;

import dagger.hilt.internal.GeneratedComponent;
import app.allapps.InjectionCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.scanner.fragment.ActivityInjector;
import app.scanner.fragment.ComponentInjector;
import app.scanner.fragment.FragmentInjector;
import app.welcome.hilt.WelcomeInjector;
import cpafragments.CpaFragmentInjector;
import easy.launcher.settings.SettingsFragmentInjector;

public abstract class FragmentComponentBase implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent, InjectionCallback, app.cpa.category.Injectable, app.domain.Injectable, CpaFragmentInjector, FragmentInjector, ComponentInjector, ActivityInjector, SettingsFragmentInjector, WelcomeInjector {
}
