package os.sdk.keepactive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKeepAliveService extends IInterface {

  void keepAlive() throws RemoteException;

  void heartbeat() throws RemoteException;

  /**
   * Hand-written Binder stub. The descriptor string must match on both sides, or enforceInterface
   * rejects the call.
   */
  abstract class KeepAliveStub extends Binder implements IKeepAliveService {

    public KeepAliveStub() {
      attachInterface(this, "os.sdk.keepactive.IMyAidlInterface");
    }

    /**
     * Returns the local object when in-process and a Proxy when remote; returns null for a null
     * binder.
     */
    public static IKeepAliveService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface =
          binder.queryLocalInterface("os.sdk.keepactive.IMyAidlInterface");
      if ((localInterface != null)
          && ((localInterface instanceof IKeepAliveService))) {
        return (IKeepAliveService) localInterface;
      }
      return new Proxy(binder);
    }

    public IBinder asBinder() {
      return this;
    }

    public boolean onTransact(int code, Parcel data,
        Parcel reply, int flags) throws RemoteException {
      switch (code) {
        default:
          return super.onTransact(code, data, reply,
              flags);
        case INTERFACE_TRANSACTION:
          reply.writeString("os.sdk.keepactive.IMyAidlInterface");

          return true;
        case 1:
          data.enforceInterface("os.sdk.keepactive.IMyAidlInterface");
          keepAlive();
          reply.writeNoException();
          return true;
        // Case 2 falls out of the switch into the heartbeat handling below.
        case 2:
      }
      data.enforceInterface("os.sdk.keepactive.IMyAidlInterface");
      heartbeat();
      reply.writeNoException();

      return true;
    }

    private static class Proxy implements IKeepAliveService {

      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void keepAlive() throws RemoteException {
        Parcel data = Parcel.obtain();

        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(
              "os.sdk.keepactive.IMyAidlInterface");

          // Transaction codes 1 and 2 must stay in step with onTransact.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          // Both parcels go back to the pool even when the transaction throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void heartbeat() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(
              "os.sdk.keepactive.IMyAidlInterface");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
