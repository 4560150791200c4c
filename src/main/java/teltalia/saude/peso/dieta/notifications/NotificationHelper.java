/*
 * Posts one notification per call on the "meal_reminders" channel, creating that channel first on
 * API 26 and later. The notification id is also the PendingIntent request code, so a second call
 * with the same id replaces both the shown notification and the intent it opens. INSTANCE is the
 * one shared object.
 */
package teltalia.saude.peso.dieta.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import teltalia.saude.peso.dieta.R;

/**
 * Posts reminder notifications that open the given intent when tapped.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "meal_reminders";
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public final void showNotification(Context context, int id, Intent intent, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; creating an existing one again changes nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops other apps from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Notifying with an id that is already shown updates that notification in place.
        // Auto-cancel removes it once tapped.
        manager.notify(id, builder.build());
    }
}
