package solmenia.app.tvremote.service

import com.bumptech.glide.manager.m_2
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import solmenia.app.tvremote.application.RemoteApplication
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import remoteserver.ClearAction
import remoteserver.DelayedFragmentTask
import remoteserver.DriveViewHolder
import remoteserver.ListCallbacks
import remoteserver.PairingHelper
import remoteserver.RefreshAction
import remoteserver.SendData
import servicebinding.AppServiceBinder
import servicebinding.CommandSent
import servicebinding.ErrorHandler
import servicebinding.ServerCallbacks
import servicecontrol.ClearCommand
import app.notification.RemoteCommand
import app.notification.CastIntent
import servicecontrol.DelayedCommand
import servicecontrol.DismissCommand
import app.notification.ForegroundNotifier
import app.notification.NotificationChannels
import servicecontrol.RefreshCommand
import servicecontrol.RestartCommand
import servicecontrol.ShutdownCommand
import app.notification.StopCommand
import tv.remote.universal.wifiremote.R

/** Background service. It receives commands through intents and forwards them to [server]. */

class AppService : Service (){

    /** Server listening on the configured port. */
    private var server: ListCallbacks? = null
    /** Shared flow handed to the binder. */
    private val commandFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    /** Binder returned to bound clients. */
    private var binder: AppServiceBinder? = AppServiceBinder(commandFlow)

    /** Scope, coroutines. */
    private val scope = CoroutineScope(
        kotlinx.coroutines.SupervisorJob() +
                Dispatchers.Main.immediate +
                ErrorHandler(this)
    )

    private val isBusy = AtomicBoolean(false)
    private val pendingCommand = AtomicReference<Any?>(null)


    private val notifications =  ForegroundNotifier(m_2.h())


    /** LifeCycle. */

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }
    override fun onCreate() {
        super.onCreate()

        // Setup notifications
        with(notifications) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.run {
                    // Setup main channel
                    NotificationChannels.deleteLegacyChannel(this)
                    NotificationChannels.createStartStopChannel().run {
                        NotificationChannels.disableSound(this)
                        NotificationChannels.disableVibration(this)
                        NotificationChannels.disableLights(this)

                        createNotificationChannel(this)
                    }

                    // Setup second channel
                    NotificationChannels.createErrorChannel().run {
                        NotificationChannels.disableSound(this)
                        NotificationChannels.disableVibration(this)
                        NotificationChannels.disableLights(this)

                        createNotificationChannel(this)
                    }
                }
            }
        }

        notifications.startForegroundNotification(this, 1)

        server = ListCallbacks(this,
            // PORT
            resources.getInteger(R.integer.server_port),
            // Server callbacks
            ServerCallbacks(this)
        )
    }
    override fun onDestroy() {
        // Stop the server while the scope is still alive
        runBlocking(scope.coroutineContext) {
            server?.stop()
        }
        server = null

        // Kill every coroutine
        scope.cancel(CancellationException("AppService.destroy"))

        stopForeground(true)
        binder = null
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cast, null check

        val command = intent?.getParcelableExtra<RemoteCommand>("EXTRA_PARCELABLE") ?: return START_NOT_STICKY

        when (command) {
            RestartCommand -> {
                server?.send(DriveViewHolder, 0)
            }
            DismissCommand -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
                server?.send(DelayedFragmentTask, 0)
            }
            ShutdownCommand -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
                server?.send(PairingHelper, 0)
            }
            StopCommand.INSTANCE -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
                notifications.notificationManager.cancel(50)
                stopForeground(true)
                commandFlow.tryEmit(CommandSent)
                stopSelf()
            }
            is CastIntent -> {
                server?.send(DriveViewHolder, 0)
                server?.send(SendData(command.intent), 0)
            }
            RefreshCommand -> {
                server?.send(RefreshAction, 0)
                server?.send(DriveViewHolder, 0)
            }
            DelayedCommand -> {
                server?.send(DelayedFragmentTask, 4500)
            }
            ClearCommand -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
                notifications.notificationManager.cancel(50)
                server?.send(ClearAction, 0)
            }
        }

        return START_NOT_STICKY
    }


    /** Hands a state of the mirror server (ListCallbacks) on to the bound clients. */
    fun publish(state: Any) {
        commandFlow.tryEmit(state)
    }

    /** Statics / Nested. */

    companion object {
        const val DEFAULT_STATE = 0
    }
}
