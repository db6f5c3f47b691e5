/*
 * Performs the add-geofences remote call: the stored request and intent are cast back from Object
 * and passed to the location service with a callback that wraps the task's completion source.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;

public final class AddGeofencesCall implements ub.n_2 {
  public Object request;
  public Object pendingIntent;

  @Override
  public void d(Object client, Object taskCompletionSource) throws RemoteException {
    // Both fields must be set before d runs, because the casts below expect a GeofencingRequest
    // and a PendingIntent.
    LocationClient locationClient = (LocationClient) client;

    ed.m_2 source = (ed.m_2) taskCompletionSource;
    GeofencingRequest geofencingRequest = (GeofencingRequest) this.request;
    PendingIntent intent = (PendingIntent) this.pendingIntent;
    wb.j_2.k("PendingIntent must be specified.", intent);
    ((LocationManagerService) locationClient.w()).addGeofences(geofencingRequest, intent, new GeofencerCallbackStub(source));
  }
}
