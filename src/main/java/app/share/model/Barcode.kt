/*
 * Turns the raw text of a scanned barcode into typed views such as email, calendar event,
 * location, SMS, phone, URL bookmark and Wi-Fi, each recognised by its leading prefix. Every view
 * is parsed eagerly at construction, and each is null when its prefix is missing or parsing fails.
 * The init block then picks one BarcodeType from the non-null views. Equality, hashing and text
 * form cover the raw fields and every parsed view.
 */
package app.share.model

import android.provider.ContactsContract
import android.webkit.URLUtil
import app.barcode.BarcodeType
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import logging.Logger2

class Barcode(
  val contents: String,
  val formatName: String
) {

  /**
   * Comes from ContactParser.parse. In the init block it has the lowest priority when picking the
   * type.
   */
  val contact: ContactInfo? = ContactParser.parse(contents)

  val email: Email? = run {
    if (contents.startsWith("MAILTO:", true)) {
      runCatching {
        val body = contents.substring(7)

        val to = body.substringBefore('?')

        // A parameter without '=' maps to "". Only body and subject are URL-decoded; cc and bcc
        // are only split on commas.
        val params = contents.substringAfter('?')
          .split('&')
          .map { it.split('=') }
          .associate { it[0] to it.getOrElse(1) { "" } }

        Email(
          type = ContactsContract.CommonDataKinds.Email.TYPE_OTHER,
          address = to,
          ccAddresses = params["cc"]?.let { it.split(',') },
          bccAddresses = params["bcc"]?.let { it.split(',') },
          body = params["body"]?.let { URLDecoder.decode(it, "UTF-8") },
          subject = params["subject"]?.let { URLDecoder.decode(it, "UTF-8") },
        )

      }.onFailure {
        Logger2.instance.e(
          it,
          "Error parsing mailto, ${it.message}"
        )
      }.getOrNull()
    } else null
  }

  data class CalendarEvent(
    val start: Long, // ms
    val end: Long, // ms
    val organizer: String?,
    val description: String?,
    val location: String?,
    val summary: String?,
    val status: String?,
  )

  /**
   * Both markers are matched case-sensitively, and the whole text must start and end with them.
   */
  val event: CalendarEvent? = if (
    contents.startsWith("BEGIN:VEVENT", ignoreCase = false) &&
    contents.endsWith("END:VEVENT", ignoreCase = false)
  ) {
    runCatching {
      val lines = contents.split("\n")

      // The !! on DTSTART and DTEND makes a missing start or end throw inside runCatching, so the
      // whole event becomes null.
      val start = lines
        .firstOrNull { it.startsWith("DTSTART:") }
        ?.let { it.substringAfter(":") }!!

      val end = lines
        .firstOrNull { it.startsWith("DTEND:") }
        ?.let { it.substringAfter(":") }!!

      val organizer = lines
        .firstOrNull { it.startsWith("ORGANIZER:") }
        ?.let { it.substringAfter(":") }

      val description = lines
        .firstOrNull { it.startsWith("DESCRIPTION:") }
        ?.let { it.substringAfter(":") }

      val location = lines
        .firstOrNull { it.startsWith("LOCATION:") }
        ?.let { it.substringAfter(":") }

      val summary = lines
        .firstOrNull { it.startsWith("SUMMARY:") }
        ?.let { it.substringAfter(":") }

      val status = lines
        .firstOrNull { it.startsWith("STATUS:") }
        ?.let { it.substringAfter(":") }

      // Times must be UTC in exactly this compact form with a trailing Z. A value without the Z
      // fails to parse and discards the event.
      val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

      CalendarEvent(
        start = sdf.parse(start)!!.time,
        end = sdf.parse(end)!!.time,
        organizer = organizer,
        description = description,
        location = location,
        summary = summary,
        status = status,
      )
    }.onFailure {
      Logger2.instance.e(
        it,
        "Error parsing vevent, ${it.message}"
      )
    }.getOrNull()
  } else null

  data class GeoPoint(
    val lat: Double,
    val lng: Double
  )

  val geo: GeoPoint? = if (contents.startsWith("geo:", true)) {
    val content = contents.substring(4)

    val (lat, lng) = content.split(',').let { it[0] to it.getOrElse(1) { "" } }

    val dLat = lat.toDoubleOrNull()
    val dLng = lng.toDoubleOrNull()

    if (dLat != null && dLng != null)
      GeoPoint(dLat, dLng)
    else null
  } else null


  data class Sms(
    val phoneNumber: String,
    val message: String?
  )

  val sms: Sms? = if (
    contents.startsWith("SMS:", true) ||
    contents.startsWith("SMSTO:", true) ||
    contents.startsWith("MMS:", true) ||
    contents.startsWith("MMSTO:", true)
  ) {
    // remove first part of sms:to part (sms or mms)
    val body = contents.substringAfter(":")

    /**
     * For "SMSTO:12345:hello" this gives phone "12345" and message "hello". Without a second colon
     * the message is "" rather than null.
     */
    val phone = body.substringBefore(':')
    val msg = body.substringAfter(':', "")

    Sms(
      phoneNumber = phone,
      message = msg
    )
  } else null

  data class Phone(
    val type: Int,
    val number: String
  )

  val phone: Phone? = if (
    contents.startsWith("tel:", true)
  ) {
    val phone = contents.substring(4)

    Phone(
      type = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER,
      number = phone
    )
  } else null

  data class UrlBookmark(
    val url: String,
    val title: String?
  )

  data class Wifi(
    val encryptionType: Int,
    val ssid: String,
    val password: String?
  )

  val url: UrlBookmark? = if (
    URLUtil.isNetworkUrl(contents) ||
    contents.startsWith("market://")
  ) {
    UrlBookmark(
      url = contents,
      title = null
    )
  } else if (contents.startsWith("URLTO:", true)) {
    UrlBookmark(
      url = contents.substring(6),
      title = null
    )
  } else if (
    contents.startsWith("MEBKM:", ignoreCase = true)
  ) {
    runCatching {
      val content = contents.substringAfter("MEBKM:")

      val params = content.substringBefore(";;")
        .let { it.split(";") }
        .map { it.split(":", limit = 2) }
        .associate { it[0] to it.getOrElse(1) { "" } }

      // title is optional
      UrlBookmark(params["URL"] ?: "", params["TITLE"])

    }.onFailure {
      Logger2.instance.e(
        it,
        "Error parsing mebkm, ${it.message}"
      )
    }.getOrNull()
  } else null

  val wifi: Wifi? = if (contents.startsWith("WIFI:", true)) {
    val content = contents.substringAfter("WIFI:")

    // For "WIFI:T:WPA;S:net;P:pw;;" this gives type 2, ssid "net" and password "pw". Keys are
    // case-sensitive.
    val params = content.substringBefore(";;")
      .let { it.split(';') }
      .map { it.split(':', limit = 2) }
      .associate { it[0] to it.getOrElse(1) { "" } }


    // A T value that is missing or not recognised falls back to 1.
    val type = when (params["T"]) {
      "WPA" -> 2
      "WEP" -> 3
      else -> 1
    }

    Wifi(
      encryptionType = type,
      ssid = params["S"] ?: "",
      password = params["P"],
    )
  } else null

  var type: BarcodeType = BarcodeType.UNKNOWN
    private set

  /**
   * Property initializers and init blocks run in declaration order, so this block must stay below
   * every parsed view. Each later non-null view overwrites the type set before it. The resulting
   * priority, highest first, is wifi, url, phone, sms, geo, event, email, contact.
   */
  init {

    this.contact?.let { type = BarcodeType.CONTACT_INFO }
    this.email?.let { type = BarcodeType.EMAIL }
    this.event?.let { type = BarcodeType.CALENDAR_EVENT }
    this.geo?.let { type = BarcodeType.GEO }
    this.sms?.let { type = BarcodeType.SMS }
    this.phone?.let { type = BarcodeType.PHONE }
    this.url?.let { type = BarcodeType.URL }
    this.wifi?.let { type = BarcodeType.WIFI }

  }

  /**
   * Every view is derived from contents, but all of them are compared so that equals stays
   * consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Barcode) return false

    if (contents != other.contents) return false
    if (formatName != other.formatName) return false
    if (type != other.type) return false
    if (contact != other.contact) return false
    if (email != other.email) return false
    if (event != other.event) return false
    if (geo != other.geo) return false
    if (sms != other.sms) return false
    if (phone != other.phone) return false
    if (url != other.url) return false
    if (wifi != other.wifi) return false

    return true
  }

  /**
   * Mixes the same fields that equals compares, using the usual multiply-by-31 scheme; a null view
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = contents.hashCode()
    result = 31 * result + formatName.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (contact?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (event?.hashCode() ?: 0)
    result = 31 * result + (geo?.hashCode() ?: 0)
    result = 31 * result + (sms?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (wifi?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Barcode(contents='$contents', formatName='$formatName', type=$type, contact=$contact, email=$email, event=$event$geo, sms=$sms$phone, url=$url, wifi=$wifi)"
  }

  data class Address(
    val type: Int,
    val addressLines: List<String>
  )

  data class Email(
    val type: Int,
    val address: String,
    val ccAddresses: List<String>? = null,
    val bccAddresses: List<String>? = null,
    val subject: String? = null,
    val body: String? = null
  ) {
    override fun toString(): String {
      return "Email(type=$type, address=$address$ccAddresses$bccAddresses, subject=$subject, body=$body)"
    }
  }

  /**
   * Phones and emails are always lists, while addresses, URLs, titles and organizations may be
   * null.
   */
  data class ContactInfo(
    val family: String?,
    val given: String?,
    val formattedName: String?,
    val phones: List<Phone>,
    val emails: List<Email>,
    val addresses: List<Address>?,
    val urls: List<String>?,
    val titles: List<String>?,
    val organizations: List<String>?,
    val birthday: String? = null,
    val note: String? = null
  )

}
