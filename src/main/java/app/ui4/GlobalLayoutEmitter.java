package app.ui4;

import al.Unit;
import android.view.ViewTreeObserver;
import app.channel.x_2;

public final class GlobalLayoutEmitter implements ViewTreeObserver.OnGlobalLayoutListener {

    public final x_2 sink;

    public GlobalLayoutEmitter(x_2 sink) {
        this.sink = sink;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        sink.t(Unit.a);
    }
}
