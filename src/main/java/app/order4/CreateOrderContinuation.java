/*
 * Resumes a suspended createOrder call on the repository: the resume value goes into result before
 * the method is re-entered with this object.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 108 },
m = "createOrder")
public final class CreateOrderContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public CreateOrderContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// OR-ing in the sign bit tells createOrder to reuse this object rather than start a fresh
		// call.
		this.label |= Integer.MIN_VALUE;
		return this.repository.createOrder(null, 0, this);
	}
}
