/*
 * Saves a barcode bitmap as a JPEG in the shared MediaStore images collection and emits a Result
 * carrying the image's content URI. First it builds a display name from the date and the format.
 * It then queries for an image with that name in the "scans" bucket; if one is found, its URI is
 * emitted and nothing new is written. Otherwise it inserts a row, compresses the bitmap into the
 * row's output stream and, on Q and later, clears the pending flag afterwards. Each path ends by
 * emitting the found URI, the new URI or a failure.
 */
package easy.launcher.qrscanner

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.LiveDataScope
import logging.AppLogger
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal suspend fun LiveDataScope<Result<Uri>>.saveBarcodeBitmapJob(
    date: Date,
    barcodeFormat: String,
    viewModel:ScannerViewModel,
    bitmap:Bitmap
) {
    // Only barcodeFormat is uppercased, because the call binds to it rather than to the joined
    // string; for the format "qr_code" the name is the locale's date-time text, a space and
    // "QR_CODE.jpg".
    val format = DateFormat
        .getDateTimeInstance().format(date) + " " + barcodeFormat
        .uppercase(Locale.ROOT) + ".jpg"
    // On Q and later the images collection of the primary external volume is used; older versions
    // use the legacy external images URI.
    val externalContentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri("external_primary")
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    // Yields, for example, Pictures/<app name>/scans; it is applied only on Q and later, where
    // RELATIVE_PATH is put into the values below.
    val relativePath =
        Environment.DIRECTORY_PICTURES + File.separator + viewModel.getApplication<Application>()
            .getString(R.string.app_name) + File.separator + "scans"

    val contentResolver = viewModel.getApplication<Application>().contentResolver

    // Returns the URI of the first image whose display name equals the argument exactly and whose
    // bucket is "scans", or null when no row matches or the cursor is null.
    val findImage: suspend (String) -> Uri? = { displayName: String ->
        var imageUri: Uri? = null
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val displaySelection = "${MediaStore.Images.ImageColumns.DISPLAY_NAME} LIKE ?"
        val bucketSelection = "${MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME} = ?"
        val selection = "$displaySelection AND $bucketSelection"
        val selectionArgs = arrayOf(displayName, "scans")
        val cursor = contentResolver.query(
            externalContentUri,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor.use { c ->
            if (c?.moveToFirst() == true) {
                val idColumn = c.getColumnIndex(MediaStore.Images.Media._ID)
                val displayNameColumn = c.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketNameColumn = c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                if (idColumn >= 0) {
                    do {
                        val currentId = c.getLong(idColumn)
                        val currentDisplayName = c.getString(displayNameColumn)
                        val currentBucketName = c.getString(bucketNameColumn)

                        // LIKE treats _ and % as wildcards, so a name such as QR_CODE can match
                        // other rows; this exact comparison keeps only a true match.
                        if (currentDisplayName == displayName && currentBucketName == "scans") {
                            // A row's URI is the collection URI with its _ID appended.
                            imageUri = Uri.withAppendedPath(
                                externalContentUri,
                                currentId.toString()
                            )
                            break
                        }
                    } while (c.moveToNext())
                }
            }
        }
        imageUri
    }
    //проверяем есть ли такой файл
    val findImageResult = runCatching<Uri?> { findImage(format) }
    // A failed lookup is only logged; the result then counts as not found, and a new image is
    // created.
    findImageResult.exceptionOrNull()?.let { th ->
        AppLogger.logWarning(th, "Failed to query existing image, ${th.message}")
    }

    // Reusing the found image avoids writing a duplicate when the same barcode is saved again.
    findImageResult.getOrNull()?.let{uri->

        emit(Result.success(uri))

        return
    }

    val contentValues = ContentValues()
    // DATE_ADDED is in seconds, hence the division of the millisecond clock.
    contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    // Stores the name without its extension, so "… QR_CODE.jpg" becomes "… QR_CODE".
    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, format.substringBeforeLast('.'))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // IS_PENDING keeps the new row hidden from other apps until the bytes are written and the
        // flag is cleared below.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
    }
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
    }
    // An exception and a null return from insert both end in the failure below.
    val mediaUri = runCatching {
        contentResolver.insert(externalContentUri, contentValues)
    }.getOrNull()

    if (mediaUri == null) {
        AppLogger.logError("Failed to create image")
        emit(Result.failure(Exception("Failed to create image")))
        return
    }

    try {
        // use closes the stream even if compress throws; a null stream writes nothing.
        contentResolver.openOutputStream(mediaUri).use { outputStream ->
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }

        // Clears IS_PENDING so the finished image becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            contentResolver.update(mediaUri, contentValues, null, null)
        }

        emit(Result.success(mediaUri))
    } catch (e: Exception) {
        AppLogger.logException(e, "Failed to encode image, ${e.message}")
        // Removes the half-written row; a failed delete is ignored so the failure result is still
        // emitted.
        runCatching { contentResolver.delete(mediaUri, null, null) }
        emit(Result.failure(Exception("Failed to encode image")))
    }
}
