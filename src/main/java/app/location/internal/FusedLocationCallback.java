/*
 * Binder interface through which the provider answers this process, with one call for a finished
 * removal and one carrying a zzg result.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

public interface FusedLocationCallback extends IInterface {
   void onRemoveComplete() throws RemoteException;

   void onResult(zzg result) throws RemoteException;
}
