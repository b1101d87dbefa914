/*
 * Component contract that injects a given home role fragment.
 */
package app.welcome.hilt;

import easy.launcher.welcome.HomeRoleFragment;

public interface WelcomeInjector {
    void inject(HomeRoleFragment fragment);
}
