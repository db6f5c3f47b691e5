/*
 * Wraps a flow with a FallbackFlow built from a continuation and a fallback, and supplies a
 * mapping function that ignores its input and returns null.
 */
package app.navigation;

import app.support.s_2;

import kotlin.coroutines.Continuation;

import lw.Fallback;
import lw.FallbackFlow;

import mo.k_2;

public final class FallbackMapper implements q.a_2 {

    public static k_2 applyFallback(Continuation continuation, Fallback fallback, k_2 flow) {
        return s_2.y(flow, new FallbackFlow(continuation, fallback));
    }

    @Override
    public Object apply(Object place) {
        Void place2 = (Void) place;
        return null;
    }
}
