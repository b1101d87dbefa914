/*
 * Component contract that injects a given welcome wizard activity.
 */
package app.welcome.hilt;

import easy.launcher.welcome.WelcomeWizardActivity;

public interface WelcomeWizardInjector {
    void injectWelcomeWizard(WelcomeWizardActivity activity);
}
