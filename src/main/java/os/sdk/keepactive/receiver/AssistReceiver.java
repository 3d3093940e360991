package os.sdk.keepactive.receiver;

import os.sdk.keepactive.core.KeepAliveConfig;
import os.sdk.keepactive.core.KeepAliveManager;

/**
 * The assist process's receiver; it starts the assist service.
 */
public class AssistReceiver extends PermanentReceiver {

  @Override
  protected KeepAliveConfig.ProcessConfig ownConfig() {
    return KeepAliveManager.getInstance().getConfig().assistConfig;
  }
}
