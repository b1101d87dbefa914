/*
 * Turns scanned contact text into a Barcode.ContactInfo by detecting one of three formats from its
 * prefix: BIZCARD, MECARD or a vCard block. The two simple formats are split into "KEY:value"
 * tokens by hand, while vCard is delegated to ez-vcard and its TYPE parameters are mapped to
 * numeric type codes. Every branch shares joinNames for the display name and wraps its work in
 * runCatching, so a parse failure is logged and yields null instead of throwing.
 */
package app.share.model

import logging.AppLogger
import ezvcard.Ezvcard
import java.text.DateFormat
import java.time.temporal.ChronoField
import java.util.Calendar

object ContactParser {

    /** Joins the name parts as "first last", falling back to whichever part is present. */
    @JvmStatic
    fun joinNames(last: String?, first: String?): String {
        // When both parts are null the result is the empty string, so callers never receive null
        // here.
        return first?.let { f -> last?.let { "$f $it" } ?: f } ?: last ?: ""
    }


    @JvmStatic
    fun parse(content: String): Barcode.ContactInfo? {
        return if (content.startsWith("BIZCARD:")) {
            runCatching {
                // The separator is the first colon, so "BIZCARD:N:Ann;X:Lee;;" yields tokens
                // ["N:Ann", "X:Lee", "", ""]. Empty tokens match no key and are ignored.
                val info = content.substringAfter(':').split(';')
                // In this format X: supplies the last name and N: the first name. Only the first
                // matching token is used.
                val last = info.firstOrNull { it.startsWith("X:") }?.let { it.substringAfter(':') }
                val first = info.firstOrNull { it.startsWith("N:") }?.let { it.substringAfter(':') }
                val lastFirst = joinNames(last, first)

                // B:, M: and F: tokens all become phones with code 7, the same code the vCard
                // branch uses for an unrecognised phone type.
                val phones = info.filter { it.startsWith("B:") || it.startsWith("M:") || it.startsWith("F:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Phone(7, it) }
                val emails = info.filter { it.startsWith("E:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Email(3, it) }
                val addresses = info.filter { it.startsWith("A:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Address(0, it.split(',')) }
                // URL, title and company keep only their first occurrence as a one-element list,
                // or null when absent. No birthday or notes are passed here.
                Barcode.ContactInfo(
                    last,
                    first,
                    lastFirst,
                    phones,
                    emails,
                    addresses,
                    info.firstOrNull { it.startsWith("URL:") }?.let { listOf(it.substringAfter(':')) },
                    info.firstOrNull { it.startsWith("T:") }?.let { listOf(it.substringAfter(':')) },
                    info.firstOrNull { it.startsWith("C:") }?.let { listOf(it.substringAfter(':')) }
                )
            }.getOrElse {
                AppLogger.e(it, "Error parsing bizcard, $it")
                null
            }
        } else if (content.startsWith("MECARD:"))
            runCatching {
                val info = content.substringAfter(':').split(';')
                val names = info.firstOrNull { it.startsWith("N:") }?.let { it.substringAfter(':') }
                // A value of "Lee,Ann" gives last "Lee" and first "Ann". Without a comma, first is
                // null.
                val last = names?.split(',')?.getOrNull(0)
                val first = names?.split(',')?.getOrNull(1)

                // A NICKNAME token takes precedence over the joined name.
                val lastFirst = info.firstOrNull { it.startsWith("NICKNAME:") }?.let { it.substringAfter(':') } ?: joinNames(last, first)
                val phones = info.filter { it.startsWith("TEL:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Phone(7, it) }
                val emails = info.filter { it.startsWith("EMAIL:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Email(3, it) }
                val addresses = info.filter { it.startsWith("ADR:") }
                    .map { it.substringAfter(':') }
                    .map { Barcode.Address(0, it.split(',')) }

                // Unlike BIZCARD, every URL, TITLE and ORG token is kept, and an absent key gives
                // an empty list rather than null.
                val webSites = info.filter { it.startsWith("URL:") }
                    .map { it.substringAfter(':') }
                val titles = info.filter { it.startsWith("TITLE:") }
                    .map { it.substringAfter(':') }
                val org = info.filter { it.startsWith("ORG:") }
                    .map { it.substringAfter(':') }
                Barcode.ContactInfo(
                    last,
                    first,
                    lastFirst,
                    phones,
                    emails,
                    addresses,
                    webSites,
                    titles,
                    org
                )
            }.getOrElse {
                AppLogger.e(it, "Error parsing mecard, $it")
                null
            }
        else if (content.startsWith("BEGIN:VCARD") && content.endsWith("END:VCARD")) {
            runCatching {
                // Only the first card is read. If the parser yields none, the block returns null
                // without logging.
                val card = Ezvcard.parse(content).first() ?: return@runCatching null
                val last = card.structuredName?.family
                val first = card.structuredName?.given
                val lastFirst = card.formattedName?.value ?: joinNames(last, first)

                // Phones with null or empty text are dropped, and only the first TYPE value picks
                // the code. For example, TYPE=cell,voice gives 2.
                val phones = card.telephoneNumbers.mapNotNull { prop ->
                    if (prop.text?.isNotEmpty() == true) {
                        val type = prop.types.firstOrNull()?.value
                        val phoneType = when (type) {
                            "fax" -> 5
                            "cell" -> 2
                            "home" -> 1
                            "work" -> 3
                            else -> 7
                        }
                        Barcode.Phone(phoneType, prop.text)
                    } else {
                        null
                    }
                }
                val emails = card.emails.mapNotNull { prop ->
                    if (prop.value?.isNotEmpty() == true) {
                        val type = prop.types.firstOrNull()?.value
                        when (type) {
                            "home" -> 1
                            "work" -> 2
                            else -> 3
                        }.let { emailType ->
                            Barcode.Email(emailType, prop.value)
                        }
                    } else {
                        null
                    }
                }
                // Addresses without a street are dropped. The parts are kept in the order
                // extended, street, locality, region, postal code, with nulls removed, so a street
                // "1 Main St" with locality "Town" gives ["1 Main St", "Town"].
                val addresses = card.addresses
                    .mapNotNull { prop ->
                        if (prop.streetAddress?.isNotEmpty() == true) {
                            val type = prop.types.firstOrNull()?.value
                            when (type) {
                                "home" -> 1
                                "work" -> 2
                                else -> 0
                            }.let { addressType ->
                                Barcode.Address(
                                    addressType,
                                    arrayOf<String?>(
                                        prop.extendedAddress,
                                        prop.streetAddress,
                                        prop.locality,
                                        prop.region,
                                        prop.postalCode
                                    ).filterNotNull()
                                )
                            }
                        } else {
                            null
                        }
                    }
                val webSites = card.urls.map { it.value }
                val titles = card.titles.map { it.value }
                // This is null when the card has no ORG property.
                val org = card.organization?.values
                // Only the first BDAY with a full date is used. Calendar months are zero-based, so
                // 1990-03-15 sets MONTH to 2. The result is formatted in the default locale's date
                // style, and it is the empty string when there is no birthday.
                val birthday = card.birthdays.firstOrNull()?.date?.let {
                    val month = it.get(ChronoField.MONTH_OF_YEAR)
                    val day = it.get(ChronoField.DAY_OF_MONTH)
                    val year = it.get(ChronoField.YEAR)

                    DateFormat.getDateInstance().format(Calendar.getInstance().apply {
                        set(Calendar.MONTH, month - 1)
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.YEAR, year)
                    }.time)
                } ?: ""
                // Multiple NOTE properties are joined with newlines. When there are none, the
                // result is an empty string.
                val notes = card.notes.joinToString("\n") { it.value }
                Barcode.ContactInfo(
                    last,
                    first,
                    lastFirst,
                    phones,
                    emails,
                    addresses,
                    webSites,
                    titles,
                    org,
                    birthday,
                    notes
                )
            }.getOrElse {
                AppLogger.e(it, "Error parsing vcard, $it")
                null
            }
        } else {
            // Unrecognised content returns null without logging.
            null
        }
    }
}
