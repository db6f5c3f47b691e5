/*
 * Pauses and resumes getOnGoingFast: invokeSuspend records the delivered value, flags the resume
 * and calls the method again with itself.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 234 },
m = "getOnGoingFast")
public final class GetOnGoingFastContinuation extends ContinuationImpl {
	public int label;
	// Extra slot for a repository reference held across the suspension point; it starts null and
	// nothing in this class sets it.
	public OrderRepositoryImpl localRepository;
	public final OrderRepositoryImpl repository;
	public Object result;

	public GetOnGoingFastContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.getOnGoingFast(this);
	}
}
