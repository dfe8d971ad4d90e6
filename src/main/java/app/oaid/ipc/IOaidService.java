/*
 * Binder interface for registering and unregistering a callback object with a remote service.
 * OaidServiceProxy implements it on the client side. Each call writes the interface token and the
 * callback binder into a request Parcel and sends it through transact with a fixed code. It then
 * rethrows any exception the service wrote into the reply.
 */
package app.oaid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidService extends IInterface {

  /**
   * 注册获取OAID的回调
   * @param callback 用于回调的Binder对象
   * @throws RemoteException
   */
  void registerCallback(com.hihonor.ads.identifier.a_2.b callback) throws RemoteException;

  /**
   * 删除注册的OAID回调
   * @param info 传给服务的Binder对象
   * @throws RemoteException
   */
  void unregisterCallback(com.hihonor.ads.identifier.a_2.a_3 info) throws RemoteException;

  abstract class OaidServiceStub extends Binder implements IOaidService {

    /**
     * Passed as the transact flags; 0 makes each call a synchronous two-way transaction that waits
     * for the reply.
     */
    public static final int NO_FLAGS = 0;

    /**
     * 客户端Binder进行跨进程通信的代理对象，为客户端接触到的服务端Binder的“替身”
     */
    public static final class OaidServiceProxy implements IOaidService {

      /**
       * Binder代理对象的引用
       */
      public final IBinder remote;

      public OaidServiceProxy(IBinder remote) {
        this.remote = remote;
      }

      public IBinder asBinder() {
        return this.remote;
      }

      /**
       *
       * @param info 传给服务的Binder对象
       * @throws RemoteException
       */
      @Override
      public void unregisterCallback(com.hihonor.ads.identifier.a_2.a_3 info) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        try {
          // The service checks this token against its own descriptor before it reads any
          // arguments, so the token must match exactly.
          request.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
          request.writeStrongBinder(info == null ? null : info);

          // Code 2 selects unregister and register uses 3; both must match the codes the service
          // dispatches on.
          boolean result = remote.transact(2, request, response, NO_FLAGS);

          if (!result) {
            int unused = NO_FLAGS;
          }

          response.readException();
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          response.recycle();
          request.recycle();
        }
      }

      /**
       * 注册获取OAID的回调
       *
       * @param callback 用于回调的Binder对象
       * @throws RemoteException
       */
      @Override
      public void registerCallback(com.hihonor.ads.identifier.a_2.b callback) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel response = Parcel.obtain();

        try {
          request.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
          request.writeStrongBinder(callback == null ? null : callback);

          boolean result = remote.transact(3, request, response, NO_FLAGS);

          if (!result) {
            int unused = NO_FLAGS;
          }

          response.readException();
        } finally {
          response.recycle();
          request.recycle();
        }
      }
    }
  }
}
