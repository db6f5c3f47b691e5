/*
 * Continuation for estimateRideRoad: it saves the resume value, then re-enters the method with
 * null, zeros and itself.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 314 },
m = "estimateRideRoad")
public final class EstimateRideRoadContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public EstimateRideRoadContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		// The continuation passed to super is the completion that receives the finished result
		// once estimateRideRoad completes.
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.estimateRideRoad(null, 0, 0L, this);
	}
}
