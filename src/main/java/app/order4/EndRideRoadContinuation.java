/*
 * Lets a suspended endRideRoad call pick up again: invokeSuspend records the outcome in result and
 * hands control back to the repository.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 329 },
m = "endRideRoad")
public final class EndRideRoadContinuation extends ContinuationImpl {
	public int label;
	// Fixed at construction, so every resume goes to the repository instance that started the
	// call.
	public final OrderRepositoryImpl repository;
	public Object result;

	public EndRideRoadContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.endRideRoad(null, 0, 0L, null, null, null, this);
	}
}
