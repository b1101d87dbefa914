/*
 * String helpers for HTML rendering, email and phone matching, and case changes. The StringExt
 * object forwards some of them for Java callers.
 */
package app.activity2

import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.util.Locale

fun String.toSpanned(flags: Int): Spanned =
    HtmlCompat.fromHtml(this, flags)

fun isEmailAddress(s: String?): Boolean {
    return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches()
}

fun isPhoneNumber(s: String?): Boolean {
    return s != null && Patterns.PHONE.matcher(s).matches()
}

/**
 * Puts an underscore before every capital except a leading one, then lowercases, so "fooBarURL"
 * becomes "foo_bar_u_r_l".
 */
fun String.toSnakeCase(): String =
    replace(Regex("(?<=.)[A-Z]"), "_$0").lowercase()

/**
 * Splits on single spaces, so repeated spaces survive as empty words. Only a lowercase first
 * letter is changed, and the rest of each word is left as is.
 */
fun String.capitalizeWords(): String =
    this.split(' ').joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

/** The string helpers reached as StringExt.x(...). */
object StringExt {
    @JvmStatic
    fun isEmailAddress(s: CharSequence?): Boolean = app.activity2.isEmailAddress(s?.toString())

    @JvmStatic
    fun isPhoneNumber(s: CharSequence?): Boolean = app.activity2.isPhoneNumber(s?.toString())

    @JvmStatic
    fun capitalizeWords(s: String): String = s.capitalizeWords()
}
