package os.sdk.keepactive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import os.sdk.keepactive.core.KeepAliveConfig;
import os.sdk.keepactive.core.KeepAliveManager;

/**
 * Woken by the peer process, it starts its own process's service.
 */
public class PermanentReceiver extends BroadcastReceiver {

  protected KeepAliveConfig.ProcessConfig ownConfig() {
    return KeepAliveManager.getInstance().getConfig().persistentConfig;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    KeepAliveManager.startService(context, ownConfig().serviceName);
  }
}
