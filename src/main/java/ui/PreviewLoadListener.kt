package ui

import android.content.Context
import android.net.Uri
import java.io.InputStream

/**
 * Opens the picked image for the crop task, once per read.
 */
class PreviewLoadListener(val context: Context, val uri: Uri) {
    fun openStream(): InputStream? = context.contentResolver.openInputStream(uri)
}
