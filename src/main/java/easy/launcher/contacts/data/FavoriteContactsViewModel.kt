/*
 * Defines an application-scoped view model. It is built from the application and a content
 * resolver repository, and keeps a private LiveData holder for contacts.
 */
package easy.launcher.contacts.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import content.ContentResolverRepository

class FavoriteContactsViewModel(
    application: Application,
    contactsService: ContentResolverRepository,
) : AndroidViewModel(application) {

    private val contacts = MutableLiveData<Any>()
}
