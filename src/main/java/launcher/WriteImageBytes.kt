/*
 * Reads the whole image at the rewritten photo url into memory and writes it to output, if output
 * is non-null.
 */
package launcher

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import java.io.OutputStream
import java.net.URL
import standin.BackendRedirect

internal suspend fun writeImageBytes(output: OutputStream?, photo: PhotoOfTheDay) {
    output?.write(URL(BackendRedirect.rewrite(photo.url)).readBytes())
}
