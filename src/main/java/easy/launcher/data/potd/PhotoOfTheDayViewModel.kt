package easy.launcher.data.potd

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import launcher.LauncherContext
import launcher.downloadPhoto
import launcher.loadPhotos
import app.network.interceptors.UiState

class PhotoOfTheDayViewModel(
    application: Application,
    private val repository: LauncherContext
) : AndroidViewModel(application) {

    /**
     * Starts at 7, so photos requests seven items as soon as it is observed; each new value
     * restarts the load through switchMap.
     */
    val photoCount: MutableLiveData<Int> = MutableLiveData(7)

    // Reloads the photos whenever the requested count changes: loading first, then either the error or the list.
    val photos: LiveData<UiState<List<PhotoOfTheDay>>> = photoCount.switchMap {
        liveData {
            emit(UiState.loading())
            // A failing repository call becomes an exception state instead of escaping the
            // coroutine; loading is always emitted first.
            runCatching {
                repository.loadPhotos(it)
            }.onFailure {
                emit(UiState.error(it))
            }.onSuccess {
                emit(UiState.success(it))
            }
        }
    }

    /**
     * Saves the photo into the pictures folder named after the app (or finds the copy saved
     * earlier) and gives its Uri, or the failure.
     */
    fun downloadPhoto(potd: PhotoOfTheDay): LiveData<Result<Uri?>> = liveData {
        downloadPhoto(potd, this@PhotoOfTheDayViewModel)
    }
}
