/*
 * Builds a string cache key for a Uri request: its text alone, or for android.resource URIs its
 * text plus the night-mode bits.
 */
package app.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.request.RequestOptions

class UriCacheKeyFactory : CacheKeyFactory {

    override fun makeKey(data: Any, options: RequestOptions): String {
        // Data that is not a Uri throws ClassCastException here.
        data as Uri

        return when (data.scheme) {
            // Resource URIs are also keyed by the current night mode bits
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
            }
            else -> data.toString()
        }
    }
}
