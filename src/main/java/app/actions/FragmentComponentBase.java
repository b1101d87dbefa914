package app.actions;

import app.component.ComponentMarker;
import app.allapps.InjectionCallback;
import viewmodel.HiltViewModelFactory;
import app.scanner.fragment.ActivityInjector;
import app.scanner.fragment.ComponentInjector;
import app.scanner.fragment.FragmentInjector;
import app.welcome.hilt.WelcomeInjector;
import cpafragments.CpaFragmentInjector;
import easy.launcher.settings.SettingsFragmentInjector;

/**
 * Gathers fragment- and view-level injectors; the two Injectable types come from different
 * packages, so both are fully qualified.
 */
public abstract class FragmentComponentBase implements HiltViewModelFactory.ViewModelFactoryBuilder, ComponentMarker, InjectionCallback, fragmentinjection.Injectable, viewinjection.Injectable, CpaFragmentInjector, FragmentInjector, ComponentInjector, ActivityInjector, SettingsFragmentInjector, WelcomeInjector {
}
