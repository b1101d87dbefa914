/*
 * Fills a LauncherApplication's injected fields; BaseApplication.onCreate calls it at most once.
 */
package app.actions;

import easy.launcher.LauncherApplication;

public interface ApplicationInjector {
    void injectApplication(LauncherApplication launcherApplication);
}
