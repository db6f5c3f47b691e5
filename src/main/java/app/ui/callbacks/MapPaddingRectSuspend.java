package app.ui.callbacks;

import android.graphics.Rect;

import app.ui4.ScreenSizes;

@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewImpl$setupMap$3", f = "MapTripView.kt", l = {}, m = "invokeSuspend")
public final class MapPaddingRectSuspend extends gl.i_2 implements nl.q_2 {
    public int top;
    public int bottom;

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSuspended = fl.a_2.COROUTINE_SUSPENDED;
        al.q_2.b(obj);
        return new Rect(ScreenSizes.getDimen16(), this.top, ScreenSizes.getDimen16(), this.bottom);
    }

    @Override
    public final Object s(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        el.d_2 continuation = (el.d_2) obj3;
        // A fresh instance per pair keeps each emission's top and bottom in its own fields.
        MapPaddingRectSuspend mapPaddingRectSuspend = new MapPaddingRectSuspend(3, continuation);
        mapPaddingRectSuspend.top = intValue;
        mapPaddingRectSuspend.bottom = intValue2;
        return mapPaddingRectSuspend.i(al.w_2.a);
    }

    public MapPaddingRectSuspend(int i, el.d_2 continuation) {
        super(i, continuation);
    }
}
