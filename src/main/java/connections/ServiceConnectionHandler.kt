package connections

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import app.tvremote.upgrade.ServiceBoundActivity
import app.tvremote.upgrade.StateCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mirror.MirrorStateCapture
import servicebinding.AppServiceBinder
import servicebinding.CommandSent
import solmenia.app.tvremote.service.AppService
import state.UiState

/**
 * ServiceBoundActivity's connection to AppService: while bound, each state the service publishes
 * reaches the activity's stateLiveData (StateCollector). When the service stops itself
 * (CommandSent) the activity reads mirroring as stopped and binds anew, so the stopped service is
 * let go and the next start finds a fresh one.
 */
class ServiceConnectionHandler(private val activity: ServiceBoundActivity, private val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val serviceBinder = binder as? AppServiceBinder ?: return
        activity.serviceBound = true
        @Suppress("UNCHECKED_CAST")
        val collector = StateCollector(activity, null) as suspend (UiState) -> Unit
        activity.pendingJob = activity.lifecycleScope.launch {
            serviceBinder.serviceFlow.collect { message ->
                when (message) {
                    is UiState -> collector(message)
                    CommandSent -> rebind()
                }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.serviceBound = false
    }

    private fun rebind() {
        activity.stateLiveData.postValue(MirrorStateCapture(false, false))
        activity.pendingJob?.cancel(null)
        activity.pendingJob = null
        activity.unbindService(this)
        activity.serviceBound = false
        activity.bindService(Intent(activity.applicationContext, AppService::class.java), this, Context.BIND_AUTO_CREATE)
    }
}
