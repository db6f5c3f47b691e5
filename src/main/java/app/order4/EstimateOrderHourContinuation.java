/*
 * Resume hook for estimateOrderHour: it keeps the value delivered by the coroutine machinery and
 * re-invokes that method with itself.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 405 },
m = "estimateOrderHour")
public final class EstimateOrderHourContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	// Set before re-entry so estimateOrderHour can read what the awaited call produced, whether a
	// value or a failure.
	public Object result;

	public EstimateOrderHourContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.estimateOrderHour(0.0f, 0.0f, null, 0, null, 0L, this);
	}
}
