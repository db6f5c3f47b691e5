/*
 * Continuation for getOrderHistory: result receives the value the coroutine resumes with, and the
 * method is called again with this object.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 224 },
m = "getOrderHistory")
public final class GetOrderHistoryContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public GetOrderHistoryContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		// Store the value first, since getOrderHistory reads it as soon as it is re-entered on the
		// next line.
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.repository.getOrderHistory(null, 0, null, this);
	}
}
