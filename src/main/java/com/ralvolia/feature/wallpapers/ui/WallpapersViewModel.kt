/*
 * Exposes two LiveData streams for a wallpaper screen, both fetched from WallpaperCategoryApi on
 * Dispatchers.IO and wrapped in Resource. The category list loads once, when it is first observed.
 * The wallpaper page reloads each time request is set. Each stream emits Loading first, then
 * either Success or a logged Failure.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import resource.Resource
import wallpaper.network.WallpaperCategoryApi
import wallpapers.WallpapersRequest
import wallpapers.WallpapersUiModel

class WallpapersViewModel(
    application: Application,
    val repository: WallpaperCategoryApi
) : AndroidViewModel(application) {

    /**
     * Writable holder; downloadResults is this same object, typed as read-only LiveData for
     * observers.
     */
    val downloadResult = MutableLiveData<Result<Uri>>()
    val downloadResults: LiveData<Result<Uri>> = downloadResult

    val request = MutableLiveData<WallpapersRequest>()

    val categories: LiveData<Resource<List<String>>> = liveData(context = Dispatchers.IO) {
        // Emit a loading state first so the UI can react immediately
        emit(Resource.Loading(emptyList()))

        // Catching Throwable turns any fetch error into a Failure value, so the block still emits
        // a final state instead of ending with an exception.
        val data: Resource<List<String>> = try {
            val result = repository.getCategories()
            Resource.Success(result)
        } catch (e: Throwable) {
            Logger2.appLogger.e(e, "Failed to load categories")
            Resource.Failure(e)
        }

        emit(data)
    }

    /**
     * Nothing is emitted until request gets a value; each new request replaces the previous source,
     * so only the latest request's states reach observers.
     */
    val wallpapers: LiveData<Resource<WallpapersUiModel>> = request.switchMap { req ->
        liveData(context = Dispatchers.IO) {
            emit(Resource.Loading(null))
            val data: Resource<WallpapersUiModel> = try {
                // The requested page is copied into the UI model, and available takes
                // result.totalHits rather than being derived from the wallpapers list.
                val result = repository.getWallpapersInCategory(req.category, req.page)
                Resource.Success(
                    WallpapersUiModel(
                        page = req.page,
                        available = result.totalHits,
                        wallpapers = result.wallpapers
                    )
                )
            } catch (e: Throwable) {
                Logger2.appLogger.e(e, "Failed to load wallpapers")
                Resource.Failure(e)
            }
            emit(data)
        }
    }

}
