/*
 * Runs a started service that keeps an ongoing notification up while a roadshow plays. Each start
 * parses the roadshow detail from a JSON string extra. If that yields no basic data, the service
 * stops itself; otherwise it replaces the notification under a fixed id. Destroying the service
 * cancels that notification.
 */
package com.cyralor.ppw.ui.extra;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseService;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.Random;

public class RoadshowPlayNotificationService extends BaseService {

  private int notificationId = 900710;
  private NotificationManager notificationManager;
  private RoadshowDetailBean.DataBean detailData;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Start-only service; binding returns no interface.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // START_STICKY asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  @Override
  public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);

    // Cleared first so a failed parse never reuses the previous start's data; a null intent or
    // malformed JSON throws inside the try and leaves it null.
    detailData = null;
    try {
      detailData = JsonManager.fromJson(intent.getStringExtra("key_intent_jump_data"), RoadshowDetailBean.DataBean.class);
    } catch (Exception e) {
      LogUtils.e(tag, e.getMessage());
    }

    // The notification needs basic_dic for its title, so without it the service stops itself.
    if (detailData != null && detailData.getBasic_dic() != null) {
      showNotification();
    } else {
      stopSelf();
    }
  }

  @Override
  public void onDestroy() {
    cancelNotification();
    super.onDestroy();
  }

  private void showNotification() {
    if (notificationManager != null) {
      // Cancelling before notifying clears the previous notification, so it is posted again with
      // the new title.
      notificationManager.cancel(notificationId);

      String title = "路演视频";
      // Keeps the fixed default title if reading the room title throws.
      try {
        title = detailData.getBasic_dic().getRoom_title();
      } catch (Exception e) {
        LogUtils.e(tag, e.getMessage());
      }

      // Tapping the notification fires a PendingIntent wrapping an empty Intent.
      PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(), 0);
      // The notification id, as a string, also serves as the channel id; ongoing with auto-cancel
      // off keeps the notification in place until cancelNotification runs.
      Notification notification = new NotificationCompat.Builder(this, String.valueOf(notificationId)).setSmallIcon(R.mipmap.ic_launcher)
          .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setPriority(NotificationCompat.PRIORITY_MAX)
          .setAutoCancel(false).setOngoing(true).setWhen(System.currentTimeMillis()).setContentTitle(UiUtil.getString(R.string.app_name) + " 路演播放中").setContentText
              ("正在播放: " + title).setContentIntent(pi)
          .build();

      // 使用固定id，cancel 才能移除这条常驻通知
      notificationManager.notify(notificationId, notification);
    }
  }

  private void cancelNotification() {
    if (notificationManager != null) {
      notificationManager.cancel(notificationId);
    }
  }
}
