package easy.launcher.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import okhttp3.OkHttpClient

/**
 * Exposes the injected OkHttpClient and adds no state or behaviour of its own.
 */
class CpaContentViewModel(application: Application, val okHttpClient: OkHttpClient) :
	AndroidViewModel(application)
