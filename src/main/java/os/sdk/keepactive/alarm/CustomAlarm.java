package os.sdk.keepactive.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import os.sdk.keepactive.util.LogUtil;

/**
 * Schedules alarms that fire through a broadcast on a private action. A fired alarm reschedules
 * itself and then notifies its listener.
 */
public class CustomAlarm {

  private Context context;
  private AlarmManager alarmManager = null;
  private AlarmReceiver receiver = null;
  private SparseArray<AlarmEntry> alarmEntries = new SparseArray<>();
  private String action;

  @SuppressLint({"WrongConstant"})
  public CustomAlarm(Context context, String action) {
    this.context = context;
    this.alarmManager = ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE));
    this.receiver = new AlarmReceiver();
    this.action = action;
    // The receiver is registered in the constructor and never unregistered here, so it lives as
    // long as the context.
    registerReceiver();
  }

  private void registerReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(this.action);

    this.context.registerReceiver(this.receiver, filter);
  }

  @SuppressLint({"WrongConstant"})
  public void setAlarm(int alarmId, long triggerInterval, long interval, boolean wakeup,
      AlarmListener listener) {
    LogUtil.print("devuser", String.format(
        "[CustomAlarm::alarm] alarmId:%d, triggerInterval:%d<>interval:%d",
        alarmId, triggerInterval, interval));
    if (listener == null) {
      throw new IllegalArgumentException("参数错误！listener不能为null");
    }
    try {
      Intent intent = new Intent(this.action);
      intent.putExtra("alarmId", alarmId);

      // The alarmId is the request code, so reusing an id replaces the earlier alarm and its
      // extras.
      PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context,
          alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      // triggerInterval is a delay from now. It is converted to an absolute wall-clock time here.
      triggerInterval = System.currentTimeMillis() + triggerInterval;
      int type = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
      this.alarmManager.set(type, triggerInterval, pendingIntent);
      // Entries are always stored as repeating, so the remove branch in the receiver is not
      // reached by alarms set here.
      this.alarmEntries.put(alarmId, new AlarmEntry(pendingIntent,
          listener, true, type, interval));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface AlarmListener {

    void onAlarm(int alarmId);
  }

  private class AlarmEntry {

    PendingIntent pendingIntent;
    CustomAlarm.AlarmListener listener;
    boolean repeating;
    int type;
    long interval;

    AlarmEntry(PendingIntent pendingIntent,
        CustomAlarm.AlarmListener listener, boolean repeating,
        int type, long interval) {
      this.pendingIntent = pendingIntent;
      this.listener = listener;
      this.repeating = repeating;
      this.type = type;
      this.interval = interval;
    }
  }

  private class AlarmReceiver extends BroadcastReceiver {

    private AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      String receivedAction = intent.getAction();
      if (CustomAlarm.this.action.equals(receivedAction)) {
        // A missing extra gives -1, which finds no entry, so the broadcast is ignored.
        int alarmId = intent.getIntExtra("alarmId", -1);

        CustomAlarm.AlarmEntry entry = CustomAlarm.this.alarmEntries.get(alarmId);
        if (entry != null) {
          if (!entry.repeating) {
            CustomAlarm.this.alarmEntries.remove(alarmId);
          }
          else {
            // Reschedule the next run; failures are ignored
            try {
              CustomAlarm.this.alarmManager.set(entry.type, System.currentTimeMillis()
                  + entry.interval, entry.pendingIntent);
            } catch (Throwable ignored) {
            }
          }
          entry.listener.onAlarm(alarmId);
        }
      }
    }
  }
}
