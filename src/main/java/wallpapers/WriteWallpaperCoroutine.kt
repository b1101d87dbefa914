/*
 * Fetches the large image after BackendRedirect.rewrite, reads it fully and writes it to a
 * non-null stream.
 */
package wallpapers

import com.ralvolia.feature.wallpapers.model.Wallpaper
import java.io.OutputStream
import java.net.URL
import standin.BackendRedirect

internal fun OutputStream?.writeWallpaper(wallpaper: Wallpaper) {
    this?.write(URL(BackendRedirect.rewrite(wallpaper.largeImageURL)).readBytes())
}
