package os.sdk.keepactive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the main process in the foreground with an ongoing notification.
 */
public class ForegroundService extends Service {

  static final int NOTIFICATION_ID = 1001;
  private static final String CHANNEL_ID = "keep_alive";

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startForeground(NOTIFICATION_ID, buildNotification(this));
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  static Notification buildNotification(Context context) {
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.getSystemService(NotificationManager.class).createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, context.getPackageName(),
              NotificationManager.IMPORTANCE_MIN));
      builder = new Notification.Builder(context, CHANNEL_ID);
    } else {
      builder = new Notification.Builder(context);
    }
    return builder.setSmallIcon(android.R.drawable.sym_def_app_icon).setOngoing(true).build();
  }
}
