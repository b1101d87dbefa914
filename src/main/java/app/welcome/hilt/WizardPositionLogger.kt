/*
 * Fills an event map with the current time and the wizard's current pager position.
 */
package app.welcome.hilt

import easy.launcher.welcome.WelcomeWizardActivity

class WizardPositionLogger(val activity: WelcomeWizardActivity) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        val date = System.currentTimeMillis()
        map["date"] = date
        val binding = activity.binding
        // Falls back to -1 when the activity has no binding yet, stored as Long like the page
        // logger's position.
        val position = binding?.viewPager?.currentItem ?: -1
        map["position"] = position.toLong()
    }
}
