package os.sdk.keepactive.alarm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Process-wide cache of CustomAlarm instances, one per name. Each instance has its own broadcast
 * action.
 */
public class AlarmRegistry {

  private Context appContext;
  private HashMap<String, CustomAlarm> alarms = new HashMap<>();
  private static AlarmRegistry instance;

  /**
   * The application context is preferred so that the registry does not hold on to an activity.
   */
  private AlarmRegistry(Context context) {
    Context applicationContext = context.getApplicationContext();
    appContext = (applicationContext != null ? applicationContext : context);
  }


  /**
   * Creating the instance is not synchronized; only lookups in the map are.
   */
  public static AlarmRegistry getInstance(Context context) {
    if (instance == null) {
      instance = new AlarmRegistry(context);
    }

    return instance;
  }

  public CustomAlarm getAlarm(String name) {
    // An empty or null name returns null and registers nothing.
    if (!TextUtils.isEmpty(name)) {
      synchronized (this.alarms) {
        CustomAlarm alarm = this.alarms.get(name);
        if (alarm == null) {
          alarm = new CustomAlarm(this.appContext,
              this.appContext.getPackageName() + ".commerce.action.alarm." + name);

          this.alarms.put(name, alarm);

          return alarm;
        }

        return alarm;
      }
    }

    return null;
  }
}
