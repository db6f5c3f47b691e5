/*
 * A coroutine lambda that gates a peek height on a map of resource states. It returns the height
 * boxed as an Integer when no entry is Resource.Loading, and null when any entry is. invoke makes
 * a fresh instance for each call, copies the height and the map into its fields, and then runs
 * invokeSuspend directly. The fields must be set before invokeSuspend reads them.
 */
package app.trip2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import app.core.queue.Resource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.TripFragment$setupPeekHeight$1", f = "TripFragment.kt", l = {}, m = "invokeSuspend")
public final class PeekHeightSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int peekHeight;
    public ConcurrentHashMap states;

    public PeekHeightSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any field is read.
        ResultKt.throwOnFailure(obj);
        int height = this.peekHeight;
        ConcurrentHashMap stateMap = this.states;
        // An empty map skips the scan and yields the height.
        if (!stateMap.isEmpty() && !stateMap.isEmpty()) {
            Iterator it = stateMap.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    // Any entry still loading yields no peek height.
                    if (((Resource) ((Map.Entry) it.next()).getValue()) instanceof Resource.Loading) {
                        return null;
                    }
                } else {
                    break;
                }
            }
        }
        return Integer.valueOf(height);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int height = ((Number) obj).intValue();
        ConcurrentHashMap stateMap = (ConcurrentHashMap) obj2;
        // Arity 3 matches Function3. The third argument is the continuation, and a new instance
        // keeps each call's values separate.
        PeekHeightSuspendLambda peekHeightSuspendLambda = new PeekHeightSuspendLambda(3, (Continuation) obj3);
        peekHeightSuspendLambda.peekHeight = height;
        peekHeightSuspendLambda.states = stateMap;
        return peekHeightSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }
}
