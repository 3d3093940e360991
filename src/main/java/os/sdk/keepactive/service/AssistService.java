package os.sdk.keepactive.service;

import os.sdk.keepactive.core.KeepAliveConfig;
import os.sdk.keepactive.core.KeepAliveManager;

/**
 * The assist process's service; its peer is the main process's service.
 */
public class AssistService extends PermanentService {

  @Override
  protected KeepAliveConfig.ProcessConfig peerConfig() {
    return KeepAliveManager.getInstance().getConfig().persistentConfig;
  }
}
