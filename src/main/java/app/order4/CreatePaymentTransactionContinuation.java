/*
 * Holds the result and step for a suspended createPaymentTransaction call and re-enters that
 * method when the coroutine resumes.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 384 },
m = "createPaymentTransaction")
public final class CreatePaymentTransactionContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public CreatePaymentTransactionContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// All ten value arguments are null here; on re-entry the state travels in this object's
		// result and label, not in those arguments.
		return this.repository.createPaymentTransaction(null, null, null, null, null, null, null, null, null, null, this);
	}
}
