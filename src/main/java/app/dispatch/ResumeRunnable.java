/*
 * Runnable that, when run, calls continuation.D with its HandlerContext and Unit.a;
 * RemoveCallbackAction holds an instance of this class and removes it from that same
 * HandlerContext's handler.
 */
package app.dispatch;

import al.Unit;

import io.CancellableContinuation;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerContext dispatcher;

    public ResumeRunnable(CancellableContinuation cancellableContinuation, HandlerContext handlerContext) {
        this.continuation = cancellableContinuation;
        this.dispatcher = handlerContext;
    }

    @Override
    public final void run() {
        this.continuation.D(this.dispatcher, Unit.a);
    }
}
