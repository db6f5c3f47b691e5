/*
 * Builds geofence add and remove operations and submits each through the inherited d method with 1
 * as its first argument. The two operations are told apart by the codes 2424 and 2425.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingClientImpl extends tb.d_2 {
    public final ed.e0_2 addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        // Rebuilds the request from the caller's n, o and p, with this.b as its fourth argument,
        // so the request sent carries this client's value instead of the caller's.
        GeofencingRequest copiedRequest = new GeofencingRequest(geofencingRequest.n, geofencingRequest.o, geofencingRequest.p, this.b);
        ub.o_2.a_2 builder = ub.o_2.a();
        AddGeofencesCall addGeofencesCall = new AddGeofencesCall();
        addGeofencesCall.request = copiedRequest;
        addGeofencesCall.pendingIntent = pendingIntent;
        builder.a = addGeofencesCall;
        builder.d = 2424;
        return d(1, builder.a());
    }

    public final ed.e0_2 removeGeofences(ArrayList arrayList) {
        ub.o_2.a_2 builder = ub.o_2.a();
        // The list of geofence identifiers to remove is handed to the operation as given.
        builder.a = new androidx.appcompat.app.h_2(arrayList);
        builder.d = 2425;
        return d(1, builder.a());
    }
    public GeofencingClientImpl(Context context, tb.a_2 api, tb.a_2.c_2 options, tb.d_2.a_2 settings) {
        super(context, api, options, settings);
    }
}
