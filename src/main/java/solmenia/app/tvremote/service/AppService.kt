package solmenia.app.tvremote.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.view.v0_2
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
import servicecontrol.Command
import servicecontrol.DataCommand
import servicecontrol.DelayedCommand
import servicecontrol.DismissCommand
import app.notification.ForegroundNotifier
import servicecontrol.NotificationChannels
import servicecontrol.RefreshCommand
import servicecontrol.RestartCommand
import servicecontrol.ShutdownCommand
import servicecontrol.StopCommand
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


    private val notifications =  ForegroundNotifier(RemoteApplication.instance)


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
                    NotificationChannels.prepareManager(this)
                    v0_2.C()
                    NotificationChannels.createMainChannel().run {
                        NotificationChannels.applyPrimarySettings(this)
                        NotificationChannels.applyAlertSettings(this)
                        NotificationChannels.applyDisplaySettings(this)
                        v0_2.p(this)

                        createNotificationChannel(this)
                    }

                    // Setup second channel
                    v0_2.C()
                    NotificationChannels.createSecondChannel().run {
                        NotificationChannels.applyPrimarySettings(this)
                        NotificationChannels.applyAlertSettings(this)
                        NotificationChannels.applyDisplaySettings(this)
                        v0_2.p(this)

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

        val command = intent?.getParcelableExtra<Command>("EXTRA_PARCELABLE") ?: return START_NOT_STICKY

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
            StopCommand -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                }
                notifications.notificationManager.cancel(50)
                stopForeground(true)
                commandFlow.tryEmit(CommandSent)
                stopSelf()
            }
            is DataCommand -> {
                server?.send(DriveViewHolder, 0)
                server?.send(SendData(command.data), 0)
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


    /** Statics / Nested. */

    companion object {
        const val DEFAULT_STATE = 0
    }
}
