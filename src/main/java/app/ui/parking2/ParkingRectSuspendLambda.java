package app.ui.parking2;

import android.graphics.Rect;

import al.n_2;
import al.w_2;

import app.ui.binding3.AbstractSheetBinding;

import gl.i_2;

import nl.q_2;

import app.ui4.ScreenSizes;

/**
 * Turns the sheet position into the rect the sheet covers.
 */
@gl.e_2(
        c = "net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment$observeData$1$1",
        f = "DetailParkingFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ParkingRectSuspendLambda extends i_2 implements q_2 {
    public n_2 position;
    public final AbstractSheetBinding fragment;

    public ParkingRectSuspendLambda(AbstractSheetBinding fragment, el.d_2<? super ParkingRectSuspendLambda> continuation) {
        // Arity 3 matches s(): value, position pair and continuation.
        super(3, (el.d_2)continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object result) {
        fl.a_2 suspended = fl.a_2.COROUTINE_SUSPENDED;
        al.q_2.b(result);
        n_2 position = this.position;
        int left = ScreenSizes.getScreenWidth();
        // Top is the pair's first value. Bottom is the second value plus the content layout's
        // current height, e.g. 400 + 300 gives 700.
        int top = ((Number)position.n).intValue();
        int right = ScreenSizes.getScreenWidth();
        int baseBottom = ((Number)position.o).intValue();
        int bottom = this.fragment.contentLayout.getHeight() + baseBottom;
        return new Rect(left, top, right, bottom);
    }

    @Override
    public final Object s(Object value, Object pair, Object continuation) {
        ((Number)value).longValue();
        n_2 position = (n_2)pair;
        el.d_2 cont = (el.d_2)continuation;
        // A fresh instance per call keeps position from being shared between invocations.
        ParkingRectSuspendLambda lambda = new ParkingRectSuspendLambda(this.fragment, cont);
        lambda.position = position;
        return lambda.i(w_2.a);
    }
}
