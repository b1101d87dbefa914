/*
 * Routes suppressed-exception recording: if a positive SDK level below 19 is read by reflection,
 * the superclass records it; otherwise, including when no level is found, Throwable.addSuppressed
 * is called directly.
 */
package app.exceptions

import platform.ThrowableHandler

open class SuppressAwareThrowableHandler : ThrowableHandler() {
	final override fun addSuppressed(cause: Throwable, exception: Throwable) {
		if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt < 19) {
			super.addSuppressed(cause, exception)
		} else {
			cause.addSuppressed(exception)
		}
	}
	
	private object SdkIntHolder {
		private fun readSdkInt(): Int? {
			try {
				val buildClass = Class.forName("android.os.Build\$VERSION")
				val sdkIntField = buildClass.getField("SDK_INT")
				return sdkIntField.get(null) as? Int
			} catch (t: Throwable) {
				return null
			}
		}
		
		/**
		 * Zero or negative readings become null, which selects the direct path.
		 */
		@JvmField
		val sdkInt: Int? = readSdkInt()?.takeIf { it > 0 }
	}
}
