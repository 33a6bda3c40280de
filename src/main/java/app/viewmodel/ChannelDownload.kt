package app.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import dialogs.AlertDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import tv.remote.universal.wifiremote.R

/**
 * A playlist's download answered (R8 had merged this into DispatchLambda as its case 14): the
 * view model reads it.
 */
class ChannelResponse(private val viewModel: StateViewModel) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        viewModel.viewModelScope.launch {
            viewModel.handleResponse(response)
        }
    }
}

/**
 * Reads the playlist's channels off the main thread (ResponseStreamReader; none when the answer
 * has no body or does not read) into state; with none, failed shows the message in place of the
 * list.
 */
suspend fun StateViewModel.handleResponse(response: Response<*>) {
    val items = withContext(Dispatchers.IO) { ResponseStreamReader(response, null).invoke(this, null) as List<*> }
    state.value = items
    loading.value = false
    empty.value = items.isEmpty()
    failed.value = items.isEmpty()
}

/**
 * A playlist's download failed (R8 had merged this into app.lambdas.SwitchLambda as its case 5):
 * the message in place of the list, and the error in a dialog.
 */
class ChannelLoadError(private val viewModel: StateViewModel, private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.loading.value = false
        viewModel.failed.value = true
        // No dialog is shown for a finishing activity, though the view model flags are
        // still updated.
        if (!activity.isFinishing) {
            AlertDialogs.showDialog(
                activity,
                activity.getString(R.string.error),
                p1.localizedMessage,
                activity.getString(R.string.ok),
                null,
                0
            )
        }
    }
}
