/*
 * Fills analytics event parameters, setting key to all_apps.
 */
package easy.launcher.allapps.view

object AllAppsEventParams : Function1<MutableMap<String, Any?>, Unit> {
    override operator fun invoke(params: MutableMap<String, Any?>) {
        params["key"] = "all_apps"
    }
}
