package easy.launcher

import app.actions.BaseApplication

/**
 * The application named in the manifest. BaseApplication builds the DI graph and injects it;
 * WorkManager starts through the androidx.startup initializers, with the graph's worker factory.
 */
class LauncherApplication : BaseApplication()
