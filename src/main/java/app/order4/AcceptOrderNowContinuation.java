/*
 * Saves the state of a suspended acceptOrderNow call and, on resume, hands itself back to the
 * repository so the call continues.
 */
package app.order4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
c = "net.zallerel.driver.base.repository.order.OrderRepositoryImpl",
f = "OrderRepositoryImpl.kt",
l = { 355 },
m = "acceptOrderNow")
public final class AcceptOrderNowContinuation extends ContinuationImpl {
	public int label;
	public final OrderRepositoryImpl repository;
	public Object result;

	public AcceptOrderNowContinuation(final OrderRepositoryImpl repository, final ContinuationImpl declaringClass) {
		super(declaringClass);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit flags a resume while the low bits keep the step, so label 1 becomes
		// -2147483647.
		this.label |= Integer.MIN_VALUE;
		return this.repository.acceptOrderNow(0.0, 0.0, null, this);
	}
}
