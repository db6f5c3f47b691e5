/*
 * DisposableHandle whose dispose removes the stored Runnable from the HandlerContext's handler
 * with removeCallbacks; no state is kept to mark the handle as disposed.
 */
package app.dispatch;

import io.DisposableHandle;

public final class RemoveCallbackDisposable implements DisposableHandle {
    public final HandlerContext handler;
    public final Runnable block;

    public RemoveCallbackDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handler = handlerContext;
        this.block = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.block);
    }
}
