/*
 * Base for client-side binder proxies. It holds the remote binder and its descriptor, starts
 * request parcels, and sends them synchronously, rethrowing any exception the remote side wrote
 * into the reply.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
   public final String descriptor;
   public final IBinder remote;

   public RemoteProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final Parcel obtainParcel() {
      Parcel parcel = Parcel.obtain();
      // Every request begins with the descriptor token, which the receiving side checks before it
      // reads arguments.
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();

      Parcel result;
      try {
         this.remote.transact(code, data, reply, 0);
         // readException rethrows an exception the remote side recorded in the reply.
         reply.readException();
         result = reply;
      } catch (RuntimeException | RemoteException e) {
         // On failure the reply is recycled here, because the caller never receives it. On success
         // the caller owns the reply and must recycle it.
         reply.recycle();
         throw e;
      } finally {
         // The request parcel is recycled on every path, so callers must not touch it after
         // sending.
         data.recycle();
      }

      return result;
   }

   public final void transactVoid(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }

   }
}
