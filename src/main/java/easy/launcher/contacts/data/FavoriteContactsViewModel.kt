package easy.launcher.contacts.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import contacts.ContactsRepository

class FavoriteContactsViewModel(
    application: Application,
    contactsService: ContactsRepository,
) : AndroidViewModel(application) {

    /**
     * Starts with no value, so observers get no callback until one is set.
     */
    private val contacts = MutableLiveData<Any>()
}
