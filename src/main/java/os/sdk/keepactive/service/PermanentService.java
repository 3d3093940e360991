package os.sdk.keepactive.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import os.sdk.keepactive.IKeepAliveService;
import os.sdk.keepactive.core.KeepAliveConfig;
import os.sdk.keepactive.core.KeepAliveManager;

/**
 * The main process's service. It binds its peer in the other process and keeps it alive; when the
 * peer is lost it wakes the peer's process through the peer's receiver and binds again.
 */
public class PermanentService extends Service {

  private IKeepAliveService peer;

  private final IKeepAliveService.KeepAliveStub binder = new IKeepAliveService.KeepAliveStub() {
    @Override
    public void keepAlive() {
      // Started as well as bound, the service stays up when its peer unbinds.
      startService(new Intent(PermanentService.this, PermanentService.this.getClass()));
    }

    @Override
    public void heartbeat() {
      // The call reaching this process is the check.
    }
  };

  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      peer = IKeepAliveService.KeepAliveStub.asInterface(service);
      try {
        peer.keepAlive();
      } catch (RemoteException e) {
        wakePeer();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      peer = null;
      wakePeer();
    }
  };

  protected KeepAliveConfig.ProcessConfig peerConfig() {
    return KeepAliveManager.getInstance().getConfig().assistConfig;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (peer == null) {
      bindPeer();
    } else {
      try {
        peer.heartbeat();
      } catch (RemoteException e) {
        wakePeer();
      }
    }
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  private void bindPeer() {
    bindService(new Intent().setClassName(this, peerConfig().serviceName), connection,
        BIND_AUTO_CREATE);
  }

  private void wakePeer() {
    sendBroadcast(new Intent().setClassName(this, peerConfig().receiverName));
    bindPeer();
  }
}
