/*
 * Holds plain text, a single Spanned, or a list of Spanned, so callers branch on the subtype.
 */
package easy.launcher.search

import android.text.Spanned

sealed class ResultValue<out T> {
  class TextValue(val value: String?) : ResultValue<String>()
  class SpannedValue(val value: Spanned?) : ResultValue<Spanned>()
  class SpannedListValue(val value: List<Spanned>) : ResultValue<List<Spanned>>()
}
