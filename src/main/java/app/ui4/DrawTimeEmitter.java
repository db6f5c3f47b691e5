package app.ui4;

import android.view.ViewTreeObserver;
import app.channel.x_2;

public final class DrawTimeEmitter implements ViewTreeObserver.OnDrawListener {
    public final x_2 sink;

    public DrawTimeEmitter(x_2 sink) {
        this.sink = sink;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        this.sink.t(Long.valueOf(System.currentTimeMillis()));
    }
}
