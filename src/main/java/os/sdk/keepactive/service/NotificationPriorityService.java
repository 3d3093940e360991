package os.sdk.keepactive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Goes to the foreground under ForegroundService's notification id and stops at once, which takes
 * the notification away while ForegroundService stays in the foreground.
 */
public class NotificationPriorityService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startForeground(ForegroundService.NOTIFICATION_ID, ForegroundService.buildNotification(this));
    stopSelf();
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
