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
        // A closed producer (its collector gone with the view) takes no more: offer would throw its cause.
        if (!sink.isClosedForSend()) sink.offer(Unit.INSTANCE);
    }
}
