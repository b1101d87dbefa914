package app.share.model

import logging.AppLogger
import app.util.joinN
import app.util.webLinks
import com.cyratra.android.tblnative.s_2
import java.text.DateFormat
import java.time.temporal.ChronoField
import java.util.Calendar
import pg.a1_2
import pg.b1_2
import pg.p_2
import tl.v_2

object ContactParser {

    /** Joins the name parts as "first last", falling back to whichever part is present. */
    @JvmStatic
    fun joinNames(last: String?, first: String?): String {
        return first?.let { f -> last?.let { "$f $it" } ?: f } ?: last ?: ""
    }


    @JvmStatic
    fun parse(content: String): Barcode.ContactInfo? {
        return if (content.startsWith("BIZCARD:")) {
            runCatching {
                val info = v_2.q0(content).split(*charArrayOf())
                val last = info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it) }
                val first = info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it) }
                val lastFirst = joinNames(last, first)

                val phones = info.filter { it.startsWith("") || it.startsWith("") || it.startsWith("") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Phone(7, it) }
                val emails = info.filter { it.startsWith("") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Email(3, it) }
                val addresses = info.filter { it.startsWith("") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Address(0, it.split(',')) }
                Barcode.ContactInfo(
                    last,
                    first,
                    lastFirst,
                    phones,
                    emails,
                    addresses,
                    info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it).webLinks() },
                    info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it).webLinks() },
                    info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it).webLinks() }
                )
            }.getOrElse {
                AppLogger.e(it, "Error parsing bizcard, $it")
                null
            }
        } else if (content.startsWith("MECARD:"))
            runCatching {
                val info = v_2.q0(content).split(*charArrayOf())
                val names = info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it) }
                val last = names?.split(',')?.getOrNull(0)
                val first = names?.split(',')?.getOrNull(1)

                val lastFirst = info.firstOrNull { it.startsWith("") }?.let { v_2.q0(it) } ?: joinNames(last, first)
                val phones = info.filter { it.startsWith("") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Phone(7, it) }
                val emails = info.filter { it.startsWith("EMAIL:") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Email(3, it) }
                val addresses = info.filter { it.startsWith("") }
                    .map { v_2.q0(it) }
                    .map { Barcode.Address(0, it.split(',')) }

                val webSites = info.filter { it.startsWith("URL:") }
                    .map { v_2.q0(it) }
                val titles = info.filter { it.startsWith("TITLE:") }
                    .map { v_2.q0(it) }
                val org = info.filter { it.startsWith("ORG:") }
                    .map { v_2.q0(it) }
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
                val card = s_2.p(content).a() ?: return@runCatching null
                val props = card.b
                val last = a1_2::class.java.cast(props.a(a1_2::class.java))?.b()
                val first = a1_2::class.java.cast(props.a(a1_2::class.java))?.d()
                val lastFirst = card.B()?.b() ?: joinNames(last, first)

                val phones = card.E().mapNotNull { prop ->
                    if (prop.b()?.isNotEmpty() == true) {
                        val type = b1_2(prop.b).firstOrNull()?.a()
                        val phoneType = when (type) {
                            "fax" -> 5
                            "cell" -> 2
                            "home" -> 1
                            "work" -> 3
                            else -> 7
                        }
                        Barcode.Phone(phoneType, prop.b())
                    } else {
                        null
                    }
                }
                val emails = card.s().mapNotNull { prop ->
                    if (prop.b()?.isNotEmpty() == true) {
                        val type = p_2(prop.b).firstOrNull()?.a()
                        when (type) {
                            "home" -> 1
                            "work" -> 2
                            else -> 3
                        }.let { emailType ->
                            Barcode.Email(emailType, prop.b())
                        }
                    } else {
                        null
                    }
                }
                val addresses = card.a_2(pg.b_2::class.java)
                    .mapNotNull { prop ->
                        if (pg.b_2.b(prop.f)?.isNotEmpty() == true) {
                            val type = pg.a_2(prop.b).firstOrNull()?.a()
                            when (type) {
                                "home" -> 1
                                "work" -> 2
                                else -> 0
                            }.let { addressType ->
                                Barcode.Address(
                                    addressType,
                                    arrayOf<String?>(
                                        prop.g(),
                                        pg.b_2.b(prop.f),
                                        prop.f(),
                                        prop.e(),
                                        prop.d()
                                    ).joinN()
                                )
                            }
                        } else {
                            null
                        }
                    }
                val webSites = card.G().map { it.b() }
                val titles = card.F().map { it.b() }
                val org = card.D()?.b()
                val birthday = card.n().firstOrNull()?.b()?.let {
                    val month = it.get(ChronoField.MONTH_OF_YEAR)
                    val day = it.get(ChronoField.DAY_OF_MONTH)
                    val year = it.get(ChronoField.YEAR)

                    DateFormat.getDateInstance().format(Calendar.getInstance().apply {
                        set(Calendar.MONTH, month - 1)
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.YEAR, year)
                    }.time)
                } ?: ""
                val notes = card.C().joinToString("\n") { it.c }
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
            null
        }
    }
}
