/*
 * Hosts the launcher's settings screen. The activity puts a new LauncherSettingsFragment into its
 * container on first creation, on each new intent, and on the first resume after a row has sent
 * the user to a system screen, so that the summaries read again what changed there. On each build
 * the fragment loads the preference XML and reads the home role, usage access, keyboard state,
 * analytics ids and stored ids to set summaries and visibility. It then gives each row a small
 * listener class that holds the fragment. Those listeners reach the activity through
 * requireSettingsActivity to set needsFragmentRefresh and post to the lazy handler, and the
 * companion's share and clipboard helpers serve the id rows.
 */
package easy.launcher.settings

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.home.HomeRoleManager
import app.launcher.TransparencyPreferenceListener
import app.settings.BaseSettingsActivity
import app.settings.HighlightLayoutListener
import app.settings.HomeSettingsClickListener
import app.settings.NotificationPermissionListener
import search.SearchBarNotifier
import app.settings.getLauncherPrefs
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvolia.core.analytics.analytics
import easy.launcher.R
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import ime.InputMethodController
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.launch
import usage.UsageAccess
import utils.ContextUtils
import java.io.Serializable

/**
 * The launcher's settings: one preference list (R.xml.launcher_preferences), rebuilt when the user
 * comes back from a system screen whose outcome it shows.
 */
class SettingsActivity : BaseSettingsActivity() {

    /** Brings the settings back once this keyboard is enabled in the system's keyboard settings. */
    val inputMethodLazy: Lazy<Handler> = lazy {
        // The service lookup and the controller's construction run only on the first read of
        // value; onDestroy checks isInitialized, so a handler that was never needed is not built
        // just to be cleared.
        InputMethodController(this, getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    }

    /** Set when the user leaves for a system screen; the list is rebuilt on the next resume. */
    var needsFragmentRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the fragment it already had, so a new
        // one is committed only on a fresh start.
        if (savedInstanceState == null) showPreferences()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before showPreferences: the new fragment's onViewCreated reads the
        // highlight key from getIntent, and without this it would read the key of the intent that
        // first started the activity.
        setIntent(intent)
        showPreferences()
    }

    override fun onResume() {
        super.onResume()
        if (needsFragmentRefresh) {
            // The flag is cleared before the rebuild, so later resumes with nothing changed keep
            // the current list.
            needsFragmentRefresh = false
            showPreferences()
        }
    }

    override fun onDestroy() {
        // Removes any delayed message still queued, such as the one InputMethodClickListener posts
        // 200 ms after opening the keyboard settings, so it does not reach a destroyed activity.
        if (inputMethodLazy.isInitialized()) inputMethodLazy.value.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showPreferences() {
        // Uses replace rather than add, so the old fragment is removed and onCreatePreferences
        // runs again on the new one, reading every summary afresh; commit applies the transaction
        // asynchronously, not at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, LauncherSettingsFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    object SettingsNavigator {
        /**
         * Opens the settings, or brings them back to the front; [highlightKey] names a preference
         * the list scrolls to and flashes.
         */
        @JvmStatic
        fun startSettings(activity: Activity, highlightKey: String?) {
            // CLEAR_TOP together with SINGLE_TOP closes anything above a running settings instance
            // and delivers the intent to its onNewIntent instead of creating a second one. A null
            // key still puts the extra, and getStringExtra then returns null, so no row is
            // highlighted.
            activity.startActivity(
                Intent(activity, SettingsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(EXTRA_HIGHLIGHT_KEY, highlightKey)
            )
        }
    }

    companion object {
        const val EXTRA_HIGHLIGHT_KEY = "highlight_key"

        /** Offers [text] to the apps that take plain text. */
        @JvmStatic
        fun shareText(activity: Activity, text: String?) {
            // The chooser is shown even when the user has a default app for plain text; the null
            // title leaves the system's own. A null text is passed through as a null extra.
            activity.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                    null
                )
            )
        }

        @JvmStatic
        fun copyToClipboard(activity: Activity, label: String, text: String?) {
            // The new clip replaces whatever is on the clipboard; label is only the clip's
            // description, not content.
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        }

        /** Hands the monitoring session's id to the user, as the other support ids are. */
        @JvmStatic
        fun handleSessionId(activity: Activity, sessionId: String?) = shareText(activity, sessionId)
    }

    class LauncherSettingsFragment : PreferenceFragmentCompat() {

        /** Asks for the notification permission when a notification preference is turned on. */
        val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionResult(this))

        /** True while the usage access grant is being watched (see monitorUsageStatsPermissionChanged). */
        var pendingFlag = false

        /**
         * Throws ClassCastException if the fragment is hosted by any activity other than
         * SettingsActivity; every listener below depends on this cast.
         */
        fun requireSettingsActivity(): SettingsActivity = requireActivity() as SettingsActivity

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // A null rootKey loads the whole hierarchy of the XML as the screen's root.
            setPreferencesFromResource(R.xml.launcher_preferences, rootKey)
            val activity = requireSettingsActivity()
            val prefs = activity.getLauncherPrefs()

            findPreference<SetAsDefaultPreference>("set_as_default")?.apply {
                // Checked at each build, so once the launcher becomes the default home and the
                // list is rebuilt, the row disappears.
                isVisible = !HomeRoleManager(activity).isDefaultHome()
                onPreferenceClickListener = SetAsDefaultClickListener(this@LauncherSettingsFragment)
            }
            findPreference<Preference>("hidden_apps")?.onPreferenceClickListener = OpenHiddenAppsClickListener(this)
            findPreference<SeekBarPreference>("workspace_widget_transparency")?.let {
                // The listener receives the same seek bar it is attached to, along with the
                // activity.
                it.onPreferenceChangeListener = TransparencyPreferenceListener(activity, it)
            }
            findPreference<Preference>("usage_access")?.apply {
                // The summary is read only while the list is built; it reflects a new grant only
                // after a rebuild.
                setSummary(if (UsageAccess.get(activity).isAvailable) R.string.pref_usage_access_granted else R.string.pref_usage_access_summary)
                onPreferenceClickListener = UsageAccessClickListener(this@LauncherSettingsFragment)
            }

            // Each notification switch gets its own listener instance, both holding this fragment.
            findPreference<SwitchPreferenceCompat>("notifications_search_bar_enabled")
                ?.onPreferenceChangeListener = NotificationPermissionListener(this)
            findPreference<SwitchPreferenceCompat>("notifications_current_conditions_enabled")
                ?.onPreferenceChangeListener = NotificationPermissionListener(this)
            findPreference<SwitchPreferenceCompat>("notifications_search_bar_on_lockscreen")?.apply {
                // Until the user sets it, the launcher decides by the install date; the switch shows that.
                isChecked = prefs.isSearchBarOnLockscreenEnabled()
                onPreferenceChangeListener = LockscreenSearchBarChangeListener
            }

            val imeManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Both keyboard summaries query the input method manager at build time; the boolean
            // passed to the listener picks the branch, false for the system settings and true for
            // the picker.
            findPreference<Preference>("ime_enable")?.apply {
                setSummary(if (UncachedInputMethodManagerUtils.isThisImeEnabled(activity, imeManager)) R.string.pref_ime_enabled else R.string.pref_ime_enable_summary)
                onPreferenceClickListener = InputMethodClickListener(this@LauncherSettingsFragment, false)
            }
            findPreference<Preference>("ime_pick")?.apply {
                setSummary(if (UncachedInputMethodManagerUtils.isThisImeCurrent(activity, imeManager)) R.string.pref_ime_current else R.string.pref_ime_pick_summary)
                onPreferenceClickListener = InputMethodClickListener(this@LauncherSettingsFragment, true)
            }

            findPreference<Preference>("credits")?.onPreferenceClickListener = CreditsClickListener(this)

            // Each id is read once per build and shown as the summary; a null value leaves the row
            // with no summary text.
            val userId = activity.analytics.getString("user_id")
            findPreference<Preference>("user_id")?.apply {
                summary = userId
                onPreferenceClickListener = UserIdClickListener(this@LauncherSettingsFragment, userId)
            }
            val advertisingId = activity.analytics.getString("advertising_id")
            findPreference<Preference>("advertising_id")?.apply {
                summary = advertisingId
                onPreferenceClickListener = AdvertisingIdClickListener(this@LauncherSettingsFragment, advertisingId)
            }
            val subscriptionId = ContextUtils.prefs(activity).getString("push_subscription_id", null)
            findPreference<Preference>("push_subscription_id")?.apply {
                summary = subscriptionId
                // Hidden when no id is stored, so the listener's non-null String cast is reached
                // only when there is a value to cast.
                isVisible = subscriptionId != null
                onPreferenceClickListener = PushSubscriptionIdClickListener(this@LauncherSettingsFragment, subscriptionId)
            }
            val sessionId = Embrace.getInstance().currentSessionId
            findPreference<Preference>("session_id")?.apply {
                summary = sessionId
                // The row shows only while a session id exists, which keeps the listener's String
                // cast from receiving null.
                isVisible = sessionId != null
                onPreferenceClickListener = SessionIdClickListener(this@LauncherSettingsFragment, sessionId)
            }

            // The developer tools show in debuggable builds only.
            findPreference<PreferenceGroup>("debug")?.isVisible = ContextUtils.isDebugBuild(activity)
            // Set even when the debug group is hidden; a hidden row cannot be clicked, so the
            // debugger opens only in debuggable builds.
            findPreference<Preference>("mediation_debugger")?.onPreferenceClickListener = MediationDebuggerClickListener(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Returns early when the intent has no key or the adapter cannot map keys to
            // positions. For example, key "ime_pick" at adapter position 9 scrolls to 9 and hands
            // 9 to the layout listener, which acts once the scroll has laid that row out; a key
            // not in the list gives a negative position and nothing happens.
            val key = requireActivity().intent.getStringExtra(EXTRA_HIGHLIGHT_KEY) ?: return
            val adapter = listView.adapter as? PreferenceGroup.PreferencePositionCallback ?: return
            val index = adapter.getPreferenceAdapterPosition(key)
            if (index < 0) return
            listView.scrollToPosition(index)
            listView.addOnLayoutChangeListener(HighlightLayoutListener(listView, index, this))
        }

        override fun onResume() {
            super.onResume()
            // Back on the settings: the usage access watch ends and reports what it found.
            pendingFlag = false
        }

        /** The "leaving_app" event's parameters when the user goes to the system's home settings. */
        object HomeSettingsLogger : (MutableMap<String, Any?>) -> Unit {
            /**
             * Stateless, so a single object serves every call; it only adds these two entries to
             * the map it is given.
             */
            override fun invoke(params: MutableMap<String, Any?>) {
                params["reason"] = "home_settings"
                params["start_from"] = "settings"
            }
        }

        /** Logs the answer to the notification permission request. */
        class NotificationPermissionResult(private val fragment: LauncherSettingsFragment) : ActivityResultCallback<Boolean> {
            override fun onActivityResult(result: Boolean) {
                // The event name carries the answer. substringAfterLast('.') turns
                // "android.permission.POST_NOTIFICATIONS" into "POST_NOTIFICATIONS" for the
                // parameter.
                fragment.analytics.logEvent(if (result) "permission_granted" else "permission_denied") {
                    put("permission", Manifest.permission.POST_NOTIFICATIONS.substringAfterLast('.'))
                }
                // Granted: the search bar notification, if on, can now be posted.
                if (result) SearchBarNotifier.notifyChanged(fragment.requireContext().applicationContext)
            }
        }

        /** Offers to open the system's home settings, where the launcher is made the default. */
        class SetAsDefaultClickListener(private val fragment: LauncherSettingsFragment) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // Only the positive button acts; the negative button's null listener just
                // dismisses the dialog.
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(R.string.pref_set_as_default_title)
                    .setMessage(R.string.pref_set_as_default_dialog)
                    .setPositiveButton(R.string.pref_set_as_default_action, HomeSettingsClickListener(fragment))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                // Returning true marks the click as handled, so the preference does not run its
                // own default click handling.
                return true
            }
        }

        /** Opens the system's usage access screen and watches for the grant. */
        class UsageAccessClickListener(private val fragment: LauncherSettingsFragment) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // If requestAccess throws, runCatching swallows the error and no watch starts. On
                // success the watch runs in the fragment's lifecycleScope and is cancelled when
                // the fragment is destroyed.
                runCatching { UsageAccess.get(fragment.requireActivity()).requestAccess() }.onSuccess {
                    fragment.lifecycleScope.launch { fragment.monitorUsageStatsPermissionChanged() }
                }
                return true
            }
        }

        /** Stamps the change time the launcher reads to tell a user's choice from the default. */
        object LockscreenSearchBarChangeListener : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
                // Writes, for example, "notifications_search_bar_on_lockscreen.last_modified" with
                // the current time. Returning true lets the switch store the new value.
                preference.context.getLauncherPrefs().putLong("${preference.key}.last_modified", System.currentTimeMillis())
                return true
            }
        }

        /** Opens the hidden apps (moved from the merged callback androidx.camera.core.impl.utils.futures.a_2). */
        class OpenHiddenAppsClickListener(@JvmField val b: Any?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // The holder is typed Any?, so the fragment is recovered by cast; any other object
                // throws here.
                val activity: FragmentActivity = (b as SettingsActivity.LauncherSettingsFragment).requireActivity()
                activity.startActivity(Intent(activity, HiddenAppsActivity::class.java))
                return true
            }
        }

        /**
         * The keyboard rows (moved from the merged callback com.applovin.exoplayer2.a.v_2): the
         * system's keyboard settings, or the keyboard picker.
         */
        class InputMethodClickListener(val fragment: Any?, val useImePicker: Boolean) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                // The held object is cast back to the fragment on each click; the row's stored
                // boolean then decides which keyboard screen opens.
                val b = fragment as SettingsActivity.LauncherSettingsFragment
                if (!useImePicker) {
                    val activity = b.requireSettingsActivity()
                    // The action string and category are those of
                    // Settings.ACTION_INPUT_METHOD_SETTINGS and Intent.CATEGORY_DEFAULT, which the
                    // promo screen uses by constant.
                    activity.startActivity(
                        Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory("android.intent.category.DEFAULT")
                    )
                    // Reading value builds the controller if it was not built yet. The message
                    // with what 0 is posted 200 ms after the settings screen is launched.
                    val handler = activity.inputMethodLazy.value as InputMethodController
                    handler.sendMessageDelayed(handler.obtainMessage(0), 200L)
                    // Either branch sets the flag, so the next resume of the activity rebuilds the
                    // list and the keyboard summaries show the new state.
                    activity.needsFragmentRefresh = true
                } else {
                    val activity = b.requireSettingsActivity()
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
                    activity.needsFragmentRefresh = true
                }
                return true
            }
        }

        /** Opens the ad mediation debugger (moved from the merged callback com.applovin.exoplayer2.a.m0_2). */
        class MediationDebuggerClickListener(val target: Any?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val fragment: Fragment = target as SettingsActivity.LauncherSettingsFragment
                // The SDK instance is looked up from the activity on each click.
                AppLovinSdk.getInstance(fragment.requireActivity()).showMediationDebugger()
                return true
            }
        }

        /** Shares and copies the push subscription id (moved from com.applovin.exoplayer2.a.r_2). */
        class PushSubscriptionIdClickListener(val fragment: Any?, val subscriptionId: Serializable?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
                // A non-null cast; it holds because the row is only visible when an id was found.
                val id = subscriptionId as String
                SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), id)
                // Sharing starts first and copying follows, so the id is on the clipboard even if
                // the user cancels the chooser.
                SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "Push Subscription ID", id)
                return true
            }
        }

        /** Shares and copies the user id (moved from com.applovin.exoplayer2.a.i0_2). */
        class UserIdClickListener(val fragment: Any?, val userId: Any?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
                // A nullable cast, so a missing user id is still shared and copied, as null text.
                val id = userId as String?
                SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), id)
                SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "User ID", id)
                return true
            }
        }

        /** Shares and copies the advertising id (moved from com.applovin.exoplayer2.a.j0_2). */
        class AdvertisingIdClickListener(val fragment: Any?, val value: Any?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val settingsFragment = fragment as SettingsActivity.LauncherSettingsFragment
                // Same nullable handling as the user id: a missing advertising id is passed on as
                // null.
                val advertisingId = value as String?
                SettingsActivity.shareText(settingsFragment.requireSettingsActivity(), advertisingId)
                SettingsActivity.copyToClipboard(settingsFragment.requireSettingsActivity(), "Advertising ID", advertisingId)
                return true
            }
        }

        /**
         * Hands over and copies the monitoring session id (moved from the merged callback
         * androidx.privacysandbox.ads.adservices.java.internal.BoundCallbackAdapter).
         */
        class SessionIdClickListener(@JvmField val first: Any?, @JvmField val second: Any?) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val fragment = first as SettingsActivity.LauncherSettingsFragment
                // A non-null cast; the row is hidden when there is no session id, so a click
                // always brings one.
                val sessionId = second as String
                // The id is handed over through the companion's helper first, then copied under
                // its own label.
                SettingsActivity.handleSessionId(fragment.requireSettingsActivity(), sessionId)
                SettingsActivity.copyToClipboard(fragment.requireSettingsActivity(), "Embrace Session ID", sessionId)
                return true
            }
        }

        /**
         * Opens the credits page (moved from the merged callback
         * androidx.camera.camera2.internal.compat.workaround.ForwardingCallback).
         */
        class CreditsClickListener(@JvmField val target: Any) : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val fragment = target as SettingsActivity.LauncherSettingsFragment
                // String resource holding the page to open
                val url = Uri.parse(fragment.getString(R.string.credits_url))
                // Tries a Custom Tab first; if building or launching it throws, the failure branch
                // offers a plain ACTION_VIEW chooser for the same address instead.
                runCatching {
                    val browserIntent = CustomTabsIntent.Builder().build()
                    browserIntent.launchUrl(fragment.requireActivity(), url)
                }.onFailure {
                    // This fallback start is not wrapped, so an exception here reaches the click
                    // handler.
                    fragment.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, url),
                            fragment.getString(com.ralvolia.core.R.string.action_open_with)
                        )
                    )
                }
                // Returns true on both paths, so the click counts as handled whichever way the
                // page was opened.
                return true
            }
        }
    }
}
