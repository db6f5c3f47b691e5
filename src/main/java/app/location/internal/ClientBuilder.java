/*
 * Client factory for this API: it ignores the obj argument and builds a FusedLocationService from
 * the context, looper, settings and the two connection callbacks.
 */
package app.location.internal;

import android.content.Context;
import android.os.Looper;

import common.ClientCallbacks;
import common.Logger2;
import util.ClientSettings;

public final class ClientBuilder extends Logger2.BaseClientBuilder {
    @Override
    public final Logger2.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ClientCallbacks.ConnectionCallbacks connectionCallbacks, ClientCallbacks.ConnectionFailedListener connectionFailedListener) {
        return new FusedLocationService(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
