package easy.launcher.data.potd

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.api.launcher.model.potd.PhotoOfTheDay
import launcher.LauncherContext
import network.EntityViewState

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
    val photos: LiveData<EntityViewState<List<PhotoOfTheDay>>> = photoCount.switchMap {
        liveData {
            emit(EntityViewState.loading())
            // A failing repository call becomes an exception state instead of escaping the
            // coroutine; loading is always emitted first.
            runCatching {
                repository.loadPhotos(it)
            }.onFailure {
                emit(EntityViewState.exception(it))
            }.onSuccess {
                emit(EntityViewState.success(it))
            }
        }
    }

}
