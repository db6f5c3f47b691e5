package app.ui4;

import kotlin.Unit;
import android.view.ViewTreeObserver;
import kotlinx.coroutines.channels.ProducerScope;

public final class GlobalLayoutEmitter implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProducerScope sink;

    public GlobalLayoutEmitter(ProducerScope sink) {
        this.sink = sink;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        sink.offer(Unit.INSTANCE);
    }
}
