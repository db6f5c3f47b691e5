/*
 * Function1 callback that removes its ResumeRunnable from the HandlerContext's handler field with
 * removeCallbacks; the invoke argument is ignored and Unit.a is always returned.
 */
package app.dispatch;

import al.Unit;

import nl.Function1;

public final class RemoveCallbackAction implements Function1 {
    public final HandlerContext handler;
    public final ResumeRunnable task;

    public RemoveCallbackAction(HandlerContext handlerContext, ResumeRunnable resumeRunnable) {
        this.handler = handlerContext;
        this.task = resumeRunnable;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handler.handler.removeCallbacks(this.task);
        return Unit.a;
    }
}
