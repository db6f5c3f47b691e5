/*
 * Completes a one-shot current-location task. The first delivered result sets the task's value.
 * The client is then called with a listener key built from "GetCurrentLocation" and this callback,
 * with false and a fresh completion source whose outcome is not observed. A RemoteException there
 * is ignored because the result is already set.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

public final class CurrentLocationCallback extends vc.c_2 {
    public final LocationClient client;
    public final ed.m_2 resultSource;

    public CurrentLocationCallback(LocationClient locationClient, ed.m_2 taskCompletionSource) {
        this.client = locationClient;
        this.resultSource = taskCompletionSource;
    }

    @Override
    public final void a(LocationResult locationResult) {
        this.resultSource.d(locationResult.j0());
        try {
            this.client.requestLocation(ub.i_2.b("GetCurrentLocation", this), false, new ed.m_2<>());
        } catch (RemoteException unused) {
        }
    }
}
