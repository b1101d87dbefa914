/*
 * Opens the add-contact screen prefilled from a scanned barcode's contact. The object is a
 * function of Context that builds one insert intent and passes it to
 * ActivityUtils.startActivitySafely.
 */
package app.scanner.result

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import app.intent.ActivityUtils

class ContactInsertIntent(
        private val barcode: app.share.model.Barcode
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        // The barcode must carry contact data; a null contact throws before the intent is made.
        val contactInfo = barcode.contact!!

        val intent = Intent(ContactsContract.Intents.Insert.ACTION).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            // When there is no formatted name, the given and family names are joined with one
            // space.
            putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.formattedName
                    ?: "${contactInfo.given} ${contactInfo.family}")
            // Only the first three phones and the first three emails are sent, each value paired
            // with its type by index; a missing entry gives a null extra, not an error, so two
            // phones leave the tertiary pair null.
            putExtra(ContactsContract.Intents.Insert.PHONE, contactInfo.phones.firstOrNull()?.number)
            putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, contactInfo.phones.firstOrNull()?.type)
            putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, contactInfo.phones.getOrNull(1)?.number)
            putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, contactInfo.phones.getOrNull(1)?.type)
            putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, contactInfo.phones.getOrNull(2)?.number)
            putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, contactInfo.phones.getOrNull(2)?.type)
            putExtra(ContactsContract.Intents.Insert.EMAIL, contactInfo.emails.firstOrNull()?.address)
            putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, contactInfo.emails.firstOrNull()?.type)
            putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, contactInfo.emails.getOrNull(1)?.address)
            putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, contactInfo.emails.getOrNull(1)?.type)
            putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, contactInfo.emails.getOrNull(2)?.address)
            putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE, contactInfo.emails.getOrNull(2)?.type)
            // Only the first address is sent, with its lines joined by the default comma-and-space
            // separator; a null list or null lines leave the extra null.
            putExtra(ContactsContract.Intents.Insert.POSTAL, contactInfo.addresses?.firstOrNull()?.addressLines?.joinToString())
            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contactInfo.titles?.firstOrNull())
            putExtra(ContactsContract.Intents.Insert.COMPANY, contactInfo.organizations?.firstOrNull())
            putExtra(ContactsContract.Intents.Insert.NOTES, contactInfo.urls?.firstOrNull())
        }

        ActivityUtils.startActivitySafely(context, intent)
    }
}
