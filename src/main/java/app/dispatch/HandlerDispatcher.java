package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import io.l0_2;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    public DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext context) {
        // Timeouts are delegated to l0_2.a, not posted on this dispatcher's handler.
        return l0_2.a.invokeOnTimeout(j, runnable, context);
    }
}
