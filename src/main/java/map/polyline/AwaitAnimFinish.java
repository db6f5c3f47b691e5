package map.polyline;

import al.q_2;
import al.w_2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import gl.i_2;

import io.f0_2;

import java.util.List;

import nl.p_2;

/**
 * Final step of awaitAnim. It sets the complete points list on the polyline, so the full line is
 * shown whatever the last animated frame drew.
 */
@gl.e_2(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl$awaitAnim$3", f = "PolylineMapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class AwaitAnimFinish extends i_2 implements p_2 {
    public final yc.e_2 polyline;
    public final List<LatLng> points;

    public AwaitAnimFinish(yc.e_2 polyline, List<LatLng> points, el.d_2<? super AwaitAnimFinish> completion) {
        super(2, (el.d_2) completion);
        this.polyline = polyline;
        this.points = points;
    }

    @Override
    public final Object B(Object scope, Object completion) {
        f0_2 coroutineScope = (f0_2) scope;
        return ((AwaitAnimFinish) b((el.d_2) completion, coroutineScope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 completion, Object value) {
        return new AwaitAnimFinish(this.polyline, this.points, completion);
    }

    @Override
    public final Object i(Object result) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        yc.e_2 polyline = this.polyline;
        List<LatLng> points = this.points;
        // Throws NullPointerException on a null polyline before any remote call is made.
        polyline.getClass();
        try {
            polyline.a.V(points);
            return w_2.a;
        } catch (RemoteException e) {
            throw new yc.f_2(e);
        }
    }
}
