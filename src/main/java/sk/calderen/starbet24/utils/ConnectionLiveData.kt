package sk.calderen.starbet24.utils

import android.content.Context
import androidx.lifecycle.LiveData

/**
 * This is top-level, so every file in this package can use it without an import.
 */
val TAG = "C-Manager"

/** Whether a network is connected, as Utils.isNetworkConnected tells it when observed. */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    override fun onActive() {
        postValue(Utils.isNetworkConnected(context))
    }
}
