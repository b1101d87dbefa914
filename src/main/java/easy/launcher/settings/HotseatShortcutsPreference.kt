/*
 * Fills a settings row with five default-app shortcuts: phone, contacts, messages, email and
 * browser. For each shortcut view found in the inflated layout, onBindViewHolder builds an
 * implicit intent for that role. It passes the intent, a preference key and a localized category
 * name to bindShortcut. bindShortcut asks AppResolver for a matching package, shows that package's
 * icon and label, and attaches a click listener built from the same four values. Any view id
 * missing from the layout is skipped through the safe call.
 */
package easy.launcher.settings

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.launcher.AppResolver
import easy.launcher.R
import app.settings.ShortcutClickListener
import easy.launcher.settings.widget.HotseatShortcutView

class HotseatShortcutsPreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {

    init {
        // The layout must hold the five view ids looked up in onBindViewHolder, or the matching
        // shortcuts are never bound.
        layoutResource = R.layout.preference_launch_apps
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The base call binds the standard title, summary and icon views before the custom
        // shortcut views are filled.
        super.onBindViewHolder(holder)

        // The phone shortcut is the only one built on ACTION_DIAL; the other four use ACTION_MAIN
        // plus a role category.
        holder.itemView.findViewById<HotseatShortcutView>(R.id.app_phone)
            ?.let { view ->
                Intent(Intent.ACTION_DIAL)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .let { intent ->
                        bindShortcut(intent, view, "preferred_apps_phone", context.getString(R.string.phone_category_name))
                    }
            }

        holder.itemView.findViewById<HotseatShortcutView>(R.id.app_contacts)
            ?.let { view ->
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_CONTACTS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .let { intent ->
                        bindShortcut(intent, view, "preferred_apps_contacts", context.getString(R.string.contacts_category_name))
                    }
            }

        // The messaging category is written as a literal string, while the other roles use Intent
        // constants.
        holder.itemView.findViewById<HotseatShortcutView>(R.id.app_messages)
            ?.let { view ->
                Intent(Intent.ACTION_MAIN)
                    .addCategory("android.intent.category.APP_MESSAGING")
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .let { intent ->
                        bindShortcut(intent, view, "preferred_apps_messages", context.getString(R.string.messages_category_name))
                    }
            }

        holder.itemView.findViewById<HotseatShortcutView>(R.id.app_email)
            ?.let { view ->
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_EMAIL)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .let { intent ->
                        bindShortcut(intent, view, "preferred_apps_email", context.getString(R.string.email_category_name))
                    }
            }

        holder.itemView.findViewById<HotseatShortcutView>(R.id.app_browser)
            ?.let { view ->
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_APP_BROWSER)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .let { intent ->
                        bindShortcut(intent, view, "preferred_apps_browser", context.getString(R.string.browser_category_name))
                    }
            }

    }

    companion object {

        /**
         * This is a JvmStatic companion function, so it can be called without a preference
         * instance; it needs only the view, and it takes its context from that view.
         */
        @JvmStatic
        fun bindShortcut(
            intent: Intent,
            hotseatShortcutView: HotseatShortcutView,
            prefKey: String,
            category: String
        ) {

            val context = hotseatShortcutView.context

            // The lookup takes the preference key as well as the intent, so a stored choice under
            // that key can take part; the result may be null.
            val packageInfo = AppResolver.findLaunchablePackage(context, prefKey, intent)

            // When no package is found, or the package has no applicationInfo, null is passed here
            // and to setValueText.
            hotseatShortcutView.setBadgeIcon(
                packageInfo?.applicationInfo?.loadIcon(hotseatShortcutView.context.packageManager)
            )

            hotseatShortcutView.setValueText(
                packageInfo?.applicationInfo?.loadLabel(hotseatShortcutView.context.packageManager)
            )

            // The listener receives the same intent and key that the lookup used, so clicking
            // works against the same preference entry that produced the icon and label.
            hotseatShortcutView.setOnClickListener(
                ShortcutClickListener(
                    intent,
                    hotseatShortcutView,
                    prefKey,
                    category
                )
            )
        }
    }

}
