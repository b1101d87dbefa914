/*
 * A SecurityException subtype with no message or cause of its own.
 */
package easy.launcher.exception

class MissingPermissionsException : SecurityException()
