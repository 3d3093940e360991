package os.sdk.keepactive.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the two processes that keep each other alive, each with its service and receiver, and
 * further services to start with them.
 */
public class KeepAliveConfig {

  public static class ProcessConfig {

    public final String processName;
    public final String serviceName;
    public final String receiverName;

    public ProcessConfig(String processName, String serviceName, String receiverName) {
      this.processName = processName;
      this.serviceName = serviceName;
      this.receiverName = receiverName;
    }
  }

  public final ProcessConfig persistentConfig;
  public final ProcessConfig assistConfig;
  public final List<String> services = new ArrayList<>();
  private boolean enabled;
  private int level;

  public KeepAliveConfig(ProcessConfig persistentConfig, ProcessConfig assistConfig) {
    this.persistentConfig = persistentConfig;
    this.assistConfig = assistConfig;
  }

  public void addService(String className) {
    services.add(className);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setLevel(int level) {
    this.level = level;
  }
}
