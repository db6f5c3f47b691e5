/*
 * Receiving side of FusedLocationCallback that decodes incoming transactions by code and routes
 * them to onResult or onRemoveComplete, which subclasses implement.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

public abstract class FusedLocationCallbackStub extends InterfaceStub implements FusedLocationCallback {

   public FusedLocationCallbackStub() {
      // The descriptor must match the token the sending side writes, because InterfaceStub
      // enforces it for ordinary codes.
      super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
   }

   @Override
   public final boolean dispatchRequest(Parcel parcel, int code) throws RemoteException {
      if (code != 1) {
         if (code != 2) {
            // Unknown codes return false so Binder treats the transaction as unhandled.
            return false;
         }

         // Code 2 carries no arguments, so nothing is read from the parcel.
         this.onRemoveComplete();
      } else {
         zzg result = (zzg) ParcelUtils.readParcelable(parcel, zzg.CREATOR);
         ParcelUtils.enforceNoDataAvail(parcel);
         this.onResult(result);
      }

      return true;
   }
}
