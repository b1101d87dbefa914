/*
 * Configures the shared notification handling for the web_article topic: the analytics event
 * names, plus the category and id read from URI path segments 1 and 2, matching the deeplink
 * activity. After a notification is parsed, it asks the app-open ad manager to preload for the
 * resolved target activity.
 */
package easy.launcher.search

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.ads.activity.AppOpenAdManager
import app.notify.BaseNotificationHandler

@Keep
class WebArticlePushHandler : BaseNotificationHandler() {

    override fun getTopic() = TOPIC_ID

    override fun getReceivedEvent() = "web_push_received"

    override fun getFailureEvent() = "web_push_failure"

    override fun getItemCategoryFromUri(uri: Uri?) = uri?.pathSegments?.getOrNull(1)

    override fun getItemIdFromUri(uri: Uri?) = uri?.pathSegments?.getOrNull(2)

    override fun onNotificationParsed(context: Context, resolveInfo: ResolveInfo, notificationParams: Map<String, String>) {

        val adManager = AppOpenAdManager.FACTORY.get(context)

        adManager.preloadForActivity(resolveInfo, notificationParams)

    }

    companion object {

        private const val TOPIC_ID = "web_article"

    }

}
