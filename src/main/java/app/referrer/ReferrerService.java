/*
 * Binder interface for fetching install referrer data as a Bundle. It pairs an abstract stub for
 * the receiving side with a nested proxy that makes the call. The proxy sends the extras bundle
 * under transaction code 1 and decodes an optional Bundle from the reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.BinderStub;
import binder.ParcelConstants;

public interface ReferrerService extends IInterface {
   Bundle getInstallReferrer(Bundle extras) throws RemoteException;

   public abstract static class ReferrerServiceStub extends BinderStub implements ReferrerService {
      public static final int NO_FLAGS = 0;

      public static final class ReferrerServiceProxy extends BinderProxy implements ReferrerService {
         public ReferrerServiceProxy(IBinder binder) {
            super(binder);
         }

         @Override
         public final Bundle getInstallReferrer(Bundle extras) throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int marker = ParcelConstants.MARKER;
            // Marks the bundle as present before writing it.
            data.writeInt(1);
            // extras must not be null, because writeToParcel is called on it directly.
            extras.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();

            try {
               this.remote.transact(1, data, reply, 0);
               // readException rethrows any exception the remote side wrote. On that path the
               // reply is recycled, and the request parcel is recycled in every case.
               reply.readException();
            } catch (RuntimeException | RemoteException e) {
               reply.recycle();
               throw e;
            } finally {
               data.recycle();
            }

            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // A leading 0 in the reply means no bundle was sent, so null is returned.
            Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
            reply.recycle();
            return result;
         }
      }
   }
}
