package helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import logging.Logger2

object ActivityHelper {

    /** Dismisses the dialog fragments the activity shows, e.g. before the user leaves for the system settings. */
    @JvmStatic
    fun dismissDialogs(activity: FragmentActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Notes in the log that the user acted on the activity (the promo's buttons, before their event). */
    @JvmStatic
    fun trackActivity(activity: android.app.Activity) = Logger2.d("ActivityHelper", "user action in ${activity.javaClass.simpleName}")
}
