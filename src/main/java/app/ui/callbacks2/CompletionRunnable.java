/*
 * When run, offers Unit to a coroutine producer scope, so callback-based code can signal
 * completion into a channel-backed stream.
 */
package app.ui.callbacks2;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

public final class CompletionRunnable implements Runnable {

    public final ProducerScope callback;

    public CompletionRunnable(ProducerScope callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Unit unit = Unit.INSTANCE;
        // offer does not suspend, so run() never blocks its calling thread while waiting on the
        // channel.
        callback.offer(unit);
    }
}
