/*
 * Restart callback that LoadingIndicator stores on its scope, so the indicator can be run again
 * with a new composer.
 */
package app.airport.queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;



import q1.l_2;

public final class LoadingIndicatorLambda extends Lambda implements Function2 {
    public final int changed;

    public LoadingIndicatorLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((l_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming int is ignored. The saved flags are ORed with 1 and passed through hd.c_2.f
     * before LoadingIndicator is called.
     */
    public final void invoke(l_2 composer, int i) {
        PortStatusViews.LoadingIndicator(hd.c_2.f(this.changed | 1), composer);
    }
}
