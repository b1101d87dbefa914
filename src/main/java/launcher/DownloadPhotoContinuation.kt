/*
 * Saves a photo of the day into the device's shared image store and emits the content Uri of the
 * saved image. It first queries the store for an image with the same display name in the folder
 * named after the app, and reuses that image if one is found. Otherwise it inserts a new row and
 * streams the downloaded bytes into it on the IO dispatcher. On Android Q and later it then clears
 * the pending flag. Each return path emits one Result and ends the timing moment started at entry,
 * tagged with disk, network or an error.
 */
package launcher

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveDataScope
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import com.ralvolia.core.push.R
import com.ralvolia.lib.embrace.EmbraceUtils
import easy.launcher.data.potd.PhotoOfTheDayViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun LiveDataScope<Result<Uri?>>.downloadPhoto(photo: PhotoOfTheDay, viewModel: PhotoOfTheDayViewModel) {
    EmbraceUtils.startMoment("downloadPhoto", photo.url)
    // The extension is the text after the last dot of the url's id query parameter. For example,
    // id=abc.png gives png, so title Sunset becomes Sunset.png. With no id parameter it falls back
    // to jpg.
    val photoId: String = Uri.parse(photo.url).getQueryParameter("id")?.takeLastWhile { it != '.' } ?: "jpg"
    val photoTitle: String = "${photo.title}.$photoId"
    val collection: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    val folder: String = viewModel.getApplication<Application>().getString(R.string.app_name)
    val folderPath: String
    val folderProjection =
        arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

    // RELATIVE_PATH is only written on Q and later, so older versions never use this value.
    folderPath = Environment.DIRECTORY_PICTURES + File.separator + folder
    val resolver = viewModel.getApplication<Application>().contentResolver

    // LIKE without wildcards still matches loosely: case-insensitively for ASCII, and any % or _
    // in the title acts as a wildcard. The loop below therefore re-checks each row for an exact
    // match.
    val selection = "${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? AND ${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"
    val selectionArgs = arrayOf(photoTitle, folder)

    // Reuse a copy saved earlier, if any; lookup failures count as "not found".
    val photoUri = runCatching {
        resolver.query(collection, folderProjection, selection, selectionArgs, null)?.use { cursor ->
            var result: Uri? = null
            if (cursor.moveToFirst()) {
                val idColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val nameColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketColumn: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                // getColumnIndex returns -1 for a missing column, so no row is read without an id.
                if (idColumn >= 0) {
                    do {
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val bucketName = cursor.getString(bucketColumn)
                        if (name == photoTitle && bucketName == folder) {
                            result = Uri.withAppendedPath(collection, id.toString())
                            break
                        }
                    } while (cursor.moveToNext())
                }
            }

            result
        }
    }.getOrNull()

    if (photoUri != null) {
        emit(Result.success(photoUri))
        EmbraceUtils.endMoment("downloadPhoto", photo.url, mapOf("source" to "disk"))
        return
    }

    val values: ContentValues = ContentValues().apply {
        // DATE_ADDED is in seconds, not milliseconds.
        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.MediaColumns.DISPLAY_NAME, photoTitle)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A pending item stays hidden from other apps until the flag is cleared after a
            // successful write.
            put(MediaStore.MediaColumns.IS_PENDING, true)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
        }
    }

    val imageUri = resolver.insert(collection, values)
    if (imageUri == null) {
        emit(Result.failure(Exception("Failed to create photo")))
        EmbraceUtils.endMoment("downloadPhoto", photo.url, mapOf("error_message" to "insert_failed"))
        return
    }

    try {
        resolver.openOutputStream(imageUri).use { output ->
            withContext(Dispatchers.IO) { writeImageBytes(output, photo) }
        }
    } catch (e: Exception) {
        Logger.instance.e(e, "Failed to download photo, ${e.message}")
        // The half-written row is removed. runCatching keeps a failing delete from replacing the
        // original error.
        runCatching { resolver.delete(imageUri, null, null) }
        emit(Result.failure(Exception("Failed to download photo")))
        EmbraceUtils.endMoment("downloadPhoto", photo.url, mapOf("error_message" to e.message.orEmpty()))
        return
    }

    // Clearing IS_PENDING publishes the finished image.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, false)
        resolver.update(imageUri, values, null, null)
    }
    emit(Result.success(imageUri))
    EmbraceUtils.endMoment("downloadPhoto", photo.url, mapOf("source" to "network"))
}
