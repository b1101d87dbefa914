/*
 * Keeps the text after the last dot, so "a.b.CAMERA" becomes "CAMERA". Input with no dot is
 * returned whole.
 */
package app.welcome.hilt

object PermissionNameMapper : (String) -> String {
    override fun invoke(value: String): String = value.substringAfterLast('.')
}
