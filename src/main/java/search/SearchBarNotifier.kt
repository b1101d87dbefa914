package search

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import easy.launcher.search.notification.SearchBarNotification

/**
 * Has the search bar notification rebuilt, e.g. after the stored current temperature changed.
 */
object SearchBarNotifier {
    @JvmStatic
    fun notifyChanged(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "search_bar_notification",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(SearchBarNotification.Worker::class.java)
        )
    }
}
