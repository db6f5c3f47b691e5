/*
 * Sends the current wall-clock time in milliseconds into a coroutine producer on each draw pass of
 * a view tree.
 */
package app.ui4;

import android.view.ViewTreeObserver;
import kotlinx.coroutines.channels.ProducerScope;

public final class DrawTimeEmitter implements ViewTreeObserver.OnDrawListener {
    public final ProducerScope sink;

    public DrawTimeEmitter(ProducerScope sink) {
        this.sink = sink;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // offer does not suspend, since onDraw runs on the UI thread.
        this.sink.offer(Long.valueOf(System.currentTimeMillis()));
    }
}
