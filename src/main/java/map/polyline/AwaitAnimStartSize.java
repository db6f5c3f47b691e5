package map.polyline;

import al.q_2;
import al.w_2;

import android.os.RemoteException;

import gl.i_2;

import io.f0_2;

import java.util.List;

import nl.p_2;

/**
 * Reads how many points the polyline holds when awaitAnim starts. Each run gets its own instance
 * through b, bound to the same polyline.
 */
@gl.e_2(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl$awaitAnim$startSize$1", f = "PolylineMapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class AwaitAnimStartSize extends i_2 implements p_2 {
    public final yc.e_2 polyline;

    public AwaitAnimStartSize(yc.e_2 polyline, el.d_2<? super AwaitAnimStartSize> completion) {
        super(2, (el.d_2) completion);
        this.polyline = polyline;
    }

    @Override
    public final Object B(Object scope, Object completion) {
        f0_2 coroutineScope = (f0_2) scope;
        return ((AwaitAnimStartSize) b((el.d_2) completion, coroutineScope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 completion, Object value) {
        return new AwaitAnimStartSize(this.polyline, completion);
    }

    @Override
    public final Object i(Object result) {
        List points;
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        yc.e_2 polyline = this.polyline;
        polyline.getClass();
        try {
            // The result is the list size boxed as an Integer; an empty list gives 0.
            points = polyline.a.n();
            return new Integer(points.size());
        } catch (RemoteException e) {
            throw new yc.f_2(e);
        }
    }
}
