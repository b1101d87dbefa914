/*
 * Saves a wallpaper's large image into the shared MediaStore images collection under Pictures, in
 * an app-named Wallpapers folder, and reports the outcome through the view model's downloadResult.
 * It first queries for an entry with the same display name and bucket and reuses it when found.
 * Otherwise it inserts a new row, streams the image bytes on the IO dispatcher and, on Android Q
 * and later, clears the pending flag afterward. A failed insert or write sets a failure result and
 * stops.
 */
package wallpapers

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.ralvolia.feature.wallpapers.R
import com.ralvolia.feature.wallpapers.model.Wallpaper
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import java.io.File
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads on the view model's scope; the result arrives in downloadResult.
 */
internal fun WallpapersViewModel.launchDownload(wallpaper: Wallpaper) = viewModelScope.launch { downloadWallpaper(wallpaper) }

internal suspend fun WallpapersViewModel.downloadWallpaper(wallpaper: Wallpaper) {
    val resolver = getApplication<Application>().contentResolver
    val collection: Uri = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    // The extension is the text after the last dot of the URL, e.g. a URL ending in photo_1280.jpg
    // gives jpg; a URL with no dot yields the whole URL.
    val extension = wallpaper.largeImageURL.substringAfterLast('.')
    // User id and image id are joined by a colon, e.g. user 12, id 345 and extension png give
    // 12:345.png.
    val filename = "${wallpaper.userId}:${wallpaper.id}.$extension"
    val bucketName = "${getApplication<Application>().getString(R.string.app_name)}${File.separator}Wallpapers"
    // The query compares against the last path segment only, Wallpapers, not the full relative
    // path.
    val bucketFolder = bucketName.substringAfterLast(File.separator)
    val relativePath = "${Environment.DIRECTORY_PICTURES}${File.separator}$bucketName"
    // Reuse a copy of this wallpaper that was already saved
    val uri = runCatching {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? AND ${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
        resolver.query(collection, projection, selection, arrayOf(filename, bucketFolder), null).use { cursor ->
            cursor ?: return@use null
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val displayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketDisplayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                if (idColumn < 0) return@use null
                do {
                    val id = cursor.getLong(idColumn)
                    val displayName = cursor.getString(displayNameColumn)
                    val bucketDisplayName = cursor.getString(bucketDisplayNameColumn)
                    // LIKE in SQLite ignores ASCII case, so each row is compared exactly before it
                    // is reused.
                    if (displayName == filename && bucketDisplayName == bucketFolder) return@use Uri.withAppendedPath(collection, id.toString())
                } while (cursor.moveToNext())
            }
            null
        }
    }.getOrNull()
    if (uri != null) {
        downloadResult.value = Result.success(uri)
        return
    }

    val contentValues = ContentValues().apply {
        // DATE_ADDED is stored in seconds, hence the division.
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The pending flag keeps the row hidden from other apps until the write finishes and
            // the flag is cleared.
            put(MediaStore.MediaColumns.IS_PENDING, true)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
    }

    // Both a null insert result and an exception end in a failure result.
    val insertedUri = runCatching { resolver.insert(collection, contentValues) }.getOrNull() ?: run {
        downloadResult.value = Result.failure(Exception("Failed to create photo"))
        return
    }

    try {
        val outputStream = resolver.openOutputStream(insertedUri)
        outputStream.use {
            withContext(Dispatchers.IO) { outputStream.writeWallpaper(wallpaper) }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to download photo, ${e.message}")
        // The partly written row is removed; errors from the delete itself are ignored.
        runCatching { resolver.delete(insertedUri, null, null) }
        downloadResult.value = Result.failure(Exception("Failed to download photo"))
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
        resolver.update(insertedUri, contentValues, null, null)
    }

    downloadResult.value = Result.success(insertedUri)

    Timber.d("Downloaded wallpaper: $insertedUri")
}
