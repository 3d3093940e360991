package os.sdk.keepactive.alarm;

import android.content.Context;

public class DaemonAlarms
{
  /**
   * Returns the shared alarm named daemonprocess, creating it on first use.
   */
  public static CustomAlarm getDaemonAlarm(Context context)
  {
    return AlarmRegistry.getInstance(context).getAlarm("daemonprocess");
  }
}
