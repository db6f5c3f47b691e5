/*
 * Collects a Boolean flow and sends a timeout deeplink each time true arrives. False is ignored,
 * and the collector never suspends.
 */
package dispatch;

import app.deeplink4.NavigationViewKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LockTimeoutObserver<T> implements FlowCollector {
    public static final LockTimeoutObserver instance = new LockTimeoutObserver();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A null or non-Boolean value throws here.
        if (((Boolean) obj).booleanValue()) {
            NavigationViewKt.sendDeeplink("sampledriver://beltaDexTimeout", null);
        }
        return Unit.INSTANCE;
    }
}
