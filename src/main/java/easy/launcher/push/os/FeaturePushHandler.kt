/*
 * Configures BaseNotificationHandler for the "feature" topic by supplying its event names and how
 * an item's category and id are read from a URI. Once a notification is parsed, it preloads an
 * app-open ad for the resolved activity.
 */
package easy.launcher.push.os

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.ads.activity.AppOpenAdManager
import app.notify.BaseNotificationHandler

@Keep
class FeaturePushHandler : BaseNotificationHandler() {

    override fun getTopic(): String = TOPIC_ID

    override fun getFailureEvent(): String = "feature_push_failure"

    override fun getItemCategoryFromUri(uri: Uri?): String? {
        return uri?.host
    }

    override fun getItemIdFromUri(uri: Uri?): String? {
        return uri?.pathSegments?.getOrNull(1)
    }

    override fun getReceivedEvent(): String = "feature_push_received"

    override fun onNotificationParsed(context: Context, resolveInfo: ResolveInfo, notificationParams: Map<String, String>) {
        AppOpenAdManager.FACTORY.get(context).preloadForActivity(resolveInfo, notificationParams)
    }

    companion object {
        const val TOPIC_ID = "feature"
    }
}
