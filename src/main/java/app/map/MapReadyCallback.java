package app.map;

import android.os.RemoteException;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Ref;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Sets up a ready map. Each delegate call is wrapped because RemoteException is checked, and any
 * failure aborts the remaining setup.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        xc.b_2 delegate = googleMap.a;
        try {
            delegate.Z0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The style loader runs on MapManager.scope without being awaited, so listener setup
        // continues at once.
        BuildersKt.launch(MapManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MapStyleLoader(googleMap, null));
        try {
            delegate.S(new wc.q_2("com.google.android.gms.maps.internal.IOnPolygonClickListener"));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            delegate.U(new wc.f_2("com.google.android.gms.maps.internal.IOnMarkerClickListener"));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        googleMap.a(new android.support.v4.media.session.d_2());
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        CompleterAttachment completerAttachment = new CompleterAttachment(objectRef, googleMap);
        try {
            delegate.H(new wc.r_2(completerAttachment));
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
