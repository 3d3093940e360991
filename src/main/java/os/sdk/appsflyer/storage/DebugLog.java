package os.sdk.appsflyer.storage;

import android.util.Log;

public class DebugLog
{
  public static void print(String tag, String msg)
  {
    Log.d(tag, msg);
  }
}
