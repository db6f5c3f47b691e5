/*
 * Proxy over a remote binder; the constructor passes binder and descriptor to RemoteProxy.
 */
package app.location.internal;

import android.os.IBinder;

public final class GeofencerProxy extends RemoteProxy implements FusedLocationCallback {
    public GeofencerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
