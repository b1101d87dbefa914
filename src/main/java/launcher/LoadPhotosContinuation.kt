/*
 * Returns the cached photo-of-the-day list when one is present. Otherwise it fetches photoCount
 * photos from the API and caches them.
 */
package launcher

import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import kotlin.time.Duration.Companion.hours

internal suspend fun LauncherContext.loadPhotos(photoCount: Int): List<PhotoOfTheDay> {
    val cached = dataStore.get<List<PhotoOfTheDay>>("potd")
    if (cached != null) {
        return cached
    }
    val response = launcherApis.getPhotosOfTheDay(photoCount)
    val photos = response.body() ?: throw IllegalStateException("Failed to load photos, ${response.message()}")
    // The photos are cached for four hours, which is 14,400,000 ms.
    dataStore.track(photos, "potd", 4.hours.inWholeMilliseconds)
    return photos
}
