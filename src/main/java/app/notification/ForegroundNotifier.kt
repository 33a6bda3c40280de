/*
 * Puts a service into the foreground with a notification on the start/stop channel, and does so
 * only when the requested type differs from the last type posted. notificationType holds that last
 * type, so repeated calls with the same type do nothing. Because it starts at 0, a first call with
 * type 0 posts nothing.
 */
package app.notification

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build

import solmenia.app.tvremote.application.RemoteApplication

import androidx.core.app.NotificationCompat

class ForegroundNotifier(application: RemoteApplication) {

    val context: Context
    val notificationManager: NotificationManager

    var notificationType = 0

    init {
        context = application.applicationContext
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    public fun startForegroundNotification(service: Service, type: Int) {
        // Calling twice with type 2 reaches startForeground only once.
        if (this.notificationType != type) {
            val notificationBuilder = NotificationCompat.Builder(
                context,
                "solmenia.app.tvremote.NOTIFICATION_CHANNEL_START_STOP"
            )
            notificationBuilder.setForegroundServiceBehavior(1)
            notificationBuilder.setCategory("service")
            notificationBuilder.setPriority(0)
            // From API 26, sound and vibration are copied from the start/stop channel, and the
            // channel's importance value is passed to setPriority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sound = NotificationChannels.getStartStopChannel(notificationManager).sound
                notificationBuilder.setSound(sound)
                notificationBuilder.setPriority(NotificationChannels.getStartStopChannel(notificationManager).importance)
                notificationBuilder.setVibrate(NotificationChannels.getStartStopChannel(notificationManager).vibrationPattern)
            }
            val notification = notificationBuilder.build()
            service.startForeground(EventNameBuilder.notificationId(type), notification)
            // The type is recorded only after startForeground returns, so a throwing call is
            // retried on the next request.
            this.notificationType = type
        }
    }
}
