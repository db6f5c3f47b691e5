/*
 * Produces, on each call, a new coroutine scope backed by the IO dispatcher; the shared INSTANCE
 * is passed to lazy, so every lazy holder built from it gets its own scope.
 */
package app.websocket;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class JsonClientFactory extends Lambda implements Function0 {
    public static final JsonClientFactory INSTANCE = new JsonClientFactory(0);

    /**
     * The int is the function's arity, zero here.
     */
    public JsonClientFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
