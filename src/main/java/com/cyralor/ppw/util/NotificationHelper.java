/*
 * Builds and posts one notification from the title, message and jump payload stored at
 * construction; tapping it opens NotificationRouteActivity with the payload as an extra. On
 * Android O and later, show first registers the channel that the notification names.
 */
package com.cyralor.ppw.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.activity.NotificationRouteActivity;

public class NotificationHelper {

    private String channelId;
    private NotificationManager notificationManager;
    private String title;
    private String message;
    private String jumpData;

    public NotificationHelper(String title, String message, String jumpData) {
        // The same text serves as the channel id and, once parsed, as notification id 1101, so
        // each show replaces the notification this class posted before instead of adding another.
        this.channelId = "1101";
        this.title = title;
        this.message = message;
        this.jumpData = jumpData;
        notificationManager = (NotificationManager) UiUtil.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void show() {
        Notification.Builder mbuilder = new Notification.Builder(UiUtil.getAppContext());
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves its existing settings in
                // place, so this runs again on every show.
                NotificationChannel channel = new NotificationChannel(
                        channelId, "示例应用",
                        NotificationManager.IMPORTANCE_DEFAULT);
                mbuilder.setChannelId(channelId);
                notificationManager.createNotificationChannel(channel);
            }

            Intent intent = new Intent(UiUtil.getAppContext(), NotificationRouteActivity.class);
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_intent_jump_data", jumpData);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extras with the latest jump data.
            PendingIntent pendingIntent = PendingIntent.getActivity(UiUtil.getAppContext(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // setPriority matters only before Android O; from O on, the channel's importance
            // applies.
            Notification notification = new NotificationCompat.Builder(UiUtil.getAppContext(), String.valueOf(channelId))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(UiUtil.getResources(),
                            R.mipmap.ic_launcher))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .build();
            notificationManager.notify(Integer.parseInt(channelId), notification);
        }
    }
}
