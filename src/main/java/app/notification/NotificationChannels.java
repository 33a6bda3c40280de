/*
 * Creates, looks up and tunes notification channels, along with two small graphics helpers. The
 * start/stop channel uses importance 3 (NotificationManager.IMPORTANCE_DEFAULT), and the error
 * channel uses 4 (IMPORTANCE_HIGH). Channel ids are fixed strings, so a create call and a later
 * lookup must use the same literal.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;

public abstract class NotificationChannels {
    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static Notification.Builder createBuilder(Context context, String id) {
        return new Notification.Builder(context, id);
    }

    public static NotificationChannel createStartStopChannel() {
        return new NotificationChannel("solmenia.app.tvremote.NOTIFICATION_CHANNEL_START_STOP", "Start/Stop notifications", 3);
    }

    /**
     * Returns null if the start/stop channel has not been registered with the manager yet.
     */
    public static NotificationChannel getStartStopChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("solmenia.app.tvremote.NOTIFICATION_CHANNEL_START_STOP");
    }

    /**
     * Reads the font at index 2 of the caller's styled attributes, or null when that attribute has
     * no font.
     */
    public static Typeface loadFont(TypedArray typedArray) {
        return typedArray.getFont(2);
    }

    public static void disableSound(NotificationChannel notificationChannel) {
        // A null sound and null audio attributes make the channel silent.
        notificationChannel.setSound(null, null);
    }

    /**
     * Deletes a channel whose id differs from both ids the create methods use.
     */
    public static void deleteLegacyChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("solmenia.app.tvremote.service.NOTIFICATION_CHANNEL_01");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static NotificationChannel createErrorChannel() {
        return new NotificationChannel("solmenia.app.tvremote.NOTIFICATION_CHANNEL_ERROR", "Error notifications", 4);
    }
}
