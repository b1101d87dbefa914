package app.mru.store

import android.content.ComponentName
import android.content.Context
import app.hidden2.HiddenAppRepository
import easy.launcher.welcome.WelcomeActivity
import easy.launcher.welcome.WelcomeWizardActivity

/**
 * Holds filters to filter out certain packages/activities.
 */
class ExcludedAppsFilter(context: Context, val hiddenAppsRepository: HiddenAppRepository) {

  /**
   * These are built from context, so they name this app's own activities under its own package.
   * The activities are named by class name.
   */
  val excludedComponents = listOf(
    ComponentName(context, "easy.launcher.AppStartActivity"),
    ComponentName(context, WelcomeActivity::class.java),
    ComponentName(context, WelcomeWizardActivity::class.java),
    ComponentName(context, "easy.launcher.Launcher"),
  )

  /**
   * These are whole packages, matched by name alone. "android" is the system framework package.
   */
  val excludedPackages = listOf(
    "android",
    "com.android.settings",
    "com.google.android.as",
    "com.google.android.googlequicksearchbox",
  )
}
