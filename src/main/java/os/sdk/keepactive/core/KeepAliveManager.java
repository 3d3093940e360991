package os.sdk.keepactive.core;

import android.content.Context;
import android.content.Intent;

import os.sdk.keepactive.alarm.CustomAlarm;
import os.sdk.keepactive.alarm.DaemonAlarms;

/**
 * Starts the configured services and sets the daemon alarm, whose every firing starts them again.
 */
public class KeepAliveManager {

  private static final int DAEMON_ALARM_ID = 1;
  private static final long DAEMON_INTERVAL = 5 * 60 * 1000;

  private static KeepAliveManager instance;
  private KeepAliveConfig config;
  private Context context;

  public static KeepAliveManager getInstance() {
    if (instance == null) {
      instance = new KeepAliveManager();
    }
    return instance;
  }

  public KeepAliveConfig getConfig() {
    return config;
  }

  public void setConfig(KeepAliveConfig config) {
    this.config = config;
  }

  /**
   * Keeps the context that the alarm's restarts use.
   */
  public void attach(Context context) {
    this.context = context;
  }

  public void start(Context context, boolean wakeup) {
    if (config == null || !config.isEnabled()) {
      return;
    }
    startServices(context);
    DaemonAlarms.getDaemonAlarm(context).setAlarm(DAEMON_ALARM_ID, DAEMON_INTERVAL,
        DAEMON_INTERVAL, wakeup, new CustomAlarm.AlarmListener() {
          @Override
          public void onAlarm(int alarmId) {
            startServices(KeepAliveManager.this.context);
          }
        });
  }

  private void startServices(Context context) {
    startService(context, config.persistentConfig.serviceName);
    startService(context, config.assistConfig.serviceName);
    for (String service : config.services) {
      startService(context, service);
    }
  }

  public static void startService(Context context, String className) {
    context.startService(new Intent().setClassName(context, className));
  }
}
