/*
 * Carries the paused state of findWay: result holds the value handed in on resume, and label holds
 * the step and the resume flag.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 185 },
m = "findWay")
public final class FindWayContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public FindWayContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// Re-entering with this object, not a new one, keeps label and result visible to findWay.
		return this.repository.findWay(null, null, null, null, this);
	}
}
