package helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object ActivityHelper {

    /** Dismisses the dialog fragments the activity shows, e.g. before the user leaves for the system settings. */
    @JvmStatic
    fun dismissDialogs(activity: FragmentActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
