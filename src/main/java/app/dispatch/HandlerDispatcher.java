/*
 * Abstract w1_2 subclass that implements Delay timeouts by passing the delay, block and context
 * unchanged to l0_2.a.
 */
package app.dispatch;

import el.CoroutineContext;

import io.Delay;
import io.DisposableHandle;
import io.l0_2;
import io.w1_2;

public abstract class HandlerDispatcher extends w1_2 implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext context) {
        return l0_2.a.invokeOnTimeout(j, runnable, context);
    }
}
