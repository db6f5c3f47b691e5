/*
 * Runnable that calls p with Boolean.TRUE on the held k_2 and catches any Throwable from that
 * call, so running the task never throws to its executor.
 */
package app.ui4;

import al.ResultKt;
import al.Unit;

import io.k_2;

public final class CompleteWithTrue implements Runnable {
    public final k_2 deferred;

    public CompleteWithTrue(k_2 completableDeferred) {
        this.deferred = completableDeferred;
    }

    @Override
    public final void run() {
        k_2 completableDeferred = this.deferred;
        Boolean bool = Boolean.TRUE;
        try {
            completableDeferred.p(bool);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
