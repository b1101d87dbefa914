/*
 * Gathers install attribution signals once a user id is known and reports them to analytics.
 * Creating the object either starts collection at once with the stored user id, or waits as a
 * preference listener until "user_id" changes. Each attribution emission from ReferrerStore is
 * merged with decrypted Facebook referrer data, the Play install referrer map and the installer
 * package. The first complete pass sets user properties and one-time events and then sets the
 * "referrer_parsed" flag. After that flag is set, later emissions only log a change event.
 */
package app.attribution

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.referrer.ReferrerClientWrapper
import app.referrer.ReferrerStateListener
import referrer.ReferrerStore
import prefs.PreferencesProvider
import com.ralvolia.core.R
import com.ralvolia.core.analytics.analytics
import com.ralvolia.core.analytics.setUserProperty2
import com.ralvolia.core.attribution.AttributionUtils
import logging.Logger2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class Attribution(private val application: Application) : SharedPreferences.OnSharedPreferenceChangeListener {

    companion object
    
    private val store = ReferrerStore(application)
    private val referrer = ReferrerClientWrapper(application)
    
    fun collectSignals(userId: String?) {
        Logger2.logger.log("collectSignals: userId=$userId")
        // This scope follows the process lifecycle rather than any single activity, so collection
        // keeps running across screens.
        val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
        lifecycleScope.launch(Dispatchers.Default) {
            // collectLatest cancels the work for the previous emission when a new one arrives,
            // including a pending referrer await, so only the newest result is reported in full.
            store.attributionChanges(userId).collectLatest { result ->
                Logger2.logger.log("collectSignals: attribution changed")

                val adgroup = result.adgroup
                val adid = result.adid
                val campaign = result.campaign
                val clickLabel = result.clickLabel
                val creative = result.creative
                val network = result.network
                val trackerName = result.trackerName

                // True if any of the seven Adjust fields contains "youtube" in any letter case;
                // for example, network "YouTube Ads" gives true.
                val youtube = listOf(
                    adgroup,
                    adid,
                    campaign,
                    clickLabel,
                    creative,
                    network,
                    trackerName
                ).any { it.lowercase().contains("youtube") }

                // Expects JSON shaped like utm_content.source with "data" and "nonce" strings.
                // Malformed JSON or a failed decryption is caught here, so the rest of the
                // emission still runs.
                val facebookResult = runCatching {
                    val fbInstallReferrer = result.fbInstallReferrer
                    if (!fbInstallReferrer.isNullOrEmpty()) {
                        val obj = JSONObject(fbInstallReferrer)
                        val jsonObject = obj.getJSONObject("utm_content").getJSONObject("source")
                        val dataString = jsonObject.getString("data")
                        val noneString = jsonObject.getString("nonce")
                        val keyString = application.getString(R.string.fb_referrer_key)
                        AttributionUtils.decryptAttribution(keyString, dataString, noneString)
                    } else {
                        null
                    }
                }

                val ex = facebookResult.exceptionOrNull()
                if (ex != null) {
                    application.analytics.reportException(RuntimeException("facebook attribution error", ex))
                }

                // The decrypted map is copied and tagged with utm_source=facebook, which the later
                // "utm…contains facebook" scan always matches.
                val fb = facebookResult.getOrNull()
                        ?.let { it.toMutableMap().apply { put("utm_source", "facebook") } }

                val referrerClient = referrer.client
                lateinit var googlePlay: Map<String, String>
                // Bridges the listener callback into the coroutine: await suspends until the
                // listener completes this deferred or a newer emission cancels the work.
                val completableDeferred = CompletableDeferred<Map<String, String>>()
                referrerClient.startConnection(ReferrerStateListener(referrer, completableDeferred))
                googlePlay = completableDeferred.await()

                val attribution: MutableMap<String, String> = googlePlay.toMutableMap()

                val installVersion = googlePlay["install_version"]
                Logger2.logger.log("collectSignals: install_version=$installVersion")

                // Yields null if the call throws or no installer is recorded; in either case the
                // "installer_package" key is left out.
                val installerPackageName: String? = kotlin.runCatching {
                    val pm = application.packageManager
                    pm.getInstallerPackageName(application.packageName)
                }.getOrNull()
                installerPackageName?.let { attribution["installer_package"] = it }
                Logger2.logger.log("collectSignals: installer_package=$installerPackageName")

                // The Adjust fields are written after the Play map, so they overwrite any
                // same-named keys. The Facebook entries are added last and override both.
                attribution["attribution_ad_group"] = adgroup
                attribution["attribution_ad_id"] = adid
                attribution["attribution_campaign"] = campaign
                attribution["attribution_click_label"] = clickLabel
                attribution["attribution_creative"] = creative
                attribution["attribution_network"] = network
                attribution["attribution_tracker_name"] = trackerName
                attribution["attribution_youtube"] = youtube.toString()
                if (fb != null) attribution.putAll(fb)
                Logger2.logger.log("collectSignals: attribution=$attribution")

                val referrerParsed =
                    PreferencesProvider.getInstance(application).getBoolean("referrer_parsed", false)
                // The persisted flag separates the one-time first report from the later change
                // events.
                if (referrerParsed) {
                    application.analytics.logEvent("adjust_attribution_details_changes", attribution)
                } else {
                    // report attribution related entries as user properties
                    for (item in attribution.entries) {
                        // Only keys matching these prefixes or names become user properties; any
                        // other Play referrer keys reach analytics only inside the events.
                        if (item.key.startsWith("utm_") ||
                            item.key.startsWith("campaign_") ||
                            item.key.startsWith("attribution_") ||
                            item.key == "install_version" ||
                            item.key == "installer_package"
                        ) {
                            application.analytics.setUserProperty2(item.key, item.value)
                        }
                    }

                    // Skipped for YouTube-attributed installs; the separate analytics preference
                    // keeps this event to one per install.
                    if (!youtube) {
                        val analytics = application.analytics
                        val analyticsPrefs = analytics.preferences
                        // logged only once per install
                        if (!analyticsPrefs.getBoolean("preferred_source", false)) {
                            analyticsPrefs.edit().putBoolean("preferred_source", true).apply()
                            analytics.logEvent("preferred_source", attribution)
                        }
                    }

                    // facebook
                    var facebook = false
                    // Matches any key starting with "utm" whose value mentions facebook in any
                    // case, such as the utm_source tag added above.
                    for (item in attribution.entries) {
                        if (item.key.startsWith("utm") && item.value.contains(
                                "facebook",
                                ignoreCase = true
                            )
                        ) {
                            facebook = true
                            break
                        }
                    }
                    if (facebook) {
                        application.analytics.logEvent("facebook_install", attribution)
                    }

                    application.analytics.logEvent("referrer_parsed", attribution)
                    // The flag is set last, so if the work is cancelled before this line, the next
                    // emission repeats the first-time reporting.
                    PreferencesProvider.getInstance(application).setFlag("referrer_parsed")
                }
            }
        }
    }

    /**
     * Any change to "user_id", including its removal, starts collection, possibly with a null id.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == "user_id") {
            // Unregistering first stops later "user_id" changes from launching a second collector.
            PreferencesProvider.getInstance(application).sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
            val userId = PreferencesProvider.getInstance(application).getString("user_id", null)
            collectSignals(userId)
        }
    }

    /**
     * This block must stay below the store and referrer declarations, because collectSignals uses
     * them and initializers run in declaration order.
     */
    init {
        val userId = PreferencesProvider.getInstance(application).sharedPreferences.getString("user_id", null)
        // An empty id counts as missing, so collection waits for the preference to change.
        if (!userId.isNullOrEmpty()) {
            collectSignals(userId)
        } else {
            PreferencesProvider.getInstance(application).sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }
    }

}
