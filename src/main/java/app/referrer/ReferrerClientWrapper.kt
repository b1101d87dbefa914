package app.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient

/**
 * The Play install referrer client of the app, built on first use.
 */
class ReferrerClientWrapper(val context: Context) {
    val client: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(context).build() }
}
