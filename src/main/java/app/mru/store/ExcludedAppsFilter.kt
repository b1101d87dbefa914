/*
 * Holds two fixed exclusion lists, built once per instance: the component names of this app's own
 * start, welcome, wizard and launcher activities, resolved against the given context's package,
 * and four system or search package names. The repository is only stored.
 */
package app.mru.store

import android.content.ComponentName
import android.content.Context
import app.hidden2.HiddenAppRepository
import easy.launcher.AppStartActivity
import easy.launcher.Launcher
import easy.launcher.welcome.WelcomeActivity
import easy.launcher.welcome.WelcomeWizardActivity

/**
 * Holds filters to filter out certain packages/activities.
 */
class ExcludedAppsFilter(context: Context, val hiddenAppsRepository: HiddenAppRepository) {

  val excludedComponents = listOf(
    ComponentName(context, AppStartActivity::class.java),
    ComponentName(context, WelcomeActivity::class.java),
    ComponentName(context, WelcomeWizardActivity::class.java),
    ComponentName(context, Launcher::class.java),
  )

  val excludedPackages = listOf(
    "android",
    "com.android.settings",
    "com.google.android.as",
    "com.google.android.googlequicksearchbox",
  )
}
