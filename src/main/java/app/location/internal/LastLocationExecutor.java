/*
 * Stateless remote call that asks the service client for the last known location. It builds a new
 * LastLocationRequest from fixed values on each call and passes the task's completion source on to
 * requestLastLocation.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LastLocationRequest;

import api.RemoteCall;
import tasks.TaskCompletionSource;

public final class LastLocationExecutor implements RemoteCall {

   public static final LastLocationExecutor INSTANCE = new LastLocationExecutor();

   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      FusedLocationService service = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      service.requestLastLocation(
              new LastLocationRequest(Long.MAX_VALUE, 0, false, null, null), completionSource);
   }
}
