/*
 * Declares an AndroidViewModel with no members, bound to the Application it is given.
 */
package easy.launcher.data.gallery

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class PhotoGalleryViewModel(application: Application) : AndroidViewModel(application)
