/*
 * Fills a Launcher's injected fields; ContextListener calls it once per activity.
 */
package app.actions;

import easy.launcher.Launcher;

public interface LauncherInjector {
    void injectLauncher(Launcher launcherActivity);
}
